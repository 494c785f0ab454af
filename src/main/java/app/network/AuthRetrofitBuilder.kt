/*
 * Wraps Retrofit.Builder and keeps the OkHttp client separate, so the credential interceptor can
 * be added at build time. build() adds a CredentialInterceptor over authManager only when
 * enableAuthentication(true) was called; otherwise it uses the client as given. The setters return
 * the builder for chaining. Retrofit throws at build if no base URL was set.
 */
package app.network

import auth.AuthManager
import com.andretietz.retroauth.CredentialInterceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit builder whose requests of methods annotated @Authenticated carry the tokens of [authManager].
 */
class AuthRetrofitBuilder(private val authManager: AuthManager) {
    private val builder = Retrofit.Builder()
    private var authentication = false
    private var client = OkHttpClient()

    fun enableAuthentication(enable: Boolean) = apply { authentication = enable }

    fun baseUrl(baseUrl: String) = apply { builder.baseUrl(baseUrl) }

    fun addConverterFactory(factory: Converter.Factory) = apply { builder.addConverterFactory(factory) }

    fun client(client: OkHttpClient) = apply { this.client = client }

    fun build(): Retrofit {
        // newBuilder makes a derived client, so the client passed in keeps its own interceptors
        // unchanged.
        val authenticating = if (authentication) client.newBuilder().addInterceptor(CredentialInterceptor(authManager)).build() else client
        return builder.client(authenticating).build()
    }
}
