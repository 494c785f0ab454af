/*
 * Builds the FootfallApi service for Dagger by letting the injected Retrofit generate the
 * interface's implementation.
 */
package app.di

import com.ixretec.ixretec.api.services.FootfallApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object FootfallApiModule {
    @JvmField
    val instance = this

    @Provides
    fun provideFootfallApi(retrofit: Retrofit): FootfallApi =
        retrofit.create(FootfallApi::class.java)
}
