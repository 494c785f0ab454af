/*
 * Describes one target category that Gson fills from JSON, mapping snake_case keys such as
 * data_source onto fields.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class TargetCategory(
    val id: String,
    val name: String,
    @SerializedName("data_source") val dataSource: DataSource,
    @SerializedName("data_url") val dataUrl: String?,
    val targets: List<TargetCategoryDataItem>?,
    @SerializedName("selected_excluded_targets") val selectedExcludedTargets: List<TargetCategoryDataItem>,
    @SerializedName("selected_included_targets") val selectedIncludedTargets: List<TargetCategoryDataItem>,
    @SerializedName("prefix_default") val prefixDefault: String,
    @SerializedName("prefix_start") val prefixStart: String,
    val placeholder: String
) {

    /**
     * Gson picks the constant by its SerializedName, so an unknown string such as "cloud" leaves
     * dataSource null despite its non-null type.
     */
    enum class DataSource(val value: String) {
        @SerializedName("local") LOCAL("local"),
        @SerializedName("remote") REMOTE("remote")
    }
}
