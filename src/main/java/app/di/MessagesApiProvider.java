/*
 * Builds the MessagesApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.MessagesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MessagesApiProvider {
    public static MessagesApi provideMessagesApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideMessagesApi(retrofit));
    }
}
