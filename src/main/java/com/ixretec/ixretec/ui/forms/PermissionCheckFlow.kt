/*
 * Emits, for each Service, whether its permissions grant the management page view.
 */
package com.ixretec.ixretec.ui.forms

import com.ixretec.ixretec.api.model.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionCheckFlow(private val upstream: Flow<Service>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // A null permissions list is treated as empty, so it yields false.
            collector.emit(it.permissions.orEmpty().contains("request_forms.view.page.management"))
        }
    }
}
