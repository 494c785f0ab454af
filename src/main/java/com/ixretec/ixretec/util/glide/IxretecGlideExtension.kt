package com.ixretec.ixretec.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.chainelsbv.ixretec.cmu.R
import java.security.MessageDigest

/*
 * The app's own request options, as its Glide extension added them to every image request.
 */

fun <T> RequestBuilder<T>.applyDefaultOptions(): RequestBuilder<T> = centerCrop()

fun <T> RequestBuilder<T>.defaultOptions(): RequestBuilder<T> = applyDefaultOptions()

/** Round images, such as profile pictures and logos. */
fun <T> RequestBuilder<T>.profileStyle(enabled: Boolean, context: Context): RequestBuilder<T> =
    if (enabled) circleCrop().withPlaceholder(true, context) else this

fun <T> RequestBuilder<T>.withBorder(enabled: Boolean, context: Context): RequestBuilder<T> = profileStyle(enabled, context)

fun <T> RequestBuilder<T>.withPlaceholder(enabled: Boolean, context: Context): RequestBuilder<T> =
    if (enabled) placeholder(R.drawable.placeholder_cover) else this

/** A placeholder of the colour until the image is there. */
fun <T> RequestBuilder<T>.placeholderColor(@ColorRes color: Int, context: Context): RequestBuilder<T> =
    placeholder(ColorDrawable(ContextCompat.getColor(context, color)))

/** Darkens the image, so that text on top of it stays readable. */
fun <T> RequestBuilder<T>.applyDarkening(enabled: Boolean, context: Context): RequestBuilder<T> =
    if (enabled) transform(DarkeningTransformation()) else this

private class DarkeningTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val darkened = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(darkened).drawColor(Color.argb(100, 0, 0, 0))
        return darkened
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("darkening".toByteArray())
    }

    override fun equals(other: Any?) = other is DarkeningTransformation

    override fun hashCode() = "darkening".hashCode()
}
