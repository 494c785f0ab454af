package com.ixretec.ixretec.ui.memberlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberNameFlow(private val flow: Flow<List<String>>) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(MemberPageTypesCollector(collector))
    }
}
