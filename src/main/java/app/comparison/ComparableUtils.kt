/*
 * Exposes ComparableCore.compareValues as a static call that Java callers can use, through a final
 * subclass of ComparableHelper.
 */
package app.comparison

class ComparableUtils: ComparableHelper() {
    companion object {
        @JvmStatic
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
            return ComparableCore.compareValues(a, b)
        }
    }
}
