/*
 * Checks how HtmlUtils turns server HTML into text: entities are decoded, the paragraph's trailing
 * breaks are trimmed, null becomes an empty text, and newlines become <br>. In fromHtmlWithLinks,
 * a label element's text stays inline and is covered by exactly one RoundedBackgroundSpan.
 */
package com.ixretec.ixretec.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.view.ContextThemeWrapper;

import app.ui.view.RoundedBackgroundSpan;

import com.chainelsbv.ixretec.cmu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's HTML as the screens show it. */
@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {

  @Test
  public void textIsDecodedAndTrimmed() {
    // &amp; becomes & and the paragraph tags are dropped.
    assertEquals("Bakery & Co", HtmlUtils.htmlDecode("<p>Bakery &amp; Co</p>"));
    // trim removes the line breaks that the paragraph leaves after "Hello".
    assertEquals("Hello", HtmlUtils.trim(HtmlUtils.fromHtml("<p>Hello</p>")).toString());
    assertEquals("", HtmlUtils.fromHtml(null).toString());
    assertEquals("a<br>b", HtmlUtils.toHtml("a\nb"));
  }

  @Test
  public void statusLabelsBecomePills() {
    // The context is wrapped in the app theme, as a screen's context would be, before the spans
    // are built.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ixretec_Theme);
    Spanned text = (Spanned) HtmlUtils.fromHtmlWithLinks(context, "Status <label class=\"label open\">Open</label>");
    assertEquals("Status Open", text.toString());
    // Only the label gets a pill, and the pill covers "Open" alone, not "Status ".
    RoundedBackgroundSpan[] pills = text.getSpans(0, text.length(), RoundedBackgroundSpan.class);
    assertEquals(1, pills.length);
    assertEquals("Open", text.subSequence(text.getSpanStart(pills[0]), text.getSpanEnd(pills[0])).toString());
  }
}
