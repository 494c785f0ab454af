/*
 * Shows two paged lists from the BookingViewModel of the nav_booking graph. Upcoming bookings from
 * serviceBookingEvents appear as cards that snap one at a time and have a page indicator. Recent
 * ones from availabilityEvents appear as a list. Swipe-to-refresh reloads only the recent list,
 * and the spinner and empty state follow only that list's load state. The upcoming section hides
 * while it has no cards. Both adapters open a booking through openBooking.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.MyBookingsBinding
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Booking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The "my bookings" tab of the booking home: my upcoming bookings as cards, my recent ones as a list. */
class SecondTabFragment : Fragment(R.layout.booking_fragment_my_bookings) {

    /**
     * Needs nav_booking on the back stack when first read, which happens when the view model is
     * first used.
     */
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.nav_booking) }

    private val viewModel: BookingViewModel by createViewModelLazy(
        BookingViewModel::class,
        { navEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navEntry) }
    )

    private val binding by viewBinding(MyBookingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two adapters differ only in their first argument and share the same click handler.
        val upcoming = BookingAdapter(true, ::openBooking)
        val recent = BookingAdapter(false, ::openBooking)
        binding.upcomingBookingsRecycler.adapter = upcoming
        binding.historyRecycler.adapter = recent

        // The snap helper makes the carousel stop on one card at a time. The indicator gets the
        // same helper to follow the current card, and it is registered as a data observer of the
        // upcoming adapter so it learns when cards change.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.upcomingBookingsRecycler)
        binding.openCardsIndicator.attachToRecyclerView(binding.upcomingBookingsRecycler, snapHelper)
        upcoming.registerAdapterDataObserver(binding.openCardsIndicator.adapterDataObserver)

        binding.emptyHistory.title.setText(R.string.bookings_none)
        binding.seeAllHistoryBtn.setOnClickListener {
            findNavController().navigate(BookingHomeFragmentDirections.actionToAllMyBookingsFragment())
        }
        // Only the recent list is reloaded here. The upcoming cards keep their data.
        binding.swipeRefreshLayout.setOnRefreshListener { recent.refresh() }

        // Runs on every load state change of the upcoming adapter. The section shows only while at
        // least one card is present, so it is also hidden before the first page arrives.
        upcoming.addLoadStateListener {
            binding.upcomingBookingsGroup.isVisible = upcoming.itemCount > 0
        }
        // The empty view and the history group swap. The list counts as empty only after a
        // finished refresh with zero items, so during loading the history group stays visible.
        recent.addLoadStateListener { states ->
            binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
            val empty = states.refresh is LoadState.NotLoading && recent.itemCount == 0
            binding.emptyHistory.root.isVisible = empty
            binding.turnoverHistoryGroup.isVisible = !empty
        }

        // Each stream has its own coroutine, so one list's updates never wait on the other. Both
        // stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.serviceBookingEvents.collectLatest { upcoming.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.availabilityEvents.collectLatest { recent.submitData(it) }
        }
    }

    /**
     * Uses the booking home's directions, because this tab is shown inside the booking home. It
     * tags the navigation with origin "my_bookings".
     */
    private fun openBooking(booking: Booking, view: View) {
        findNavController().navigate(
            BookingHomeFragmentDirections.actionToSingleBookingFragment(booking.id).withOrigin("my_bookings")
        )
    }
}
