/*
 * Orders nullable values. The same reference or two nulls give 0, null sorts first, and otherwise
 * a's own compareTo with b decides.
 */
package app.comparison

open class ComparableCore {
    companion object {
        /** Compares two values, null first. */
        @Suppress("UNCHECKED_CAST")
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return (a as Comparable<Any>).compareTo(b)
        }
    }
}
