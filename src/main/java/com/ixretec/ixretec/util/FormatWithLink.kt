package com.ixretec.ixretec.util

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** The string [res], whose link (an html anchor) points at [url]. */
fun formatWithLink(context: Context, @StringRes res: Int, url: String): Spanned =
    HtmlCompat.fromHtml(context.getString(res, url), HtmlCompat.FROM_HTML_MODE_LEGACY)
