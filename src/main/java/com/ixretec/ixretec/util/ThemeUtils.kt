/*
 * Resolves theme colour attributes, converts dp to pixels, detects night mode, and builds strings
 * from resources: plain, rendered from HTML through HtmlUtils, or wrapped whole in one link. Every
 * colour accessor calls resolveColor, whether it is in the object or is a top-level or Context
 * extension function, so a change there reaches all of them. Every formatted-string variant
 * likewise goes through getHtmlString. Each top-level function that has a matching Context
 * extension carries @JvmName, because both would otherwise compile to the same static signature,
 * for example dpToPx(Context, float), in one file class.
 */
package com.ixretec.ixretec.util

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Theme colours, sizes and formatted strings of the current context.
 */
object ThemeUtils {

    /** The colour a theme attribute resolves to (a colour state list gives its default colour). */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        // resolveRefs is true, so a reference chain is followed down to the final value. The
        // boolean result is not checked.
        context.theme.resolveAttribute(attr, typedValue, true)
        // A nonzero resourceId means the attribute points at a colour resource, which
        // ContextCompat.getColor loads (for a state list, its default colour). Otherwise data
        // holds the inline ARGB value itself.
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId)
        else typedValue.data
    }

    /**
     * This function and the five after it delegate unchanged to resolveColor and give identical
     * results.
     */
    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun themeColor(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    /**
     * The dp value is multiplied by the display density and rounded to the nearest integer, with
     * halves rounded up. For example, 8dp at density 2.75 is 22.0, giving 22, and 3dp at density
     * 1.5 is 4.5, giving 5.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    /**
     * The infix and binds tighter than ==, so the night bits are masked out first. Any value other
     * than UI_MODE_NIGHT_YES, including undefined, gives false.
     */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    /** The string with its arguments, without markup. */
    @JvmStatic
    fun getString(context: Context, @StringRes res: Int, vararg args: Any?): String = context.getString(res, *args)

    /** The string with its arguments, its HTML markup (links, colours, bold) rendered. */
    @JvmStatic
    fun getHtmlString(context: Context, @StringRes res: Int, vararg args: Any?): Spanned =
        HtmlUtils.fromHtml(context.getString(res, *args))

    /**
     * This variant and getFormattedText return exactly what getHtmlString returns.
     */
    @JvmStatic
    fun formatString(context: Context, @StringRes res: Int, vararg args: Any?): Spanned = getHtmlString(context, res, *args)

    @JvmStatic
    fun getFormattedText(context: Context, @StringRes res: Int, vararg args: Any?): Spanned = getHtmlString(context, res, *args)

    /** The whole string as one link to the url. */
    @JvmStatic
    fun linkText(context: Context, @StringRes res: Int, url: String): CharSequence {
        val text = SpannableString(context.getString(res))
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE keeps text inserted at either end
        // out of the link. A TextView opens the url only when it has a link movement method.
        text.setSpan(URLSpan(url), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}

fun Context.dpToPx(dp: Float): Int = ThemeUtils.dpToPx(this, dp)

/**
 * The JVM name differs from the extension above, which also compiles to dpToPx(Context, float).
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = ThemeUtils.dpToPx(context, dp)

fun Context.resolveColor(@AttrRes attr: Int): Int = ThemeUtils.resolveColor(this, attr)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, @AttrRes attr: Int): Int = ThemeUtils.resolveColor(context, attr)

fun Context.getColorFromAttr(@AttrRes attr: Int): Int = ThemeUtils.resolveColor(this, attr)

@JvmName("getColorFromAttrOf")
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = ThemeUtils.resolveColor(context, attr)

fun Context.themeColor(@AttrRes attr: Int): Int = ThemeUtils.resolveColor(this, attr)

@JvmName("themeColorOf")
fun themeColor(context: Context, @AttrRes attr: Int): Int = ThemeUtils.resolveColor(context, attr)

fun Context.resolveThemeColor(@AttrRes attr: Int): Int = ThemeUtils.resolveColor(this, attr)

fun resolveAttrColor(context: Context, @AttrRes attr: Int): Int = ThemeUtils.resolveColor(context, attr)

fun Context.formatString(@StringRes res: Int, vararg args: Any?): Spanned = ThemeUtils.formatString(this, res, *args)

/**
 * The renamed JVM name avoids a clash with the Context.formatString extension, which compiles to
 * the same parameters.
 */
@JvmName("formatStringOf")
fun formatString(context: Context, @StringRes res: Int, vararg args: Any?): Spanned =
    ThemeUtils.formatString(context, res, *args)

fun Context.formattedString(@StringRes res: Int, vararg args: Any?): Spanned = ThemeUtils.formatString(this, res, *args)

