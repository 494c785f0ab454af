/*
 * Lets the user change the category filter of the nav_booking graph's BookingViewModel. It starts
 * the list from the categories already applied and fills it with the bookable categories of the
 * service in the navigation args. Apply writes the checked categories back, logs an analytics
 * event and closes the sheet. Nothing changes in the view model until apply is pressed.
 */
package com.ixretec.ixretec.ui.booking.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.BookingBottomsheetCategoriesBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.ui.booking.BookingViewModel
import javax.inject.Inject

/** Lets the user pick the categories that the bookables of the service are filtered on. */
class FilterCategorySelectBottomSheet : HiltFilterCategorySelectBottomSheet() {

    /**
     * Set by injection when the fragment is attached, before any click can use it.
     */
    @Inject
    lateinit var analytics: FirebaseAnalytics

    private val args by navArgs<FilterCategorySelectBottomSheetArgs>()
    private val viewModel by hiltNavGraphViewModels<BookingViewModel>(R.id.nav_booking)

    /**
     * Nulled in onDestroyView so the binding is not held after the view is gone. The !! reads
     * below rely on running between onCreateView and onDestroyView.
     */
    private var binding: BookingBottomsheetCategoriesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookingBottomsheetCategoriesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toMutableSet makes a separate set, so checking boxes does not alter the applied filter
        // before apply. filters.value!! throws if the view model holds no filters yet.
        val adapter = CategoryFilterAdapter(requireContext(), viewModel.filters.value!!.categories.toMutableSet())
        binding!!.categoryList.adapter = adapter

        // Categories load for the service id and update the list until the view is destroyed.
        viewModel.getBookableCategories(args.serviceId).observe(viewLifecycleOwner) { adapter.setItems(it) }

        // The order matters: the filter is stored before the sheet pops, so the screen underneath
        // sees the new categories when it returns.
        binding!!.applyButton.setOnClickListener {
            viewModel.setCategories(adapter.checkedCategories.toList())
            analytics.logEvent("bookables_select_categories", null)
            findNavController().popBackStack()
        }
    }
}
