/*
 * Appends Config to service_config_type, so "X" loads model class XConfig; otherwise
 * FallbackServiceConfig.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.FallbackServiceConfig
import com.ixretec.ixretec.api.model.ServiceConfig

class ServiceConfigAdapter : PolyTypeAdapter<ServiceConfig>(
        "service_config_type",
        FallbackServiceConfig::class.java,
        {type -> "${type}Config"}
)
{}
