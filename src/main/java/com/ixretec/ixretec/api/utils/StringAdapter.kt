/*
 * Reads any JSON primitive as its string text, so the number 42 arrives as "42", while an empty
 * string stays empty.
 */
package com.ixretec.ixretec.api.utils

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class StringAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        if (json != null && json.isJsonPrimitive && json.asString.isNullOrEmpty())
            return ""
        else
            return json!!.asString
    }
}
