/*
 * Presents a flow of active states as a flow of their environments, and each collection collects
 * the source once through EnvironmentCollector.
 */
package com.ixretec.ixretec.ui.main

import app.repository2.ActiveState

import com.ixretec.ixretec.api.model.Environment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnvironmentFlow(
    private val source: Flow<ActiveState?>,
) : Flow<Environment?> {
    override suspend fun collect(collector: FlowCollector<Environment?>) {
        source.collect(EnvironmentCollector(collector))
    }
}
