package view

import android.view.View
import app.ui.view.hide
import app.ui.view.show

/** Shows [view]: the function form of [app.ui.view.show]. */
fun show(view: View) = view.show()

/** Hides [view] (gone): the function form of [app.ui.view.hide]. */
fun hide(view: View) = view.hide()
