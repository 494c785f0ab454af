/*
 * Frames a pull-to-refresh list whose subclass, ServicesFragment, supplies the views, binding,
 * adapter and the load and refresh actions. onAttach injects the fragment. onCreateView creates
 * the binding and keeps it until onDestroyView drops it. onViewCreated then builds the adapter and
 * wires it, a vertical layout manager and the refresh listener onto the subclass's views.
 * dataObserver connects a Resource stream to this frame: it mirrors loading in the refresh
 * spinner, hands on any data and reports errors.
 */
package com.ixretec.ixretec.ui.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ServicesFragmentBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the services list ([ServicesFragment]): its binding, the list with its adapter, pull to refresh and the
 * observer that hands loaded data to [onDataLoaded]. As its Hilt base, its members come from the app's component.
 */
abstract class ServicesHiltFragment(layoutRes: Int) : Fragment(layoutRes), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var binding: ServicesFragmentBinding? = null
    lateinit var adapter: RecyclerView.Adapter<*>

    /**
     * Data is handed on whatever the status, so cached content shows while a reload runs. For
     * example, a LOADING resource that carries data turns the spinner on and still calls
     * onDataLoaded.
     */
    val dataObserver = Observer<Resource<*>> { resource ->
        getRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING
        if (resource.data != null) onDataLoaded(resource.data)
        if (resource.status == Resource.Status.ERROR) {
            // Server errors get their own message. Every other error type, and an error with no
            // error object, is shown as a network error.
            val message = if (resource.error?.errorType == Resource.ErrorType.SERVER_ERROR) R.string.snackbar_server_error else R.string.error_network
            Snackbar.make(getRecyclerView(), message, Snackbar.LENGTH_LONG).show()
        }
    }

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getRefreshLayout(): SwipeRefreshLayout

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ServicesFragmentBinding

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun onDataLoaded(data: Any?)

    abstract fun onRefresh()

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): ServicesFragmentBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created, because the previous RecyclerView
        // went with the destroyed view.
        adapter = createAdapter()
        getRecyclerView().layoutManager = LinearLayoutManager(context)
        getRecyclerView().adapter = adapter
        getRefreshLayout().setOnRefreshListener { onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy isn't held while the fragment lives on, for
        // example on the back stack.
        binding = null
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects on each attach, before onCreate, so the members are set for the subclass's onCreate.
     * The cast requires the subclass to be ServicesFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as ServicesFragmentInjector).injectServiceListFragment(this as ServicesFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
