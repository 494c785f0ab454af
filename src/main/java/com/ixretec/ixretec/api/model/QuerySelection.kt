/*
 * Category selection whose toDTO keeps only each selected target's id, in the same order.
 */
package com.ixretec.ixretec.api.model

data class QuerySelection(val categoryId: String, val selected: List<SelectedTarget>) {
    fun toDTO(): QuerySelectionDTO {
        val list: List<String> = selected.map { it.id }
        return QuerySelectionDTO(categoryId, list)
    }
}
