/*
 * Lets an item report its checked state, which may be null.
 */
package app.ui.common

interface CheckableItem {
    fun isChecked(): Boolean?
}
