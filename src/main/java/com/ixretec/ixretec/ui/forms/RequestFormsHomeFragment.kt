/*
 * Shows a service's request forms as a tabbed pager and reacts to submissions made from it. Two
 * ViewModels are scoped to the nav_forms navigation graph entry, so other destinations in that
 * graph share their state. The nav args feed a query into the forms model, and its LiveData drives
 * the action-bar title, the options menu and the pager setup. When a submission arrives, a success
 * sheet opens and can lead on to that submission's detail screen.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.ixretec.ixretec.api.model.RequestSubmission
import app.binding.BookingsTabBinding
import app.ui.view.viewBinding
import com.ixretec.ixretec.ui.forms.create.RequestSubmissionViewModel2
import com.ixretec.ixretec.ui.forms.create.SubmissionSuccessSheet
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint class RequestFormsHomeFragment: HiltRequestFormsHomeFragmentBase(R.layout.requests_fragment_home) {

    @Inject lateinit var analytics: FirebaseAnalytics

    private val args: RequestFormsHomeFragmentArgs by navArgs()

    /**
     * Scoping to the graph's back stack entry lets the ViewModel outlive this fragment while the
     * user stays inside nav_forms.
     */
    private val formsBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_forms)  }
    private val formsViewModel: RequestFormsViewModel by viewModels({ formsBackStackEntry }, factoryProducer = { HiltViewModelFactory(requireActivity(), formsBackStackEntry) })

    /**
     * This resolves the same nav_forms entry as above, so the submission model is shared with the
     * other screens in that graph.
     */
    private val createBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_forms) }
    private val createViewModel: RequestSubmissionViewModel2 by viewModels({ createBackStackEntry }, factoryProducer = { HiltViewModelFactory(requireActivity(), createBackStackEntry) })

    private val binding by viewBinding(BookingsTabBinding::bind)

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
        when(item.itemId) {
            R.id.menu_description -> {
                val action = RequestFormsHomeFragmentDirections.actionToServiceDescriptionBottomSheet()
                findNavController().navigate(action)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val descriptionItem = menu.findItem(R.id.menu_description)

        // The description entry is shown only when a service title is present; a null or empty
        // title hides it.
        descriptionItem.isVisible = !formsViewModel.serviceTitleValue.value.isNullOrEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Swiping is turned off, so pages change only through the tabs that TabLayoutMediator
            // links to the pager.
            viewPager.isUserInputEnabled = false
        }

        val communityId = args.communityId
        val serviceId = args.serviceId
        // The query is issued only when both IDs were passed; otherwise the graph-scoped model
        // keeps whatever query it already holds.
        if (communityId != null && serviceId != null) {
            formsViewModel.updateQuery(communityId, serviceId)
        }

        formsViewModel.serviceNameValue.observe(viewLifecycleOwner) {
            showTitle(it)
        }

        formsViewModel.serviceTitleValue.observe(viewLifecycleOwner) {
            // A title change invalidates the menu, which re-runs onPrepareOptionsMenu to update
            // the description item's visibility.
            refreshOptionsMenu(it)
        }

        createViewModel.submission.observe(viewLifecycleOwner) { submission ->
            onSubmissionReceived(submission)
        }

        // Each emission, read here as whether the user can manage submissions, rebuilds the pager
        // adapter and the tabs.
        formsViewModel.loadingState.observe(viewLifecycleOwner) { canManage ->
            onCanManageChanged(canManage)
        }

        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // These are set before any navigation away, so leaving this screen and returning
                // animate with an elevation scale.
                exitTransition = MaterialElevationScale(false)
                reenterTransition = MaterialElevationScale(true)

                // Position 2 and any later position are logged as the manage view, matching the
                // tab labels in configureTab.
                val title = when(position) {
                    0 -> "view_form_list"
                    1 -> "view_my_submissions"
                    else -> "view_manage_submissions"
                }

                analytics.logEvent(title, bundleOf(FirebaseAnalytics.Param.ITEM_ID to args.serviceId))
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The host must be an AppCompatActivity that has a support action bar, or this line
         * throws.
         */
        private fun RequestFormsHomeFragment.showTitle(title: String) {
            (activity as AppCompatActivity).supportActionBar!!.title = title
        }

        private fun RequestFormsHomeFragment.refreshOptionsMenu(title: String) {
            activity?.invalidateOptionsMenu()
        }

        private fun RequestFormsHomeFragment.onSubmissionReceived(submission: RequestSubmission) {
            val sheet = SubmissionSuccessSheet.newInstance(submission)
            // Picking an ID closes the sheet first, then opens the submission's detail view with
            // origin "thank_you".
            sheet.setOnIdSelected { _ ->
                sheet.dismiss()

                val action = RequestFormsHomeFragmentDirections.actionToSubmissionView(submission.id)
                    .withOrigin("thank_you")

                findNavController().navigate(action)
            }
            sheet.show(childFragmentManager, "booking")
        }

        private fun RequestFormsHomeFragment.onCanManageChanged(canManage: Boolean) {
            // A new adapter and a new mediator are created on each call, so the tab labels are
            // rebuilt together with the pages.
            binding.viewPager.adapter = FormPagerAdapter(this, canManage)

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }

        private fun RequestFormsHomeFragment.configureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = when (position) {
                0 -> getString(R.string.forms)
                1 -> getString(R.string.my_submissions)
                else -> getString(R.string.manage)
            }
        }
    }
}
