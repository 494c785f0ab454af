/*
 * Reads the general note from a service's RequestFormsConfig, returning an empty string when the
 * data or the note is missing.
 */
package com.ixretec.ixretec.ui.forms

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.RequestFormsConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class ServiceNoteMapper : Function<Resource<Service?>, String?> {
    /**
     * The config must be null or a RequestFormsConfig, or the cast throws.
     */
    override fun apply(input: Resource<Service?>): String =
        (input.data?.config as RequestFormsConfig?)?.noteGeneral ?: ""
}
