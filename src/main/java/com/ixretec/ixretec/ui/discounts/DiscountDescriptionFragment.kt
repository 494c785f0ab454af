/*
 * Shows a bottom sheet with two HTML-formatted texts taken from the discounts view model shared
 * across the nav_discounts graph. The binding exists only between onCreateView and onDestroyView,
 * and the observers set in onViewCreated are tied to the view lifecycle, so they stop before the
 * binding is cleared.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.ixretec.ixretec.databinding.DiscountDescriptionBinding
import com.ixretec.ixretec.util.formatHtml
import com.chainelsbv.ixretec.cmu.R

class DiscountDescriptionFragment : DiscountDescriptionBottomSheetHiltBase() {
    val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) { defaultViewModelProviderFactory }
    private var binding: DiscountDescriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiscountDescriptionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets links inside the formatted note respond to taps; it is set before any text arrives.
        requireBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

        viewModel.serviceNote.observe(viewLifecycleOwner) {
            requireBinding.descriptionText.text = it.formatHtml()
        }

        viewModel.serviceName.observe(viewLifecycleOwner) {
            requireBinding.termsText.text = it.formatHtml()
        }
    }
}
