/*
 * Shows a community's service categories and services in a list with sticky headers, and opens a
 * service with a shared-element transition when one is tapped. In onViewCreated the fragment asks
 * the shared view model to load services for the group ID read in onCreate, then observes the
 * result. Loaded lists reach the adapter through onDataLoaded and showServices. Swipe-to-refresh
 * calls back into the same view model.
 */
package com.ixretec.ixretec.ui.services

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.utils.ContentComparable
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.ServicesFragmentBinding
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import navigation.NavController
import app.ui.view.hide

/**
 * Fragment to display service categories and services for a community.
 */

class ServicesFragment() : ServicesHiltFragment(R.layout.fragment_section_services) {
    lateinit var analytics: FirebaseAnalytics
    private var activeGroupId: String? = null
    /**
     * The view model is scoped to the hosting activity, not this fragment, so its state outlives
     * this fragment's view and is shared with anything else in that activity that requests
     * ServicesViewModel.
     */
    private val viewModel: ServicesViewModel by viewModels({ requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    lateinit var navController: NavController

    override fun getRecyclerView(): RecyclerView {
        return getBinding().recyclerView
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefreshLayout
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ServicesFragmentBinding {
        return ServicesFragmentBinding.inflate(inflater)
    }

    /**
     * The cast to List<ContentComparable> is unchecked, so a list of another element type would
     * only fail later, when its items are used.
     */
    override fun onDataLoaded(data: Any?) {
        showServices(data as List<ContentComparable>?)
    }

    override fun createAdapter(): ServiceListAdapter {
        // The adapter's click lambda receives the tapped view and its Service, and passes both to
        // onClick so the view can become the transition's shared element.
        return ServiceListAdapter(requireContext()) { view, service -> onClick(view, service) }
    }

    /**
     * Display services.
     *
     * @param services List of service categories and services with headers.
     */
    protected fun showServices(services: List<ContentComparable>?) {
        // A null list leaves the adapter's current items as they are instead of clearing them.
        if (services != null) {
            (adapter as ServiceListAdapter).setItems(services)
        }
    }

    /**
     * Display service.
     *
     * @param view       View that triggered (transition).
     * @param service    Service to display.
     */
    private fun onClick(view: View, service: Service) {
        // Prepare transition
        val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view, ViewCompat.getTransitionName(view))

        // Prepare intent
        val intent = Intent(requireContext(), ServiceActivity::class.java).apply {
            putExtra("serviceId", service.id)
            putExtra("communityId", service.communityId)
        }

        // Navigate to the service with transition
        navController.openService(service, options.toBundle(), "services")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // If the arguments lack "ActiveGroupID", getString returns null and the !! in
        // onViewCreated throws.
        activeGroupId = requireArguments().getString("ActiveGroupID")
    }

    /**
     * Both analytics events are logged on every resume, including on return from a service screen.
     */
    override fun onResume() {
        super.onResume()

        // Log screen analytics
        analytics.logEvent("screen_view", bundleOf("screen_name" to "services"))

        // Log services view analytics
        analytics.logEvent("view_services", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide FAB if it exists
        val container = activity?.findViewById<ExtendedFloatingActionButton?>(R.id.fab)
        // The FAB is hidden only when the activity's layout contains one with this ID.
        if (container != null) {
            hide(container)
        }

        // This exit callback matches the scene transition built in onClick, so the tapped item can
        // morph into the opened service screen.
        requireActivity().setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        // Draw shared elements without the window overlay
        requireActivity().window.setSharedElementsUseOverlay(false)

        // Add header decoration
        getRecyclerView().addItemDecoration(StickyHeaderItemDecoration(getRecyclerView(), adapter as ServiceListAdapter?))
        // The controller gets the current activity here, before any click can reach openService.
        navController.setActivity((requireActivity() as AppCompatActivity))
        // The flag is true only on first creation and false when the fragment is recreated from
        // saved state.
        viewModel.loadServices(activeGroupId!!, savedInstanceState == null)

        // Subscribe to data
        viewModel.getServices().observe(viewLifecycleOwner, dataObserver)
    }

    /**
     * A swipe refresh delegates to the shared view model.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }
}
