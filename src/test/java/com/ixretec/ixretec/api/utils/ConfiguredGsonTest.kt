package com.ixretec.ixretec.api.utils

import com.google.gson.reflect.TypeToken
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.Survey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The API's JSON read through the app's configured Gson and its adapters. */
class ConfiguredGsonTest {

    private val gson = ConfiguredGsonBuilder().builder.create()

    @Test
    fun messagesAreReadAsTheClassTheirTypeNames() {
        val json = """[
            {"msg_type": "Event", "id": "m1", "title": "Summer fair", "created_at": "2026-06-01T10:00:00+02:00", "place": "Market square"},
            {"msg_type": "Message", "id": "m2", "title": "Welcome", "content": "<p>Hi</p>"}
        ]"""
        val messages: List<Message> = gson.fromJson(json, object : TypeToken<List<Message>>() {}.type)

        val event = messages[0] as Event
        assertEquals(MsgTypeEnum.EVENT, event.msgType)
        assertEquals(1780300800000L, event.createdAt.time)
        assertEquals(Message::class.java, messages[1].javaClass)
        assertEquals("Welcome", messages[1].title)
        // written back with its subclass' fields
        assertTrue(gson.toJson(event).contains("\"place\":\"Market square\""))
        // a survey whose close date has passed reads as closed
        assertTrue(gson.fromJson("""{"user_type": "company", "close_date": "2020-01-01T00:00:00+00:00"}""", Survey::class.java).isClosed)
    }

    @Test
    fun resourcesAndQuestionsAreReadByTheirDiscriminator() {
        val resources: List<Resource> = gson.fromJson(
            """[{"resource_type": "Directory", "id": "d1", "name": "Docs", "child_count": 2},
                {"resource_type": "File", "id": "f1", "name": "plan.pdf", "url": "http://x/plan.pdf"}]""",
            object : TypeToken<List<Resource>>() {}.type
        )
        assertEquals(Directory::class.java, resources[0].javaClass)
        assertEquals(2, (resources[0] as Directory).childCount)
        assertEquals("http://x/plan.pdf", (resources[1] as File).url)

        val question = gson.fromJson(
            """{"question_type": "MultiChoiceSurveyQuestion", "id": "q1", "question": "Which days?",
                "options": ["Mon", "Tue"], "other_option_enabled": true}""",
            SurveyQuestion::class.java
        ) as MultiChoiceSurveyQuestion
        assertEquals(listOf("Mon", "Tue"), question.options)
        assertTrue(question.otherOptionEnabled)
    }
}
