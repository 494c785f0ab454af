/*
 * Builds one styled text of file links. Each entry is a document icon, a non-breaking space and
 * the HTML-parsed name, which calls the stored callback when clicked if a File is present. The
 * setters invoke their lambdas once and keep the results, and buildText then reads them. It
 * prefers the labelled AttachmentItem list and falls back to the File list. The context must be
 * set before building whenever either list has entries, because each icon loads its drawable from
 * it.
 */
package app.filelinks

import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.dpToPx
import com.chainelsbv.ixretec.cmu.R
import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

class FileLinksBuilder {

    /**
     * Read only while creating icons, so building with both lists empty never touches it.
     */
    private lateinit var context: Context
    private var files: List<File> = emptyList()
    private var authors: List<AttachmentItem> = emptyList()
    private var onFileClick: ((File) -> Unit)? = null

    fun setContext(lambda: () -> Context) {
        context = lambda()
    }

    fun setFiles(lambda: () -> List<File>) {
        files = lambda()
    }

    fun setAuthors(lambda: () -> List<AttachmentItem>) {
        authors = lambda()
    }

    fun setOnFileClick(lambda: () -> (File) -> Unit) {
        onFileClick = lambda()
    }

    private fun createIconSpan(): Spannable {
        // The single placeholder character is covered by the ImageSpan over indexes 0 to 1.
        val span = SpannableString("i")

        val drawable = AppCompatResources.getDrawable(context, R.drawable.sc_document_text)!!
        // The drawable needs bounds before the ImageSpan can size it; here they form a 14dp square
        // converted to pixels.
        val sizeInPx = context.dpToPx(14f)
        drawable.setBounds(0, 0, sizeInPx, sizeInPx)

        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        span.setSpan(
            imageSpan,
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return span
    }

    private fun createClickableName(file: File?, name: CharSequence): Spannable {
        val spannable = SpannableStringBuilder(name)
        // Without a File the name stays plain text with no click handling.
        file?.let {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The callback is read at click time, so one set after building still
                        // applies.
                        onFileClick?.invoke(it)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun createSeparatorSpace(): SpannableString {
        return HtmlUtils.fromHtmlWithBullets("&nbsp;").let { separator ->
            SpannableString(separator)
        }
    }

    // Uses the labelled items when there are any, otherwise the plain file list.
    fun buildText(): CharSequence {
        return if (authors.isNotEmpty()) {
            // TextUtils.concat keeps the spans of each piece while the entries are folded onto the
            // empty start.
            authors.foldIndexed<AttachmentItem, CharSequence>("") { index, acc, file ->
                val name =
                    if (file.file == null) {
                        HtmlUtils.fromHtmlWithBullets(file.label)
                    } else {
                        HtmlUtils.fromHtmlWithBullets("<a href=\"${file.file.url}\">${file.label}</a>")
                    }
                // With three items, indexes 0 and 1 get ", " and index 2 gets none, so the text
                // ends in a single space.
                val delimiter = if (index != authors.size - 1) ", " else ""

                TextUtils.concat(acc, createIconSpan(), createSeparatorSpace(), createClickableName(file.file, name), delimiter, " ")
            }
        } else {
            files.foldIndexed<File, CharSequence>("") { index, acc, file ->
                val name = HtmlUtils.fromHtmlWithBullets("<a href=\"${file.url}\">${file.name}</a>")
                val delimiter = if (index != files.size - 1) ", " else ""

                TextUtils.concat(acc, createIconSpan(), createSeparatorSpace(), createClickableName(file, name), delimiter, " ")
            }
        }
    }
}
