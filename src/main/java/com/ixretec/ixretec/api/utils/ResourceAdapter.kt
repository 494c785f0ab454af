/*
 * Picks the Resource subclass from resource_type; unknown types become File.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource

class ResourceAdapter : PolyTypeAdapter<Resource>(
        "resource_type",
        File::class.java
)
{}
