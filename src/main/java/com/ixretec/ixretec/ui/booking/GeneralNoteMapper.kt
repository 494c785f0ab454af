package com.ixretec.ixretec.ui.booking

import com.ixretec.ixretec.api.model.BookingConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import androidx.arch.core.util.Function

// Maps a loaded service resource to the general note of its booking config, or "" when absent.
class GeneralNoteMapper : Function<Resource<Service>?, String> {
    override fun apply(o: Resource<Service>?): String {
        val resource = o
        val config = (resource?.data as Service?)?.config as BookingConfig?
        return config?.noteGeneral ?: ""
    }

}
