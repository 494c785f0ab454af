/*
 * Maps a Service resource to its data, giving null when either the resource or its data is absent.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class ServiceExtractor : Function<Resource<Service>, Service?> {
    override fun apply(input: Resource<Service>?): Service? {
        return input?.data
    }
}
