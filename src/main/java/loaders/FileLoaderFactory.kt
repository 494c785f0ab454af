/*
 * Lets Glide load API File models: build wraps the GlideUrl-to-stream loader that Glide already
 * has, and BaseGlideUrlLoader turns each File into its resized-large-or-original URL and fetches
 * the bytes through that loader.
 */
package loaders

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.ixretec.ixretec.api.model.File
import java.io.InputStream

/** Lets Glide load an API [File]: the bytes of its large image, else of its original. */
class FileLoaderFactory(context: Context) : ModelLoaderFactory<File, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<File, InputStream> =
        FileLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))

    override fun teardown() {
    }

    private class FileLoader(urlLoader: ModelLoader<GlideUrl, InputStream>) : BaseGlideUrlLoader<File>(urlLoader) {
        override fun getUrl(model: File, width: Int, height: Int, options: Options): String =
            model.resizedUrlLargeOrOriginal

        /**
         * A File without such a URL is refused here, so Glide skips this loader for it instead of
         * requesting a null URL.
         */
        override fun handles(model: File): Boolean = model.resizedUrlLargeOrOriginal != null
    }
}
