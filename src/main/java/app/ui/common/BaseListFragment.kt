/*
 * Generic list fragment that creates its adapter lazily, attaches it with a vertical
 * LinearLayoutManager and links swipe-to-refresh to onRefresh. Subclasses observe their data with
 * dataObserver. Each emitted resource first goes to onResourceChanged. Then onDataLoaded gets any
 * data it carries. The refresh spinner is on only while the status is LOADING. Last, the matching
 * onError, onSuccess or onLoading hook runs. The default onError shows a snackbar with a retry
 * action that calls onRefresh.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.Resource.ErrorType
import com.ixretec.ixretec.mvp.Resource.Status
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar

abstract class BaseListFragment<Adapter: RecyclerView.Adapter<*>, V : ViewBinding?, DataType>
    (@LayoutRes layoutRes: Int) : androidx.fragment.app.Fragment(layoutRes),
    SwipeRefreshLayout.OnRefreshListener {
    protected abstract fun getRecyclerView(): RecyclerView
    protected abstract fun getRefreshLayout(): SwipeRefreshLayout
    /**
     * Built on first access, usually in onViewCreated. The fragment keeps the same instance when
     * its view is recreated.
     */
    private val adapterDelegate: Lazy<Adapter> = lazy { createAdapter() }

    private var _binding: V? = null
    /**
     * Subclasses pass this to observe. Every emission goes through handleResource.
     */
    protected val dataObserver = Observer<Resource<DataType>?> { resource -> handleResource(resource) }
    protected val adapter: Adapter get() = adapterDelegate.value

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    protected val binding: V get() = _binding!!
    /**
     * For code that may run after onDestroyView, when binding would throw.
     */
    protected val bindingOrNull: V? get() = _binding

    protected open fun onResourceChanged(resource: Resource<DataType>?) {
    }

    /**
     * Data is handled whatever the status. For example, data delivered with LOADING is shown while
     * the spinner keeps turning. A null resource turns the spinner off and calls no status hook.
     */
    private fun handleResource(listResource: Resource<DataType>?) {
        onResourceChanged(listResource)
        val data = listResource?.data
        data?.let {
            onDataLoaded(it)
            // Adapters other than BaseListAdapter get a full change notice after onDataLoaded has
            // updated their data.
            if (adapter !is BaseListAdapter<*,*>) {
                adapter.notifyDataSetChanged()
            }
        }


        if (listResource?.status == Status.LOADING) {
            getRefreshLayout().setRefreshing(true)
        } else {
            getRefreshLayout().setRefreshing(false)
        }

        if (listResource?.status == Status.ERROR) {
            onError(listResource!!)
        }

        if (listResource?.status == Status.SUCCESS) {
            onSuccess(listResource!!)
        }

        if (listResource?.status == Status.LOADING)
            onLoading(listResource!!)
    }

    /**
     * Override to replace the default retry snackbar.
     */
    protected open fun onError(errorResource: Resource<out DataType>) {
        showErrorSnackbar(errorResource)
    }
    protected open fun onSuccess(dataResource: Resource<out DataType>) {
    }

    protected open fun onLoading(listResource: Resource<out DataType>) {
    }

    protected abstract fun onDataLoaded(data: DataType)

    fun showErrorSnackbar(listResource: Resource<*>) {
        // Requires a resource with an error and an existing view. Calling this after onDestroyView
        // throws.
        val error = listResource.error!!
        // Only SERVER_ERROR gets its own text. Every other type falls back to the network message.
        var errorMessage = R.string.error_network

        when (error.errorType) {
            ErrorType.SERVER_ERROR -> errorMessage = R.string.snackbar_server_error
            else -> {}
        }

        val view = view!!
        val snackbar = Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG)
            .setAction(R.string.retry) { v -> onRetryClicked(v) }

        // Keep the snackbar above the navigation tabs when the activity shows them
        activity?.let { act ->
            act.findViewById<View?>(R.id.navigation_tabs)?.let { snackar ->
                snackbar.setAnchorView(snackar)
            }
        }
        snackbar.show()
    }

    private fun onRetryClicked(v: View) {
        onRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V
    protected abstract fun createAdapter():Adapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        getRecyclerView().layoutManager = layoutManager
        // The lazily built adapter is attached to each newly created RecyclerView.
        getRecyclerView().adapter = adapter
        getRefreshLayout().setOnRefreshListener(this)
    }

    /**
     * Short snackbar anchored above the navigation tabs, as the error snackbar is.
     */
    open fun showSnackbar(strResId: Int) {
        val snackbar = Snackbar
            .make(getRecyclerView(), strResId, Snackbar.LENGTH_SHORT)
        activity?.let { act ->
            act.findViewById<View?>(R.id.navigation_tabs)?.let { snackar ->
                snackbar.setAnchorView(snackar)
            }
        }
        snackbar.show()
    }

    /**
     * msg must not be null, or this throws.
     */
    open fun showSnackbar(msg: CharSequence?) {
        val snackbar = Snackbar
            .make(getRecyclerView(), msg!!, Snackbar.LENGTH_SHORT)
        activity?.let { act ->
            act.findViewById<View?>(R.id.navigation_tabs)?.let { snackar ->
                snackbar.setAnchorView(snackar)
            }
        }
        snackbar.show()

    }

}
