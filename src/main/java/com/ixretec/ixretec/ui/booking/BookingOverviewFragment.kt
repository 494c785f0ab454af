/*
 * Lists bookables under a date/time field and a row of removable category chips, all driven by a
 * BookingViewModel. The view model is scoped to the nav_booking back stack entry, so other
 * destinations in that graph can share it. The bookables LiveData feeds the base class's
 * dataObserver, and onDataLoaded forwards each list to the adapter. The filters LiveData redraws
 * the date text and rebuilds the chips on every emission. Removing a chip calls the view model and
 * leaves the visible update to that filters observer.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.common.BaseListFragment
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.chip.Chip
import app.binding.BookableOverviewBinding
import dates.DateFormats
import java.util.Date

class BookingOverviewFragment(
) : BaseListFragment<
    BookableAdapter, BookableOverviewBinding, List<Bookable>>(R.layout.booking_fragment_bookable_overview) {

    /**
     * This is lazy because findNavController needs the fragment to be attached. getBackStackEntry
     * throws if nav_booking is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController()
            .getBackStackEntry(R.id.nav_booking)
    }

    /**
     * Both the ViewModelStore and the Hilt factory come from the back stack entry, so the instance
     * lives as long as that entry rather than this fragment.
     */
    private val viewModel: BookingViewModel by createViewModelLazy(
        BookingViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun onDataLoaded(data: List<Bookable>) {
        submitBookables(data)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookableOverviewBinding {
        // The container is not passed, so the layout is inflated without parent layout parameters.
        return BookableOverviewBinding.inflate(inflater)
    }

    override fun createAdapter(): BookableAdapter {
        // The clicked view's transition name becomes the shared element for the bookable screen.
        // The !! throws if that view has no transition name. The bookable id and the overview tag
        // go to the destination as arguments.
        return BookableAdapter(requireContext()) { bookable, view ->
            val extras = FragmentNavigatorExtras(
                view to ViewCompat.getTransitionName(view)!!
            )
            findNavController()
                .navigate(
                    BookingHomeFragmentDirections.actionToBookableFragment(bookable.id, TAG_OVERVIEW),
                    extras
                )
        }
    }

    /**
     * @param bookables A list of bookables.
     */
    protected fun submitBookables(bookables: List<Bookable>?) {
        // A null list is ignored, so the adapter keeps its current list.
        if (bookables!= null) {
            adapter.submitList(bookables)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /***
         * Animations
         */
        // Delay the parent's enter transition until this view is about to be drawn
        parentFragment?.postponeEnterTransition()
        // Running this in doOnPreDraw starts the parent's transition only after this view has been
        // laid out. Without it, the parent's postponed transition would never start.
        requireView().doOnPreDraw {
            parentFragment?.startPostponedEnterTransition()
        }

        /***
         * Events
         */
        // date picker
        binding.datePicker.setOnClickListener(::onCheckAvailabilityClicked)

        // filter categories
        binding.categoryFilter.setOnClickListener(::onFilterClicked)

        /***
         * Subscribe models
         */
        // subscribe to updates in bookables
        viewModel.bookables.observe(viewLifecycleOwner, dataObserver)

        // show the current date
        binding.datePicker.text = DateFormats.getFormatter("dd-MM-yyyy HH:mm").format(Date())

        // subscribe to filters status (date picked filter)
        viewModel.filters.observe(viewLifecycleOwner) { state ->
            bindState(viewModel, state)
        }
    }

    /**
     * Call view model reload.
     */
    override fun onRefresh() {
        // Fresh data does not come back from this call; it arrives through the bookables observer
        // registered in onViewCreated.
        viewModel.reload()
    }

    private fun displayCategories(categories: List<BookableCategory>) {
        // The chips are rebuilt from scratch on every emission, so an empty category list leaves
        // no chips.
        binding.selectedCategories.removeAllViews()

        for (category in categories) {
            // Inflating with the parent but without attaching gives the chip the right layout
            // parameters before it is added below. The cast requires the layout's root to be a
            // Chip.
            val categoryFilterView = layoutInflater.inflate(R.layout.chip_filter_icon, binding.selectedCategories, false) as Chip

            categoryFilterView.text = category.name
            categoryFilterView.chipIcon = ContextCompat.getDrawable(requireContext(), category.getIconRes(requireContext()))
            // Closing a chip only asks the view model to remove the category. The chip itself
            // disappears only when the filters are emitted again and the row is rebuilt.
            categoryFilterView.setOnCloseIconClickListener { onCategoryCloseClicked(category, it) }
            binding.selectedCategories.addView(categoryFilterView)
        }
    }

    private
    fun onCategoryCloseClicked(category: BookableCategory, view: View) {
        viewModel.removeCategory(category)
    }

    private
    fun bindState(viewModel: BookingViewModel, state: BookingViewModel.BookableFilters) {
        // This replaces the current time shown in onViewCreated with the filter's time, using the
        // same day-month-year and 24-hour pattern.
        binding.datePicker.text = DateFormats.getFormatter("dd-MM-yyyy HH:mm").format(state.time.time)

        displayCategories(state.categories)
    }

    private fun onCheckAvailabilityClicked(view: View) {
        findNavController().navigate(
            BookingNavDirections.actionGlobalCheckAvailabilityBottomSheet()
        )
    }

    private fun onFilterClicked(view: View) {
        // The !! throws if no service selection has been set yet. The selected serviceId is passed
        // to the category sheet.
        findNavController()
            .navigate(
                BookingNavDirections.actionGlobalFilterCategorySelectBottomSheet(
                    viewModel.serviceSelection.value!!.serviceId
                )
            )
    }

    companion object {
        /**
         * This is passed as a navigation argument with each bookable click, so the destination can
         * tell the navigation came from this overview.
         */
        private const val TAG_OVERVIEW = "overview"
    }
}
