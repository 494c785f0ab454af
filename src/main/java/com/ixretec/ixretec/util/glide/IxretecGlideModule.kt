/*
 * Sets up Glide for the app by swapping its default URL loader for one backed by an OkHttp client
 * whose interceptor adds fixed headers to every image request. It also prepends a loader from
 * FileLoaderFactory so the API's File model objects can be loaded as input streams.
 */
package com.ixretec.ixretec.util.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.ixretec.ixretec.api.model.File
import loaders.FileLoaderFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream

class IxretecGlideModule : AppGlideModule() {
    /**
     * Returning false makes Glide skip looking for modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        val okHttpClient: OkHttpClient = buildOkHttpClient(context)
        // replace drops the default GlideUrl loaders, so every URL fetch goes through the
        // intercepted client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
        // prepend puts this factory ahead of any other loader registered for File.
        registry.prepend(File::class.java, InputStream::class.java, FileLoaderFactory(context))
    }

    private fun buildOkHttpClient(context: Context): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor { chain ->
            // basic headers
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            // header overwrites an existing User-Agent, while addHeader appends Authorization even
            // if the request already has one; method and body are copied unchanged.
            requestBuilder.header("User-Agent", "ExampleAppAndroid/3.22.2")
                .addHeader("Authorization", "Bearer none")
                .method(
                    chain.request().method,
                    chain.request().body
                )
            chain.proceed(requestBuilder.build())
        }
        return clientBuilder.build()
    }
}
