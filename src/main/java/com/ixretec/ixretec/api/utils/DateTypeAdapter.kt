/*
 * Parses API dates by trying each pattern in order, and writes them in UTC.
 */
package com.ixretec.ixretec.api.utils

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

/**
 * Reads the API's ISO 8601 dates (with or without seconds' fraction, zone offset or 'Z') and plain dates,
 * and writes them with the zone offset.
 */
class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        // Non-string elements and empty text are read as null instead of failing.
        val text = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        if (text.isEmpty()) return null
        // DateFormat.parse may stop before the end of the text, so the most specific patterns come
        // first; a fractional-seconds text fails the first pattern at the dot and matches the
        // second, and if "yyyy-MM-dd" came first, every timestamp would lose its time.
        for (pattern in PATTERNS) {
            try {
                return format(pattern).parse(text)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        // Reached only when every pattern has failed.
        throw JsonParseException("Unparseable date: $text")
    }

    /**
     * In UTC the XXX offset prints as "Z", and milliseconds are dropped.
     */
    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(format(PATTERNS[0]).format(src))

    /**
     * A new formatter is made for each call, since SimpleDateFormat is not thread-safe; UTC also
     * decides how texts without a zone are read.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    companion object {
        private val PATTERNS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
}
