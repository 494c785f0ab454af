/*
 * Dagger gets TurnoverApi here, with the graph's Retrofit creating its implementation.
 */
package app.di

import com.ixretec.ixretec.api.services.TurnoverApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Dependency Injection Module for Turnover Api.
 */
@Module
object TurnoverApiModule {
    /**
     * Static field that gives Java callers this singleton object.
     */
    @JvmField
    val instance = this

    @Provides
    fun provideTurnoverApi(retrofit: Retrofit): TurnoverApi =
            retrofit.create(TurnoverApi::class.java)
}
