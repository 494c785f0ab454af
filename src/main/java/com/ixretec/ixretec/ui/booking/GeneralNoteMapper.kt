package com.ixretec.ixretec.ui.booking

import com.ixretec.ixretec.api.model.BookingConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import mapping.MapFunction

// Maps a loaded service resource to the general note of its booking config, or "" when absent.
class GeneralNoteMapper<I, O> : MapFunction {
    override fun apply(o: Any?): Any {
        val resource = o as Resource<*>?
        val config = (resource?.data as Service?)?.config as BookingConfig?
        return config?.noteGeneral ?: ""
    }

}
