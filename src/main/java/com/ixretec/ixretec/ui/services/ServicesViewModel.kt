/*
 * Turns a community's services into the flat row list of the services tab. Each loadServices call
 * sets a query, and switchMap subscribes to the repository for that query. Each result is reshaped
 * into category rows, each followed by its services, keeping the status and error. refresh repeats
 * the last query with reload set.
 */
package com.ixretec.ixretec.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.repository2.AccountRepository
import app.repository2.ServiceRepository
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource

/**
 * The services of a community for the services tab: by category (in the categories' order), each category
 * followed by its services in their order.
 */
class ServicesViewModel(private val serviceRepository: ServiceRepository, accountRepository: AccountRepository) : ViewModel() {
    private val query = MutableLiveData<ServiceListQuery>()
    /**
     * switchMap drops the previous repository source, so only the latest query's results arrive.
     */
    private val services = Transformations.switchMap(query) { q ->
        Transformations.map(serviceRepository.getAllServices(q.communityId, q.reload)) { resource ->
            Resource(resource.status, resource.data?.let { withCategories(it) }, resource.error)
        }
    }

    fun getServices(): LiveData<Resource<List<ContentComparable>>> = services

    fun loadServices(communityId: String, reload: Boolean) {
        query.value = ServiceListQuery(communityId, reload)
    }

    fun refresh() {
        // Does nothing before the first loadServices, as there is no query to repeat.
        query.value?.let { query.value = it.copy(reload = true) }
    }

    /**
     * For example, services A (order 2) and B (order 1) in category X (order 1), and C in category
     * Y (order 0), give Y, C, X, B, A. Categories with equal order are ordered by id.
     */
    private fun withCategories(services: List<Service>): List<ContentComparable> =
        services.groupBy { it.category }.toSortedMap(compareBy({ it.order }, { it.id })).flatMap { (category, items) ->
            listOf<ContentComparable>(category) + items.sortedBy { it.order }
        }
}
