/*
 * Exposes a flow of community entities as a flow of string lists by collecting the upstream flow
 * through a MemberPageTypesCollector that wraps the downstream collector.
 */
package com.ixretec.ixretec.ui.memberlist

import com.ixretec.ixretec.api.model.CommunityEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberNameFlow(private val flow: Flow<CommunityEntity>) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(MemberPageTypesCollector(collector))
    }
}
