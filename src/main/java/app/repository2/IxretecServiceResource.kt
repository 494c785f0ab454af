/*
 * Supplies the single stored service of the given type for a community, while the network side
 * fetches and stores the community's whole service list with permissions. The database answer is
 * therefore narrower than what gets saved.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Service
import retrofit2.Call

class IxretecServiceResource(
        private val reload: Boolean,
        private val repository: ServiceRepository,
        private val communityId: String,
        private val serviceType: IxretecService,
        appExecutors: AppExecutors) :
        NetworkBoundResource<Service, List<Service>>(appExecutors) {

    override fun createCall(): Call<List<Service>> {
        return repository.servicesApi.getServices(communityId, "permissions")
    }

    /**
     * serviceType.value is the key matched by the DAO query.
     */
    override fun loadFromDb(): LiveData<Service> = repository.servicesDao.observeServiceByType(communityId, serviceType.value)

    override fun saveCallResult(item: List<Service>) {
        if (reload) repository.servicesDao.replaceServices(communityId, item) else repository.servicesDao.insertServices(item)
    }

    /**
     * Any stored row of this type is enough to skip the fetch, so an out-of-date row is kept
     * unless reload is set.
     */
    override fun shouldFetch(data: Service?) = reload || data == null
}
