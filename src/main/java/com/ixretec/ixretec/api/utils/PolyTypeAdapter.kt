/*
 * Base for Gson adapters that choose a concrete model class at runtime from a discriminator field
 * in the JSON object. Subclasses supply the field name, a fallback class and an optional mapping
 * from field value to class name.
 */
package com.ixretec.ixretec.api.utils

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

sealed class PolyTypeAdapter<T>(
        private val discriminator: String,
        private val fallback: Class<*>,
        private val createClass: ((type: String) -> String)? = null
) : JsonDeserializer<T>, JsonSerializer<T> {

    // Picks the model class named by the discriminator field, or the fallback class if it does not exist
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        // The JSON must be an object; a missing field gives "fallback", which then resolves like
        // any other value.
        val typeObj = json!!.asJsonObject.get(discriminator) as JsonPrimitive?
        val type = typeObj?.asString ?: "fallback"

        return try {
            // With ServiceConfigAdapter, "X" becomes XConfig and loads
            // com.ixretec.ixretec.api.model.XConfig.
            val typeName = createClass?.invoke(type) ?: type
            val clazz = Class.forName("com.ixretec.ixretec.api.model.$typeName")
            context!!.deserialize<T>(json, clazz)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            context!!.deserialize<T>(json, fallback)
        }
    }

    /**
     * Delegates by the value's runtime class, so subclass fields are written.
     */
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        return context!!.serialize(src)
    }
}
