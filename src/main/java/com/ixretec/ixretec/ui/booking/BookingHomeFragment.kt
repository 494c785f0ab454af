/*
 * Shows a two-tab pager for one booking service, with a view model shared across the whole booking
 * navigation graph. The view model lives in the back-stack entry of nav_booking and is built by a
 * Hilt factory, so other destinations scoped the same way get the same instance. The selected
 * service's name becomes the action bar title. A description menu item is shown only while the
 * service has a non-empty description, and is re-evaluated whenever the description changes. Each
 * tab selection resets the exit and reenter transitions and logs an analytics event.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.BookingsTabBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import com.google.android.material.transition.MaterialElevationScale
import androidx.hilt.navigation.HiltViewModelFactory
import app.ui.view.viewBinding

class BookingHomeFragment : BookingHomeFragmentBase(R.layout.booking_home) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Looked up lazily because findNavController needs the fragment attached; getBackStackEntry
     * throws if nav_booking is not on the back stack.
     */
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.nav_booking) }

    private val viewModel: BookingViewModel by createViewModelLazy(
        BookingViewModel::class,
        { navEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navEntry) }
    )

    private val binding by viewBinding(BookingsTabBinding::bind)

    private val args by navArgs<BookingHomeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        postponeEnterTransition()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_booking_service, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_description) {
            findNavController().navigate(
                BookingHomeFragmentDirections.actionToBookingServiceDescriptionBottomSheet()
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_description)
        // Hidden while the description is null or empty; the description observer calls
        // invalidateOptionsMenu, so this reruns when the description changes.
        item.isVisible = !viewModel.serviceDescription.value.isNullOrEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = binding.viewPager
        // Swiping is off, so pages change only through tab taps.
        viewPager.isUserInputEnabled = false

        // Both ids are optional arguments, and the service is selected only when both are present;
        // the last flag is true only on first creation, not after a state restore.
        if (args.communityId != null && args.serviceId != null) {
            viewModel.selectService(args.communityId!!, args.serviceId!!, savedInstanceState == null)
        }

        // The !! assumes the host is an AppCompatActivity with a support action bar already set.
        viewModel.serviceName.observe(viewLifecycleOwner) {
            (activity as AppCompatActivity).supportActionBar!!.title = it
        }

        viewModel.serviceDescription.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }

        viewPager.adapter = BaseSurveyFragment(this)

        // Position 0 is labelled Book, and any other position My bookings.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.book) else getString(R.string.my_bookings)
        }.attach()

        // update the transitions and log the page the user selected
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Elevation-scale transitions are set for leaving to, and coming back from,
                // another destination.
                exitTransition = MaterialElevationScale(false)
                reenterTransition = MaterialElevationScale(true)

                // For example, selecting position 1 logs view_my_bookings with the service id as
                // item_id.
                val eventName = if (position == 0) "view_bookable_list" else "view_my_bookings"
                analytics.logEvent(
                    eventName, bundleOf(
                        "item_id" to args.serviceId
                    )
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
