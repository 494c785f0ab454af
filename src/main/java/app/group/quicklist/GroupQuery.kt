/*
 * Carries a quicklist id, a community id and a reload flag as one immutable value.
 */
package app.group.quicklist

data class GroupQuery(
    val quicklistId: String,
    val communityId: String,
    val reload: Boolean,
)
