/*
 * Shows discounts in a two-tab ViewPager2, with all discounts first and favorites second. Swiping
 * is disabled, so pages change only through the TabLayout. A view model shared across the
 * nav_discounts graph supplies the service name, which becomes the toolbar title, and the service
 * note. Each note change invalidates the options menu, and onPrepareOptionsMenu then decides
 * whether the description item is visible. Menu items navigate to a sort bottom sheet or a
 * description screen, and each page selection logs an analytics event.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.DiscountsBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.view.viewBinding

@AndroidEntryPoint
class DiscountsFragment : DiscountsFragmentHiltBase(R.layout.discounts_home) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    companion object {
        private fun setToolbarTitle(fragment: DiscountsFragment, title: String?) {
            with(fragment) {
                (activity as AppCompatActivity).supportActionBar!!.title = title
            }
        }

        /**
         * The note passed in is ignored, because invalidating reruns onPrepareOptionsMenu, which
         * reads the note from the view model itself.
         */
        private fun invalidateMenu(fragment: DiscountsFragment, s: String?) {
            fragment.activity?.invalidateOptionsMenu()
        }

        private fun setTabTitle(
            fragment: DiscountsFragment,
            tab: TabLayout.Tab,
            i: Int
        ) {
            tab.setText(
                when (i) {
                    // Position 0 is the all-discounts tab, and every other position gets the
                    // favorites title, matching the analytics ids chosen in onPageSelected.
                    0 -> fragment.getString(R.string.all_discounts)
                    else -> fragment.getString(R.string.favorite_discounts)
                }
            )
        }
    }

    private val binding by viewBinding(DiscountsBinding::bind)

    /**
     * The view model is scoped to the nav_discounts graph rather than this fragment, so its state
     * lives as long as that graph stays on the back stack.
     */
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = MaterialElevationScale(false)
        postponeEnterTransition()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_discounts, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_sort) {
            findNavController().navigate(
                DiscountsFragmentDirections.actionDiscountsFragmentToSortDiscountByBottomSheet()
            )
            return true
        }
        if (item.itemId == R.id.menu_description) {
            findNavController().navigate(
                DiscountsFragmentDirections.actionDiscountsFragmentToDiscountDescriptionFragment()
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both a note not yet set (null) and an empty note hide the description item.
        menu.findItem(R.id.menu_description).isVisible =
            viewModel.serviceNote.value.isNullOrEmpty().not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.appBar.toolbar)

        // Turn on Up Navigation
        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        with(binding) {
            // With user input off, the pager moves only when a tab is tapped through the mediator.
            discountsViewPager.isUserInputEnabled = false
        }
        with(viewModel) {
            serviceName.observe(viewLifecycleOwner) { setToolbarTitle(this@DiscountsFragment, it) }
            serviceNote.observe(viewLifecycleOwner) { invalidateMenu(this@DiscountsFragment, it) }
        }
        with(binding) {
            discountsViewPager.adapter = DiscountsPagerAdapter(this@DiscountsFragment)
            TabLayoutMediator(discountsToggle, discountsViewPager) { tab, i ->
                setTabTitle(this@DiscountsFragment, tab, i)
            }.attach()
        }

        binding.discountsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 logs view_all_discounts and any other position logs
                // view_favorite_discounts, both without event parameters.
                val id = if (position == 0) "view_all_discounts" else "view_favorite_discounts"
                analytics.logEvent(id, null)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
