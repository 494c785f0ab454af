package com.ixretec.ixretec.api.model

import od.c_2

data class AlarmConfig(
    @c_2("service_config_type") val configType: String,
    @c_2("can_configure_recipients") val canConfigureRecipients: Boolean,
): ServiceConfig()
