/*
 * Loads a community's default alarm recipients, showing the DAO's active recipients and fetching
 * from AlarmApi through NetworkBoundResource.
 */
package app.repository2

import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company

class DefaultRecipientsResource(
    private val isReload: Boolean,
    private val repository: AlarmRecipientsRepository,
    private val communityId: String,
    appExecutors: AppExecutors
) : NetworkBoundResource<List<AlarmRecipientCompany>, List<Company>>(appExecutors) {

    override fun createCall() = repository.alarmApi.getDefaultAlarmRecipients(communityId, false, "app_users")

    override fun loadFromDb() = repository.recipientsDao.observeActiveRecipients()

    override fun saveCallResult(item: List<Company>) {

        // Each fetched company is wrapped and marked as default before it is stored.
        val data = item.mapTo(ArrayList()) { AlarmRecipientCompany(it) }
        data.forEach { it.isDefault = true }

        // A reload passes the list to replaceRecipients; otherwise insertRecipients is used.
        if (isReload)
            repository.recipientsDao.replaceRecipients(data)
        else
            repository.recipientsDao.insertRecipients(data)
    }

    /**
     * Fetches when nothing is cached (null) or on reload; a cached empty list without reload does
     * not fetch.
     */
    override fun shouldFetch(data: List<AlarmRecipientCompany>?): Boolean {
        return data == null || isReload
    }
}
