package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a fragment's arguments from key-value pairs. */
object BundleBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
