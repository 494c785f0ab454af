/*
 * Bottom sheet that shows a service description and a footnote, both parsed from HTML. It reads
 * them from a RequestFormsViewModel shared across the nav_forms graph. The binding exists only
 * between onCreateView and onDestroyView. Observers are tied to viewLifecycleOwner, so they stop
 * before the binding is cleared.
 */
package com.ixretec.ixretec.ui.forms.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import binding.ServiceDescriptionBinding
import com.ixretec.ixretec.ui.forms.RequestFormsViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class RequestFormsServiceDescriptionBottomSheet : HiltServiceDescriptionBottomSheetBase() {
    private var binding: ServiceDescriptionBinding? = null
    /**
     * Throws when the view does not exist, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    // Scoped to the nav_forms navigation graph
    val viewModel: RequestFormsViewModel by hiltNavGraphViewModels(R.id.nav_forms)

    private fun bindDescription(value: String?) {
        requireBinding.description.text = HtmlUtils.fromHtml(value)
    }

    private fun bindFootnote(value: String?) {
        requireBinding.footnote.text = HtmlUtils.fromHtml(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ServiceDescriptionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.apply {
            // This makes links in the HTML description clickable; the footnote does not get it.
            description.movementMethod = LinkMovementMethod.getInstance()
        }

        // serviceTitleValue feeds the description and serviceNameValue feeds the footnote.
        viewModel.serviceTitleValue.observe(viewLifecycleOwner, ::bindDescription)
        viewModel.serviceNameValue.observe(viewLifecycleOwner, ::bindFootnote)
    }
}
