/*
 * Keeps alarm recipients by pairing AlarmApi calls with the local AlarmRecipientDao. Reads come
 * straight from the DAO as LiveData or Flow, while local adds and removes of personal recipients
 * run on the disk IO executor. Default and personal lists load through resource objects that get
 * this repository and use its internal alarmApi and recipientsDao. resetParticipants refetches
 * both lists from a coroutine, and the save methods only call the API without touching the DAO.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.AlarmRecipientDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Recipients
import com.ixretec.ixretec.api.services.AlarmApi
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import java.io.IOException

class AlarmRecipientsRepository(
    private val appExecutors: AppExecutors,
    internal val alarmApi: AlarmApi,
    internal val recipientsDao: AlarmRecipientDao
) {

    fun addPersonalRecipient(company: Company) {

        val recipient = AlarmRecipientCompany(company)
        recipient.isPersonal = true

        // The insert runs off the caller's thread, so this returns before the row exists;
        // observers of getAllRecipients see it once the write lands.
        appExecutors.diskIO().execute { recipientsDao.insertRecipient(recipient) }
    }

    fun getAllRecipients(): LiveData<List<AlarmRecipientCompany>> {
        return recipientsDao.observeRecipients()
    }

    /**
     * Each call builds a new resource; reload true forces a network fetch even when rows are
     * already cached.
     */
    fun getDefaultRecipients(communityId: String, reload: Boolean) =
        DefaultRecipientsResource(isReload = reload, repository = this, communityId = communityId, appExecutors = appExecutors).asLiveData

    fun getPersonalRecipients(reload: Boolean): LiveData<Resource<List<AlarmRecipientCompany>>> {
        return PersonalRecipientsResource(isReload = reload, repository = this, appExecutors = appExecutors).asLiveData
    }

    fun observeRecipientCount(): Flow<Int> {
        return recipientsDao.observeRecipientCount()
    }

    fun removePersonalRecipient(company: Company) {

        val recipient = AlarmRecipientCompany(company)
        recipient.isPersonal = false

        // Deletion is keyed only by the id built from the company.
        appExecutors.diskIO().execute {
            recipientsDao.deleteRecipient(recipient.id)
        }
    }

    suspend fun resetParticipants(communityId: String) {

        try {
            // Both requests finish before either response is checked, so an IOException from
            // either call skips all storage.
            val personal = alarmApi.getAlarmRecipientsSuspend(true, "app_users")
            val default = alarmApi.getDefaultAlarmRecipientsSuspend(communityId, false, "app_users")

            // A non-successful response is skipped without error, leaving that group's stored rows
            // as they were.
            if (personal.isSuccessful) {

                val data = personal.body()!!.map { AlarmRecipientCompany(it) }
                data.forEach { it.isPersonal = true }

                recipientsDao.appendRecipients(data)
            }

            if (default.isSuccessful) {

                val data = default.body()!!.map { AlarmRecipientCompany(it) }
                data.forEach { it.isDefault = true }

                // The defaults go to replaceRecipients after the personal rows were appended.
                recipientsDao.replaceRecipients(data)
            }
        } catch (exception: IOException) {
            // Network errors are ignored
        }
    }

    fun saveAddedRecipients(ids: Recipients): LiveData<Resource<Void>> {
        // The result comes only from the API call, and nothing is written to the DAO.
        return object : NetworkOnlyResource<Void>() {
            override fun createCall() = alarmApi.addAlarmRecipients(ids)
        }.asLiveData
    }

    fun saveRemovedRecipients(ids: Recipients): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall() = alarmApi.removeAlarmRecipients(ids)
        }.asLiveData
    }

}
