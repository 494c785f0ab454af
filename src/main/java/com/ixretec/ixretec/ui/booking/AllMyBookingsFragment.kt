/*
 * Shows the full paged list of the user's bookings, and a tap on a booking opens its detail
 * screen. Its BookingViewModel belongs to the nav_booking back stack entry, so other screens in
 * that graph share the same instance. onViewCreated connects the adapter to the view model's
 * bookingEvents stream. The swipe-to-refresh spinner and the empty state follow the adapter's
 * refresh load state. onRefresh uses the adapter that onViewCreated creates, so it can only run
 * after the view exists.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BookingsFragmentBinding
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** All my bookings of the booking service, newest first, loaded page by page. */
class AllMyBookingsFragment : AllMyBookingsBaseFragment<BookingsFragmentBinding>(R.layout.booking_fragment_all_bookings) {

    /**
     * Resolved on first use, which needs the nav_booking graph to be on the current back stack.
     * getBackStackEntry throws if it is not there.
     */
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.nav_booking) }

    /**
     * The view model is stored in the graph entry's store and built by Hilt's factory for that
     * entry. It therefore outlives this fragment and is the instance that SecondTabFragment also
     * gets.
     */
    private val viewModel: BookingViewModel by createViewModelLazy(
        BookingViewModel::class,
        { navEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navEntry) }
    )

    private lateinit var adapter: BookingAdapter

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookingsFragmentBinding =
        BookingsFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap navigates to the single booking screen with the booking's id and the origin tag
        // "all_bookings".
        adapter = BookingAdapter(false) { booking, _ ->
            findNavController().navigate(
                AllMyBookingsFragmentDirections.actionToSingleBookingFragment(booking.id).withOrigin("all_bookings")
            )
        }
        binding.bookingsRecycler.adapter = adapter
        binding.emptyHistory.title.setText(R.string.bookings_none)
        // The spinner shows only while a refresh is loading. The empty view shows only once a
        // refresh has finished with no items, so it stays hidden during loading and after an
        // error.
        adapter.addLoadStateListener { states ->
            binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
            binding.emptyHistory.root.isVisible = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
        }

        // The collection runs in the view's lifecycle scope, so it stops when the view is
        // destroyed. collectLatest lets new PagingData replace the old submission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookingEvents.collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * Reloads the list from its first page. adapter is lateinit, so calling this before
     * onViewCreated throws.
     */
    override fun onRefresh() {
        adapter.refresh()
    }
}
