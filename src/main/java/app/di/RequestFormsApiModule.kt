/*
 * Provides RequestFormsApi to Dagger, with the Retrofit instance from the graph creating that
 * interface's implementation.
 */
package app.di

import com.ixretec.ixretec.api.services.RequestFormsApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object RequestFormsApiModule {
    @JvmField
    val instance = this

    @Provides
    fun provideRequestFormsApi(retrofit: Retrofit): RequestFormsApi =
        retrofit.create(RequestFormsApi::class.java)
}
