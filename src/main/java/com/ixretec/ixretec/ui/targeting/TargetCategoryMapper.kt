/*
 * Converts each target category into a category item holding its name and id, keeping input order;
 * an empty list maps to an empty list.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.TargetCategory
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.ListItem

class TargetCategoryMapper() : Function<List<TargetCategory>, List<ListItem.CategoryItem>> {
    override fun apply(input: List<TargetCategory>) =
        input.map { ListItem.CategoryItem(it.name, it.id) }
}
