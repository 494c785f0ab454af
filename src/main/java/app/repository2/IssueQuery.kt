/*
 * Pairs a community id with issue filters as one query value.
 */
package app.repository2

import com.ixretec.ixretec.api.model.IssueFilters

data class IssueQuery(
  val communityId: String,
  val filters: IssueFilters
)
