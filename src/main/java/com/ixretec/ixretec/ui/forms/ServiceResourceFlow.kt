/*
 * Unwraps each upstream resource into its service data. A resource without data emits null, so
 * there is still exactly one output for every upstream value.
 */
package com.ixretec.ixretec.ui.forms

import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceResourceFlow(private val upstream: Flow<Resource<Service?>>) : Flow<Service?> {
    override suspend fun collect(collector: FlowCollector<Service?>) {
        upstream.collect { resource ->
            collector.emit(resource.data)
        }
    }
}
