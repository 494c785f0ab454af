/*
 * Serializable point in GeoJSON shape: type defaults to "Point", with a coordinate array.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class Point(
    val type: String = "Point",
    val coordinates: DoubleArray): Serializable
