/*
 * Supplies one service by id from the local services DAO, and fetches it with the permissions
 * expansion from the services API when no row exists or a reload is asked for.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Service
import retrofit2.Call

class ServiceResource(
        private val reload: Boolean,
        private val repository: ServiceRepository,
        private val serviceId: String,
        private val communityId: String,
        appExecutors: AppExecutors) :
        NetworkBoundResource<Service, Service>(appExecutors) {

    override fun createCall(): Call<Service> {
        return repository.servicesApi.getService(communityId, serviceId,"permissions")
    }

    override fun loadFromDb(): LiveData<Service> = repository.servicesDao.observeService(serviceId)

    override fun saveCallResult(item: Service) {
        // A reload writes through updateService; otherwise the fetched service goes in through
        // insertService.
        if (reload) repository.servicesDao.updateService(item) else repository.servicesDao.insertService(item)
    }

    override fun shouldFetch(data: Service?) = reload || data == null
}
