/*
 * Publishes the device location as LiveData, using the Google Play services fused location API.
 * Gaining an active observer connects the client. Once connected, the last known fix is published
 * and, if observers remain, one fresh update is requested. Losing all active observers removes
 * that request and disconnects.
 */
package com.ixretec.ixretec.ui.message_write;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationLiveData
        extends MutableLiveData<Location>
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private GoogleApiClient locationClient;

    public LocationLiveData(Context context) {
        // This object acts as both the connection callback and the failure callback for the
        // client.
        this.locationClient = new GoogleApiClient.Builder(context,this, this).addApi(LocationServices.API).build();
    }

    @Override
    public void onLocationChanged(Location location) {
        setValue(location);
    }

    @Override
    protected void onActive() {
        this.locationClient.connect();
    }

    @Override
    protected void onInactive() {
        // Updates can be removed only while connected; disconnect runs in either case.
        if (this.locationClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(this.locationClient, this);
        this.locationClient.disconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        connectionResult.getErrorMessage();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Location location = LocationServices.FusedLocationApi.getLastLocation(locationClient);

        // getLastLocation may return null when no fix is known, and then the previous value stays.
        if (location != null) setValue(location);
        if (hasActiveObservers())
            LocationServices.FusedLocationApi.requestLocationUpdates(this.locationClient, new LocationRequest().setNumUpdates(1), this);
    }

    @Override
    public void onConnectionSuspended(int cause) {}
}
