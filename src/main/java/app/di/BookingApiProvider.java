package app.di;

import com.ixretec.ixretec.api.services.BookingApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class BookingApiProvider implements ProviderFactory {
    public static BookingApi provideBookingApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideBookingApi(retrofit));
    }
}
