package com.ixretec.ixretec.ui.memberlist

import com.ixretec.ixretec.api.model.CommunityEntity
import kotlinx.coroutines.flow.FlowCollector

// Forwards the member page types of each emitted community.
class MemberPageTypesCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<CommunityEntity> {

    override suspend fun emit(value: CommunityEntity) {
        collector.emit(value.communityMetaData.memberPageTypes)
    }
}
