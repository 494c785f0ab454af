/*
 * Adds a change payload computed against another comparable item.
 */
package com.ixretec.ixretec.api.utils;

public interface ContentComparableChanges extends ContentComparable{
    Object getChangePayload(ContentComparable objectCompareTo);
}
