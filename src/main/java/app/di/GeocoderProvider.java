/*
 * Returns the Geocoder that AppModule.instance builds from the application, and throws
 * NullPointerException if it is null.
 */
package app.di;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.Preconditions;

public final class GeocoderProvider {
    public static Geocoder provideGeocoder(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGeocoder(application));
    }
}
