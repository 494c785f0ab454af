package com.ixretec.ixretec.ui.services

/**
 * Query model class for listing services.
 */
data class ServiceListQuery(val communityId: String, val reload: Boolean)
