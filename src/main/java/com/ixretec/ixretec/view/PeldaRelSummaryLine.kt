/*
 * Builds a single summary line from a list of issue categories and an address, and setting either
 * property rebuilds the text at once. Each part starts with an icon and a non-breaking space. The
 * parts are joined with the parent's separator.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import app.ui.view.SeparatedTextView

class PeldaRelSummaryLine(
    context: Context,
    attrs: AttributeSet
) : SeparatedTextView(context, attrs) {
    var categories: List<IssueCategory>? = null
        set(value) {
            field = value
            initContent()
        }

    var address: String? = null
        set(value) {
            field = value
            initContent()
        }

    init {
        applyStyle()
    }


    private fun getAddressComponent(): CharSequence {
        return address?.let {
            TextUtils.concat(createIconSpan(R.drawable.sc_location), createNbspSpan(), it)
        } ?: ""
    }

    private fun getCategoryComponent(): CharSequence {
        return categories?.let {
            TextUtils.concat(createIconSpan(R.drawable.sc_tools), createNbspSpan(),
                it.foldIndexed<IssueCategory, CharSequence>(SpannableString("")) { index, acc, category ->
                    val bullet: CharSequence =
                        if (index == it.size - 1) "" else createBulletSpan()
                    TextUtils.concat(acc, HtmlUtils.fromHtmlWithBullets(category.name), bullet)
                })
        } ?: ""
    }

    override fun initContent() {
        // With no categories the line is empty even when an address is set. With no address it
        // shows the categories alone; otherwise it shows categories, a separator, then the
        // address.
        text =
            if (categories.isNullOrEmpty()) ""
            else if (address == null) getCategoryComponent()
            else TextUtils.concat(getCategoryComponent(), createSeparator(), getAddressComponent())
    }
}
