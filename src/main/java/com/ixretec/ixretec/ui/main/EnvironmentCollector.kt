/*
 * Adapts an environment collector to receive active states, forwarding each state's environment,
 * or null for a null state.
 */
package com.ixretec.ixretec.ui.main

import app.repository2.ActiveState

import com.ixretec.ixretec.api.model.Environment

import kotlinx.coroutines.flow.FlowCollector

class EnvironmentCollector(
    private val collector: FlowCollector<Environment?>,
) : FlowCollector<ActiveState?> {
    override suspend fun emit(value: ActiveState?) {
        collector.emit(value?.environment)
    }
}
