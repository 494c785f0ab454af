/*
 * Orders selected targets by name in ascending order through compareValues.
 */
package com.ixretec.ixretec.ui.targeting

import com.ixretec.ixretec.api.model.SelectedTarget

class SelectedTargetNameComparator : Comparator<SelectedTarget> {
    override fun compare(a: SelectedTarget, b: SelectedTarget) = compareValues(a.name, b.name)
}
