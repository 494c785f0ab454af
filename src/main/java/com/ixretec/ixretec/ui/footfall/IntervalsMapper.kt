/*
 * Reads the intervals from a service resource's FootfallConfig, and returns an empty list when the
 * resource or its data is null.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.Interval
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class IntervalsMapper : (Resource<Service>?) -> List<Interval> {
    override fun invoke(resource: Resource<Service>?): List<Interval> {
        return resource?.data?.let { (it.config as FootfallConfig).intervals } ?: emptyList()
    }
}
