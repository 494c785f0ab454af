/*
 * Extension helpers for view visibility, recursive tag search, required-field hints and click
 * listeners on constraint Groups. Plain show and hide functions give Java callers distinct static
 * names.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputLayout

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * Searches depth-first, adding a child's matching descendants before the child itself.
 */
fun ViewGroup.findViewsByTag(tag: String): List<View> {
    val viewList = mutableListOf<View>()
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            viewList += child.findViewsByTag(tag)
        }
        if (child.tag != null && child.tag == tag) {
            viewList += child
        }
    }
    return viewList
}

fun TextInputLayout.markRequired() {
    // Appends to the current hint, so calling this twice adds two asterisks.
    hint = "$hint *"
}

fun Group.setGroupClickListener(listener: (view: View) -> Unit) {
    // Each referenced id is looked up in the group's parent. This throws if the parent is not a
    // ViewGroup or if an id is not found there.
    referencedIds.forEach { id ->
        (parent as ViewGroup).findViewById<View>(id).setOnClickListener(listener)
    }
}
