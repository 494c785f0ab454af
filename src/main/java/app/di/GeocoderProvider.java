package app.di;

import android.app.Application;
import android.location.Geocoder;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class GeocoderProvider implements ProviderFactory {
    public static Geocoder provideGeocoder(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideGeocoder(application));
    }
}
