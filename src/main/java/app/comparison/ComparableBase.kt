/*
 * Declares an open subclass of ComparableCore that adds no members.
 */
package app.comparison

open class ComparableBase : ComparableCore()
