/*
 * Builds the BookingApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.BookingApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BookingApiProvider {
    public static BookingApi provideBookingApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBookingApi(retrofit));
    }
}
