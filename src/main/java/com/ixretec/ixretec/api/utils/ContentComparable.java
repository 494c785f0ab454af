/*
 * Lets two items be compared by identity and, separately, by content.
 */
package com.ixretec.ixretec.api.utils;

public interface ContentComparable {
    boolean areIdsEqual(ContentComparable contentComparable);
    boolean areContentsEqual(ContentComparable contentComparable);
}
