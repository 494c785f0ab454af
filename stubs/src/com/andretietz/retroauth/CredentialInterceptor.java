/*
 * Stand-in for retroauth's (com.andretietz.retroauth, not served here) authenticating interceptor: requests
 * of Retrofit methods annotated @Authenticated get the token of the CredentialProvider; when the server
 * answers 401 the token is refreshed once and the request sent again.
 */
package com.andretietz.retroauth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

public final class CredentialInterceptor implements Interceptor {
    private final CredentialProvider provider;

    public CredentialInterceptor(CredentialProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        Authenticated authenticated = invocation == null ? null : invocation.method().getAnnotation(Authenticated.class);
        if (authenticated == null) return chain.proceed(request);
        String credential = provider.getCredential(authenticated.value());
        Response response = chain.proceed(provider.authenticateRequest(request, credential));
        if (response.code() != 401) return response;
        String refreshed = provider.refreshCredential(authenticated.value(), credential);
        if (refreshed == null) return response;
        response.close();
        return chain.proceed(provider.authenticateRequest(request, refreshed));
    }
}
