/*
 * Shows one page of discounts as a paged list, either the favorites or all discounts, chosen by
 * the "listType" argument. The view model is scoped to the nav_discounts back stack entry, so
 * every list page under that entry shares one instance. While the view is started, paged data
 * flows from the view model into the adapter. The adapter's load states drive the refresh spinner
 * and, for favorites, the empty view. Search text goes back to the view model, swipe-to-refresh
 * reloads the adapter, and item clicks open the detail screen with a shared-element transition.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.Discount
import app.binding.FavoritesBinding
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.collectLatest

class DiscountListFragment : Fragment(R.layout.discounts_recycler_layout) {

    // View model shared across the discounts navigation graph
    private val navBackStackEntry by lazy {
        // Lazy, so the lookup runs on first use, once the fragment has a NavController;
        // getBackStackEntry throws if nav_discounts is not on the back stack.
        findNavController().getBackStackEntry(R.id.nav_discounts)
    }
    /**
     * The store comes from the back stack entry and the factory from this fragment, so sibling
     * list pages receive the same DiscountsViewModel.
     */
    private val viewModel: DiscountsViewModel by createViewModelLazy(
        DiscountsViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val binding by viewBinding(FavoritesBinding::bind)
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation and keeps its
     * items while the fragment lives.
     */
    private lateinit var adapter : DiscountAdapter

    companion object {
        /**
         * The list type is kept in arguments so it survives recreation; onViewCreated reads it
         * with requireArguments, which throws if arguments were never set.
         */
        fun newInstance(listType: String): DiscountListFragment {
            return DiscountListFragment().apply {
                arguments = bundleOf("listType" to listType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = DiscountAdapter(object : DiscountActionListener {
            override fun onDiscountClick(discount: Discount, view: View) {

                // The clicked view must carry a transition name, or the !! throws.
                val transitionName = ViewCompat.getTransitionName(view)!!
                val extras = FragmentNavigatorExtras(view to transitionName)

                // The list type, possibly null, is passed to the detail screen along with the
                // discount id.
                findNavController().navigate(DiscountsFragmentDirections.actionDiscountsFragmentToDiscountFragment(discount.id, arguments?.getString("listType")), extras)
            }

            override fun onDiscountAction(discount: Discount) {
                viewModel.toggleFavorite(discount)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Any value other than "favorites", including null, selects all discounts and the general
        // search query.
        val listType = requireArguments().getString("listType")

        /**
         * Get Flow<PagingData> according to the arguments bundle.
         */
        val pagedData = when (listType) {
            "favorites" -> viewModel.favoriteDiscounts
            else -> viewModel.allDiscounts
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a pending submitData when newer PagingData arrives, and
            // collection pauses below STARTED.
            pagedData.collectLatest(adapter::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            adapter.loadStateFlow.collectLatest { loadStates ->

                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

                /**
                 * Empty view or recycler view should only be considered when the current list type is "favorites".
                 */
                when(listType) {
                    "favorites" -> {
                        // With a blank favorites query and 0 items the empty view replaces the
                        // list; with query "x" and 0 items the list stays visible.
                        when {
                            viewModel.favoriteQueryText.value.isNullOrEmpty() // avoid showing empty views while searching
                                    && adapter.itemCount < 1 -> {
                                binding.recyclerView.hide()
                                binding.emptyFavorites.show()
                            }
                            else -> {
                                binding.recyclerView.show()
                                binding.emptyFavorites.hide()
                            }
                        }
                    }
                }
            }
        }

        // Postpone the parent's enter transition until this list has been drawn
        parentFragment?.postponeEnterTransition()
        // Runs once, just before the root view's next draw, then removes itself.
        OneShotPreDrawListener.add(requireView()) {
            parentFragment?.startPostponedEnterTransition()
        }

        // Each keystroke updates the query; submit returns true and does nothing more.
        binding.searchDiscounts.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = true
            override fun onQueryTextChange(newText: String): Boolean {

                when(listType) {
                    "favorites" -> viewModel.setFavoriteQuery(newText)
                    else -> viewModel.setSearchQuery(newText)
                }
                return true
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads from the first page; the load-state collector above then shows the spinner.
            adapter.refresh()
        }
    }
}
