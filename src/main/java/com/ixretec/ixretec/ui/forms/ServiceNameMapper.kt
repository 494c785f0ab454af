/*
 * Extracts the service name from a resource, returning an empty string when no data is loaded.
 */
package com.ixretec.ixretec.ui.forms

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class ServiceNameMapper : Function<Resource<Service>, String> {
    override fun apply(input: Resource<Service>): String = input.data?.name ?: ""
}
