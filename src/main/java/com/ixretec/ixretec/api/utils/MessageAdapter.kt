package com.ixretec.ixretec.api.utils

import java.lang.reflect.Type

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.SurveyQuestion

/**
 * Reads a message as the model class that its "msg_type" names (Alert, Event, Question, ...); a plain
 * message, or an unknown type, as Message.
 */
class MessageAdapter : JsonDeserializer<Message>, JsonSerializer<Message> {

    // Message itself is read and written without this adapter
    private val plain = GsonBuilder()
        .registerTypeAdapter(java.util.Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(SurveyQuestion::class.java, SurveyQuestionAdapter())
        .create()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Message {
        val type = json.asJsonObject.get("msg_type")?.takeIf { it.isJsonPrimitive }?.asString
        val clazz = type?.let {
            try {
                Class.forName("com.ixretec.ixretec.api.model.$it").takeIf { c -> Message::class.java.isAssignableFrom(c) && c != Message::class.java }
            } catch (e: ClassNotFoundException) {
                null
            }
        }
        return if (clazz != null) context.deserialize(json, clazz) else plain.fromJson(json, Message::class.java)
    }

    override fun serialize(src: Message, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        if (src.javaClass == Message::class.java) plain.toJsonTree(src) else context.serialize(src, src.javaClass)
}
