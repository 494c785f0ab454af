/*
 * Serves notifications and an unread count as LiveData resources that combine the local
 * notification table with the account API. Both resources request the full notification list from
 * the server and store it through the same DAO. The list resource fetches when the cache is empty
 * or a reload is requested; the count resource fetches only on reload. Local additions and the
 * read-all cleanup write to the DAO on the disk executor.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.NotificationDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import java.util.Date

class NotificationRepository(
    private val appExecutors: AppExecutors,
    private val notificationsDao: NotificationDao,
    private val accountApi: AccountApi) {

    fun getNotifications(reload:Boolean): LiveData<Resource<List<Notification>>> {
        return NotificationListResource( reload,appExecutors).asLiveData
    }


    fun getUnreadNotificationCount(reload: Boolean):LiveData<Resource<Int>>{
        return UnreadCountResource(reload,appExecutors).asLiveData
    }

    /**
     * The id is always overwritten with the current epoch milliseconds as a string, and a missing
     * creation time is set to now before the insert.
     */
    fun addNotification(notification: Notification) {
        appExecutors.diskIO().execute {
            notification.id = System.currentTimeMillis().toString()
            if (notification.createdAt == null) {
                notification.createdAt = Date()
            }
            notificationsDao.insertMany(notification)
        }
    }

    /**
     * Once the server call succeeds, every cached notification is deleted rather than flagged as
     * read, and the delete runs on the disk executor.
     */
    fun markNotificationsRead(): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return accountApi.markNotificationsRead()
            }

            override fun saveCallResult(item: Void?) {
                super.saveCallResult(item)
                appExecutors.diskIO().execute {
                    notificationsDao.deleteAll()
                }
            }
        }.asLiveData
    }


    private inner class NotificationListResource(private val reload: Boolean, executor: AppExecutors) :
        NetworkBoundResource<List<Notification>, List<Notification>>(executor) {
        override fun createCall(): Call<List<Notification>> {
            return accountApi.getNotifications(null)
        }

        override fun loadFromDb(): LiveData<List<Notification>> {
            return notificationsDao.allNotifications
        }

        /**
         * The null check is already covered by isNullOrEmpty. For example, an empty table with
         * reload false still fetches, while a non-empty table fetches only when reload is true.
         */
        override fun shouldFetch(data: List<Notification>?): Boolean {
            return data ==null ||  data.isNullOrEmpty() || reload
        }

        /**
         * A reload replaces the whole table with the server list; otherwise the fetched items are
         * inserted alongside the existing rows.
         */
        override fun saveCallResult(item: List<Notification>) {
            if(reload){
                notificationsDao.replaceAll(item)
            }else{
                notificationsDao.insertList(item)
            }
        }
    }


    /**
     * Reads the count from the DAO; with reload false the cached count is shown and no request is
     * made.
     */
    private inner class UnreadCountResource(private val reload: Boolean, executor: AppExecutors) :
        NetworkBoundResource<Int, List<Notification>>(executor) {
        override fun createCall(): Call<List<Notification>> {
            return accountApi.getNotifications(null)
        }

        override fun loadFromDb(): LiveData<Int> {
            return notificationsDao.unreadCount
        }

        override fun shouldFetch(data: Int?): Boolean {
            return reload
        }

        /**
         * Stores the fetched list with the same replace-or-insert rule as the list resource.
         */
        override fun saveCallResult(item: List<Notification>) {
            if(reload){
                notificationsDao.replaceAll(item)
            }else{
                notificationsDao.insertList(item)
            }
        }
    }

}
