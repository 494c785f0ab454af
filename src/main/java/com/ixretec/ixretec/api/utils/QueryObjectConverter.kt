/*
 * Turns a map of named objects into flat query parameters, converting each value to a JSON tree
 * with the given Gson and walking that tree.
 */
package com.ixretec.ixretec.api.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Flattens objects into query parameters in bracket notation: `filter[my_issues]=true`,
 * `filter[statuses][0]=open`; null values are left out.
 */
class QueryObjectConverter(private val gson: Gson = ConfiguredGsonBuilder().builder.create()) {

    fun convert(objects: Map<String, Any?>): Map<String, String> {
        // LinkedHashMap keeps the parameters in the input map's iteration order.
        val result = LinkedHashMap<String, String>()
        objects.forEach { (name, value) -> flatten(name, gson.toJsonTree(value), result) }
        return result
    }

    private fun flatten(key: String, element: JsonElement, result: MutableMap<String, String>) {
        when {
            element.isJsonNull -> Unit
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { (name, value) -> flatten("$key[$name]", value, result) }
            // Arrays use indexes: "ids" holding [5, 7] gives ids[0]=5 and ids[1]=7, and other
            // primitives become their string form.
            element.isJsonArray -> element.asJsonArray.forEachIndexed { index, value -> flatten("$key[$index]", value, result) }
            else -> result[key] = element.asString
        }
    }
}
