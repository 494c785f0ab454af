/*
 * Stores Uri values as JSON strings: serialize writes the URI's string form and deserialize
 * rebuilds it with Uri.parse, so a value round-trips unchanged.
 */
package com.ixretec.ixretec.api.utils

import android.net.Uri

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class UriAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {

    override fun serialize(src: Uri?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src.toString())

    /**
     * Uri.parse does not validate its input, so a malformed string still yields a Uri.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Uri = Uri.parse(json?.asString)
}
