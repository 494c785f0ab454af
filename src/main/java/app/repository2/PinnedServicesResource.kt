/*
 * Supplies a community's services, with permissions included, to the resource base class. Active
 * services are read from the cache, and the reload flag decides both whether to fetch and whether
 * saved results replace or extend the cache.
 */
package app.repository2

import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Service
import retrofit2.Call

class PinnedServicesResource(
        private val reload : Boolean,
        private val repository: ServiceRepository,
        private val communityId: String,
        appExecutors: AppExecutors) :
        NetworkBoundResource<List<Service>, List<Service>>(appExecutors) {

    override fun createCall(): Call<List<Service>> {
        return repository.servicesApi.getServices(communityId, "permissions")
    }

    override fun loadFromDb() = repository.servicesDao.observeActiveServices(communityId)

    override fun saveCallResult(item: List<Service>) {
        // With reload set, this community's cached services are replaced by the fetched list;
        // without it, the items are only inserted.
        if (reload) repository.servicesDao.replaceServices(communityId, item) else repository.servicesDao.insertServices(item)
    }

    /**
     * Fetches when nothing is cached, or always when reload is set.
     */
    override fun shouldFetch(data: List<Service>?) = data == null || data.isEmpty() || reload
}
