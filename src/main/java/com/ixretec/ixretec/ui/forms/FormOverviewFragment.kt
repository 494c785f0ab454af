/*
 * Shows the request forms in a pull-to-refresh list, backed by a RequestFormsViewModel scoped to
 * the nav_forms back stack entry rather than to this fragment, so destinations inside that graph
 * share one instance. The base class gets the binding's RecyclerView and SwipeRefreshLayout, and a
 * refresh gesture asks the view model to reload. Form updates are observed with the base class's
 * dataObserver, and onDataLoaded hands the list to the adapter. Tapping a card opens submission
 * creation for that form, with the card as a shared element.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RequestsFormOverviewBinding
import app.ui.common.BaseListFragment
import com.ixretec.ixretec.api.model.RequestForm
import com.chainelsbv.ixretec.cmu.R
import androidx.navigation.NavBackStackEntry

class FormOverviewFragment :
    BaseListFragment<RequestFormAdapter, RequestsFormOverviewBinding, List<RequestForm>>(R.layout.requests_fragment_form_overview) {

    /**
     * Resolved only on first use, once the fragment sits in a NavController, and getBackStackEntry
     * throws if nav_forms is not on the back stack.
     */
    private val backStackEntry: Lazy<NavBackStackEntry> = lazy {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).getBackStackEntry(R.id.nav_forms)
    }

    private val viewModelLazy = createViewModelLazy(RequestFormsViewModel::class,
        { backStackEntry.value.viewModelStore },
        factoryProducer = { androidx.hilt.navigation.HiltViewModelFactory(requireActivity(), backStackEntry.value) }
    )

    private fun getViewModel(): RequestFormsViewModel = viewModelLazy.value

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RequestsFormOverviewBinding.inflate(inflater)

    override fun createAdapter(): RequestFormAdapter {
        // The !! throws if the card has no transition name; RequestFormAdapter.bind sets one on
        // every card root before it can be tapped.
        return RequestFormAdapter(requireContext()) { form, card ->
            val extras = androidx.navigation.fragment.FragmentNavigatorExtras(
                card to ViewCompat.getTransitionName(card)!!
            )
            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
            // Only the form id is passed to the destination, and the card travels as the
            // shared-element view through extras.
            val action = RequestFormsHomeFragmentDirections.actionToCreateSubmission(form.id)
            navController.navigate(action, extras)
        }
    }

    override fun onDataLoaded(data: List<RequestForm>) {
        adapter.setItems(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hold the parent's enter transition until the list is about to be drawn
        parentFragment?.postponeEnterTransition()
        // doOnPreDraw fires once, just before the next draw, so the parent's transition starts
        // after the list has laid out; without it the parent would stay postponed.
        requireView().doOnPreDraw {
            parentFragment?.startPostponedEnterTransition()
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the adapter is never fed while no view exists.
        getViewModel().forms.observe(viewLifecycleOwner, dataObserver)
    }

    override fun onRefresh() {
        getViewModel().reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
