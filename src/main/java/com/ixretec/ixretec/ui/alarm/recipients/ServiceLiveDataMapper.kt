/*
 * Maps a recipients context to the repository's LiveData resource for that community's ALARM
 * service. Only the context's community id is read, and the false flag is passed through
 * unchanged.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import app.repository2.ServiceRepository

class ServiceLiveDataMapper(private val serviceRepository: ServiceRepository) :  Function<AlarmRecipientsViewModel2.RecipientsContext, LiveData<Resource<Service>>> {
    override fun apply(recipientsContext: AlarmRecipientsViewModel2.RecipientsContext): LiveData<Resource<Service>> =
        serviceRepository.getIxretecService(recipientsContext.communityId, IxretecService.ALARM, false)
}
