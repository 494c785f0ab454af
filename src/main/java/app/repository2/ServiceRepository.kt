/*
 * Hands out observable service data for a community by building a new resource object on each call
 * and returning its live data. Each resource receives this repository and reaches the cache and
 * API through its internal fields. The reload flag is passed through unchanged; in the
 * pinned-services resource it forces a fetch and a replacing save.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.ServiceCache
import app.navigation.directions.AppExecutors
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.services.ServicesApi
import com.ixretec.ixretec.mvp.Resource

class ServiceRepository(
        private val appExecutors: AppExecutors,
        internal val servicesDao : ServiceCache,
        internal val servicesApi : ServicesApi
) {
    fun getIxretecService(communityId: String, serviceType: IxretecService, reload: Boolean) : LiveData<Resource<Service>> {
        return IxretecServiceResource(reload, this, communityId, serviceType, appExecutors).asLiveData
    }

    fun getPinnedServices(communityId: String, reload: Boolean) : LiveData<Resource<List<Service>>> {
        return PinnedServicesResource(reload, this, communityId, appExecutors).asLiveData
    }

    fun getAllServices(communityId: String, reload: Boolean) : LiveData<Resource<List<Service>>> {
        return AllServicesResource(reload, this, communityId, appExecutors).asLiveData
    }

    /**
     * The resource receives serviceId before communityId, the reverse of this method's own
     * parameter order.
     */
    fun getService(communityId: String, serviceId : String, reload: Boolean) : LiveData<Resource<Service>> {
        return ServiceResource(reload, this, serviceId, communityId, appExecutors).asLiveData
    }
}
