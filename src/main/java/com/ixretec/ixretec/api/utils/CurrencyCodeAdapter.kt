/*
 * Stores Currency values as their currency code string, so EUR is written as "EUR" and read back
 * into the same Currency.
 */
package com.ixretec.ixretec.api.utils

import java.lang.reflect.Type
import java.util.Currency

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class CurrencyCodeAdapter : JsonSerializer<Currency>, JsonDeserializer<Currency> {

    override fun serialize(src: Currency?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src?.currencyCode)

    /**
     * Currency.getInstance accepts only known currency codes; an unrecognised code throws
     * IllegalArgumentException and fails the parse.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Currency
            = Currency.getInstance(json?.asString)
}
