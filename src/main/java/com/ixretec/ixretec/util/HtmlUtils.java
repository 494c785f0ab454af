package com.ixretec.ixretec.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.DisplayMetrics;

public class HtmlUtils {

    // convert dp into pixel
    public static float dpToPx(float dps) {
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        return dps * (dpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static Spanned fromHtmlWithBullets(String html) {
        Spanned text;

        if (Build.VERSION.SDK_INT >= 24) {
            // we fix bullet indentation by using custom BulletIndentSpan

            // convert html to Spanned
            text = Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST);

            // convert Spanned into SpannableStringBuilder for create and remove spans
            text = new SpannableStringBuilder(text);

            // find the BulletSpan in the text (afterwards we will replace it with BulletIndentSpan)
            BulletSpan[] regularBulletSpans = text.getSpans(0, text.length(), BulletSpan.class);
            for (BulletSpan bulletSpan : regularBulletSpans) {
                int startIndex = text.getSpanStart(bulletSpan);
                int endIndex = text.getSpanEnd(bulletSpan);
                ((SpannableStringBuilder) text).removeSpan(bulletSpan);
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
        html = LabelTagHandler.Companion.prepareHtml(html);
        return Html.fromHtml(html, null, new LabelTagHandler(context));
    }

    public static String htmlToPlainText(String encodedHtml) {
        return fromHtmlWithBullets(encodedHtml).toString();
    }

    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if(source == null)
            return "";
        int i = source.length();

        // loop back to the first non-whitespace character
        while(--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i+1);
    }
}
