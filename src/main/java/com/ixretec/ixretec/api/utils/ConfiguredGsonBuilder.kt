package com.ixretec.ixretec.api.utils

import android.net.Uri

import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.SurveyQuestion

import java.util.Currency
import java.util.Date

import com.google.gson.GsonBuilder

class ConfiguredGsonBuilder {
    fun getBuilder(): GsonBuilder {
        return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .c(Message::class.java, MessageAdapter())
                .c(Resource::class.java, ResourceAdapter())
                .c(Date::class.java, DateTypeAdapter())
                .c(SurveyQuestion::class.java, SurveyQuestionAdapter())
                .c(Uri::class.java, UriAdapter())
                .c(Currency::class.java, CurrencyCodeAdapter())
                .c(String::class.java, StringAdapter())
    }
}
