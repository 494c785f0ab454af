/*
 * Abstract, serializable base for service config. Gson deserializes it through
 * ServiceConfigAdapter.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ServiceConfigAdapter

import java.io.Serializable

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ServiceConfigAdapter::class)
abstract class ServiceConfig : Serializable
