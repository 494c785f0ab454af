/*
 * Extends ComparableBase by one more open level, adding no members.
 */
package app.comparison

open class ComparableHelper : ComparableBase()
