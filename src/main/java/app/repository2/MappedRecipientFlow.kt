/*
 * Turns a paging flow of search results into a flow of ProfileListItem pages. Collecting it
 * collects the source with a Mapper, which maps each PagingData through SearchResultToProfileItem
 * and passes it downstream.
 */
package app.repository2

import androidx.paging.PagingData
import androidx.paging.map
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.SearchResultHolder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRecipientFlow(private val source: Flow<PagingData<SearchResultHolder<*>>>) : Flow<PagingData<ProfileListItem>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PagingData<ProfileListItem>>) {
        return source.collect(Mapper(collector))
    }

    private class Mapper(private val collector: FlowCollector<PagingData<ProfileListItem>>) :
        FlowCollector<PagingData<SearchResultHolder<*>>> {

        /**
         * A fresh mapper is used for each page, and an obj of an unsupported type makes the
         * mapping throw InvalidObjectException.
         */
        override suspend fun emit(pagingData: PagingData<SearchResultHolder<*>>) {
            val mapped = pagingData.map(SearchResultToProfileItem())
            collector.emit(mapped)
        }
    }
}
