/*
 * Reads the provider logo file from a service resource's FootfallConfig. A null resource or null
 * data gives null, and a config of another type makes the cast throw.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class ProviderLogoMapper : (Resource<Service>?) -> File? {
    override fun invoke(resource: Resource<Service>?): File? {
        val logo = resource?.data?.let { (it.config as FootfallConfig).providerLogo }
        return logo
    }
}
