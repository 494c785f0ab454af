/*
 * Bottom sheet that lets the user choose between two discount sort orders and writes the choice
 * into a view model shared with the discounts navigation graph. The view model is scoped to the
 * nav_discounts back stack entry, so the sheet and other screens in that graph use the same
 * instance. When the sheet opens, it checks the radio button for the current sort. Each selection
 * then updates the sort, logs an analytics event and closes the sheet.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.DiscountSortBottomsheetBinding
import com.ixretec.ixretec.api.model.Discount
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch

class SortByBottomSheet : SortByBottomSheetHiltBase() {

    private var _binding: DiscountSortBottomsheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because outside that window _binding is
     * null and access throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /* Lazily resolved back stack entry of the discounts navigation graph, which scopes the shared view model. */
    private val navBackStackEntry by lazy {
        // getBackStackEntry throws if nav_discounts is not on the back stack, so the sheet must be
        // shown from inside that graph.
        findNavController().getBackStackEntry(R.id.nav_discounts)
    }

    private val viewModel by createViewModelLazy(
        DiscountsViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiscountSortBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep a reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Reading the current sort from the view model and checking the radio button that corresponds to it. */
        viewLifecycleOwner.lifecycleScope.launch {
            // Any other sort value leaves every radio button unchecked.
            when (viewModel.sort.value) {
                Discount.Sort.NEWEST -> binding.sortRadioGroup.check(R.id.sort_date)
                Discount.Sort.MEMBER -> binding.sortRadioGroup.check(R.id.sort_name)
                else -> {}
            }
        }

        /* Changing the sort in the view model and then navigating up. */
        binding.sortRadioGroup.setOnCheckedChangeListener { _, id ->
            if (id == R.id.sort_date) {
                viewModel.setSort(Discount.Sort.NEWEST)
            }

            if (id == R.id.sort_name) {
                viewModel.setSort(Discount.Sort.MEMBER)
            }

            // The logged sort is read back from the view model rather than taken from the checked
            // id.
            analytics.logEvent(
                "discounts_change_sort",
                bundleOf(
                    "sort" to viewModel.sort.value
                )
            )

            // Runs on every checked change, so any selection closes the sheet.
            findNavController().navigateUp()
        }
    }

}
