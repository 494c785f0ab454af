package app.repository2

import a2.ItemPage
import a2.map
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.SearchResultHolder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRecipientFlow(private val source: Flow<ItemPage<SearchResultHolder<*>>>) : Flow<ItemPage<ProfileListItem>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ItemPage<ProfileListItem>>) {
        return source.collect(Mapper(collector))
    }

    private class Mapper(private val collector: FlowCollector<ItemPage<ProfileListItem>>) :
        FlowCollector<ItemPage<SearchResultHolder<*>>> {

        override suspend fun emit(pagingData: ItemPage<SearchResultHolder<*>>) {
            val mapped = pagingData.map(SearchResultToProfileItem())
            collector.emit(mapped)
        }
    }
}
