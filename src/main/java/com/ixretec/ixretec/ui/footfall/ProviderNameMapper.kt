/*
 * Reads the provider name from a service resource's FootfallConfig, and yields null when the
 * resource or its data is missing.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class ProviderNameMapper : (Resource<Service>?) -> String? {
    override fun invoke(resource: Resource<Service>?): String? {
        return resource?.data?.let { (it.config as FootfallConfig).providerName }
    }
}
