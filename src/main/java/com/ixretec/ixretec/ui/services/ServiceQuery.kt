package com.ixretec.ixretec.ui.services

/**
 * Query class showing service details.
 */
data class ServiceQuery(val serviceId: String, val communityId: String, val reload: Boolean)
