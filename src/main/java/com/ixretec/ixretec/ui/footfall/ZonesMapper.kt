/*
 * Reads the zones from a service resource's FootfallConfig, and yields an empty list when the
 * resource or its data is missing.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Zone
import com.ixretec.ixretec.mvp.Resource

class ZonesMapper : (Resource<Service>?) -> List<Zone> {
    override fun invoke(resource: Resource<Service>?): List<Zone> {
        return resource?.data?.let { (it.config as FootfallConfig).zones } ?: emptyList()
    }
}
