/*
 * Builds a GsonBuilder with the app's date pattern and custom adapters for messages, resources,
 * dates, survey questions, URIs, currencies and strings.
 */
package com.ixretec.ixretec.api.utils

import android.net.Uri

import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.SurveyQuestion

import java.util.Currency
import java.util.Date

import com.google.gson.GsonBuilder

class ConfiguredGsonBuilder {
    /**
     * Each read runs the getter and returns a new builder, so a caller can add settings or call
     * create() without changing what other callers get.
     */
    val builder: GsonBuilder
        get() = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .registerTypeAdapter(Message::class.java, MessageAdapter())
                .registerTypeAdapter(Resource::class.java, ResourceAdapter())
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .registerTypeAdapter(SurveyQuestion::class.java, SurveyQuestionAdapter())
                .registerTypeAdapter(Uri::class.java, UriAdapter())
                .registerTypeAdapter(Currency::class.java, CurrencyCodeAdapter())
                .registerTypeAdapter(String::class.java, StringAdapter())
}
