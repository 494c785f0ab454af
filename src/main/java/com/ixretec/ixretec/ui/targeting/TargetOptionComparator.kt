/*
 * Orders target list items by name in ascending order through compareValues.
 */
package com.ixretec.ixretec.ui.targeting

import com.ixretec.ixretec.ui.targeting.TargetingViewModel.ListItem

class TargetOptionComparator : Comparator<ListItem.TargetItem> {
    override fun compare(a: ListItem.TargetItem, b: ListItem.TargetItem) =
        compareValues(a.name, b.name)
}
