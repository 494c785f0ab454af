/*
 * Lets the user pick ProfileListItem entries as tokens. Each token is drawn as a Material chip
 * with the item's HTML-rendered title and a profile image that loads later. The base
 * TokenCompleteTextView calls the overrides to build token views, turn tokens into text and filter
 * duplicates. onCreateInputConnection borrows the hint of a surrounding TextInputLayout for the
 * input method.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.graphics.drawable.Drawable
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.tokenautocomplete.TokenCompleteTextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TextInputAutoCompleteTextView(
    context: Context,
    attrs: AttributeSet
) : TokenCompleteTextView<ProfileListItem>(
    context, attrs
) {
    override fun getViewForObject(item: ProfileListItem?): View {
        val l = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The chip layout is inflated against the parent for its layout params but not attached.
        // The parent must be a ViewGroup, and the item and its title must be non-null, or this
        // throws.
        val view = l.inflate(R.layout.chip_input_contact, parent as ViewGroup, false) as FrameLayout
        val chip = view.findViewById<Chip>(R.id.chip)
        chip.text = HtmlUtils.fromHtml(item!!.title!!)

        // The image arrives later through ChipIconTarget, so the chip is first returned without an
        // icon.
        Profile.loadImage(context, item, ChipIconTarget(chip, this), Profile.Size.SMALL)
        return view
    }

    /**
     * Receives the loaded drawable, and invalidating the text view makes it redraw the token with
     * the new icon. When the load is cleared, the given placeholder, possibly null, replaces the
     * icon.
     */
    class ChipIconTarget(val chip: Chip, val view: TextInputAutoCompleteTextView) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            chip.chipIcon = resource
            view.invalidate()
        }

        override fun onLoadCleared(drawable: Drawable?) {
            chip.chipIcon = drawable
        }
    }

    override fun defaultObject(completionText: String?): ProfileListItem? {
        return null
    }

    /**
     * A profile already among the current tokens, compared by equals, is ignored, so the same item
     * cannot be added twice.
     */
    override fun shouldIgnoreToken(token: ProfileListItem?): Boolean {
        return getObjects().contains(token)
    }

    /**
     * A null item or a null title becomes an empty string.
     */
    override fun tokenToString(model: ProfileListItem?): CharSequence {
        return model?.title ?: ""
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        if (ic != null && outAttrs.hintText == null) {
            // If we don't have a hint and our parent is a TextInputLayout, use its hint for the
            // EditorInfo. This allows us to display a hint in 'extract mode'.
            val parent: ViewParent? = parent
            if (parent is TextInputLayout) {
                outAttrs.hintText = parent.hint
            }
        }
        return ic
    }
}
