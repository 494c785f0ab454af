/*
 * Maps each upstream ActiveState to its environment's community id, emitting null when the state
 * or its environment is missing.
 */
package com.ixretec.ixretec.ui.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.repository2.ActiveState

class CommunityIdFlow(private val upstream: Flow<ActiveState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            collector.emit(it?.environment?.communityId)
        }
    }
}
