/*
 * Maps environments to the one brand they all share, or null when the list is null, the brands
 * differ or the brand has no Android app link.
 */
package com.ixretec.ixretec.ui.main

import androidx.arch.core.util.Function

import com.ixretec.ixretec.api.model.Brand
import com.ixretec.ixretec.api.model.Environment

class BrandMapper : Function<List<Environment>?, Brand?> {
    override fun apply(environments: List<Environment>?): Brand? =
        environments
            ?.map {
                // Environments without a community, metadata or brand yield null here and are
                // dropped next.
                it.community?.communityMetaData?.brand
            }
            ?.filterNotNull()
            ?.distinct()
            // only a single distinct brand across all environments is used
            ?.takeIf { it.size == 1 }
            ?.filter { !it.appLinks.android.isNullOrEmpty() }
            ?.getOrNull(0)
}
