/*
 * One top-level Invalid paging load result, typed with Any keys and values.
 */
package app.state

import androidx.paging.PagingSource

val sharedInstance: PagingSource.LoadResult.Invalid<Any, Any> = PagingSource.LoadResult.Invalid()
