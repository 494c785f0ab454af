package app.ui.view

/**
 * Looks up an item by position; the nullable result lets an implementation report that there is no
 * item at an index.
 */
interface ItemProvider {

    fun getItem(index: Int): Any?
}
