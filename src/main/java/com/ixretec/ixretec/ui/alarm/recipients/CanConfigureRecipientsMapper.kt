/*
 * Reads whether recipients may be configured from a service resource, answering false when its
 * data, config or flag is null.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.AlarmConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource

class CanConfigureRecipientsMapper : Function<Resource<Service>, Boolean> {
    override fun apply(input: Resource<Service>): Boolean {
        val service: Service? = input.data as Service?

        return (service?.config as AlarmConfig?)?.canConfigureRecipients ?: false
    }
}
