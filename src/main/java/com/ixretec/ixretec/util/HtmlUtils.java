/*
 * Turns HTML strings into styled or plain text for display, and trims whitespace.
 * fromHtmlWithBullets handles lists. On API 24 and up it lets the platform parse lists and then
 * swaps each BulletSpan for a BulletIndentSpan over the same range. Below that it has
 * ListTagHandler write bullet and number prefixes as text. Many public methods are one-line
 * aliases that forward to fromHtml, fromHtmlWithLinks, htmlDecode, trim or trimTrailingWhitespace.
 * The methods are static and keep no state.
 */
package com.ixretec.ixretec.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.DisplayMetrics;

import androidx.core.text.HtmlCompat;

public class HtmlUtils {

    // convert dp into pixel
    public static float dpToPx(float dps) {
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        // DENSITY_DEFAULT is 160, so 30 dp on a 480 dpi screen gives 30 * 3 = 90 px.
        return dps * (dpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static Spanned fromHtmlWithBullets(String html) {
        Spanned text;

        // The Html.fromHtml overload that takes flags exists from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            // we fix bullet indentation by using custom BulletIndentSpan

            // convert html to Spanned
            text = Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST);

            // convert Spanned into SpannableStringBuilder for create and remove spans
            text = new SpannableStringBuilder(text);

            // find the BulletSpan in the text (afterwards we will replace it with BulletIndentSpan)
            BulletSpan[] regularBulletSpans = text.getSpans(0, text.length(), BulletSpan.class);
            // Each span's start and end are read before removeSpan, because a span that has been
            // removed no longer reports its range.
            for (BulletSpan bulletSpan : regularBulletSpans) {
                int startIndex = text.getSpanStart(bulletSpan);
                int endIndex = text.getSpanEnd(bulletSpan);
                ((SpannableStringBuilder) text).removeSpan(bulletSpan);
                // Every bullet gets the same 30 dp indent, so nested lists are not indented deeper
                // on this path.
                int indent = Math.round(HtmlUtils.dpToPx(30));
                ((SpannableStringBuilder) text).setSpan(
                        new BulletIndentSpan(indent),
                        startIndex,
                        endIndex,
                        0
                );
            }
        } else {
            // for older versions use custom TagHandler to create bullets
            text = Html.fromHtml(html,  null, new ListTagHandler());
        }
        return text;
    }

    public static CharSequence fromHtmlWithLinks(Context context, String html) {
        // The raw HTML goes through restyleLabels first, and then it is parsed with a
        // LabelTagHandler for this context.
        html = LabelTagHandler.Companion.restyleLabels(html);
        return Html.fromHtml(html, null, new LabelTagHandler(context));
    }

    public static String htmlToPlainText(String encodedHtml) {
        return fromHtmlWithBullets(encodedHtml).toString();
    }

    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if(source == null)
            return "";
        // Example: for "ab  ", i starts at 4, steps back over indices 3 and 2, and stops at 1,
        // giving subSequence(0, 2) = "ab". Input that is all whitespace ends with i = -1 and gives
        // an empty sequence.
        int i = source.length();

        // loop back to the first non-whitespace character
        while(--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i+1);
    }

    /** The HTML as styled text; null gives empty text. */
    public static Spanned fromHtml(String html) {
        // Legacy mode separates block-level elements with blank lines.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * This and the four methods below are plain aliases of fromHtml.
     */
    public static Spanned html(String html) {
        return fromHtml(html);
    }

    public static Spanned htmlText(String html) {
        return fromHtml(html);
    }

    public static Spanned parseHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    public static Spanned boldify(String html) {
        return fromHtml(html);
    }

    /** The HTML with its status labels styled (see {@link LabelTagHandler}). */
    public static CharSequence fromHtmlWithContext(Context context, String html) {
        return fromHtmlWithLinks(context, html);
    }

    /**
     * Same result as fromHtmlWithLinks.
     */
    public static CharSequence fromHtmlSpannable(Context context, String html) {
        return fromHtmlWithLinks(context, html);
    }

    /** The text of the HTML (entities decoded, tags dropped), trimmed. */
    public static String htmlDecode(String html) {
        // trim removes leading and trailing whitespace, such as the newlines the parser leaves
        // after block elements.
        return trim(fromHtml(html)).toString();
    }

    /**
     * escape, unescape, format, clean, formatBrandName and toPlainText all just return
     * htmlDecode's result.
     */
    public static String escape(String html) {
        return htmlDecode(html);
    }

    public static String unescape(String html) {
        return htmlDecode(html);
    }

    public static String format(String html) {
        return htmlDecode(html);
    }

    public static String clean(String html) {
        return htmlDecode(html);
    }

    public static String formatBrandName(String html) {
        return htmlDecode(html);
    }

    public static String toPlainText(String html) {
        return htmlDecode(html);
    }

    /** Plain text as HTML: its line breaks kept as {@code <br>}. */
    public static String toHtml(String text) {
        // CRLF is normalised first, so "a\r\nb" gives "a<br>b" and not "a\r<br>b"; null stays
        // null.
        return text == null ? null : text.replace("\r\n", "\n").replace("\n", "<br>");
    }

    public static CharSequence trim(CharSequence source) {
        if (source == null)
            return "";
        // Example: "  ab " moves start to 2 and end to 4, giving "ab". Input that is all
        // whitespace lets start reach end and gives an empty sequence.
        int start = 0;
        int end = source.length();
        while (start < end && Character.isWhitespace(source.charAt(start)))
            start++;
        while (end > start && Character.isWhitespace(source.charAt(end - 1)))
            end--;
        return source.subSequence(start, end);
    }

    public static CharSequence trimWhitespace(CharSequence source) {
        // Alias of trim.
        return trim(source);
    }

    public static CharSequence trimEnd(CharSequence source) {
        // Like justify below, this only strips trailing whitespace.
        return trimTrailingWhitespace(source);
    }

    public static CharSequence justify(CharSequence source) {
        return trimTrailingWhitespace(source);
    }
}
