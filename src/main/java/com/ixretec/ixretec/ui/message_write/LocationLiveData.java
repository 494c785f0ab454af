package com.ixretec.ixretec.ui.message_write;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.f0_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import ga.e_2;

public class LocationLiveData
        extends f0_2<Location>
        implements GoogleApiClient.b_2, GoogleApiClient.c_3, ga.d_2 {
    private GoogleApiClient locationClient;

    public LocationLiveData(Context context) {
        this.locationClient = new GoogleApiClient.Builder(context,this, this).a(e_2.a).b();
    }

    @Override
    public void b(Location location) {
        setValue(location);
    }

    @Override
    protected void onActive() {
        this.locationClient.d();
    }

    @Override
    protected void onInactive() {
        if (this.locationClient.m())
            e_2.b.c(this.locationClient, this);
        this.locationClient.e();
    }

    @Override
    public void q(f9.b_2 connectionResult) {
        connectionResult.B();
    }

    @Override
    public void t(Bundle connectionHint) {
        Location location = e_2.b.a(locationClient);

        if (location != null) setValue(location);
        if (hasActiveObservers())
            e_2.b.b(this.locationClient, new LocationRequest().B(1), this);
    }

    @Override
    public void o(int cause) {}
}
