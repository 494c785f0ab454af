/*
 * Shows a bottom sheet with a service's description and name, both rendered from HTML and taken
 * from the booking view model shared across the nav_booking graph. The binding lives only from
 * onCreateView to onDestroyView. Observers use viewLifecycleOwner, so text updates stop before the
 * binding is cleared.
 */
package com.ixretec.ixretec.ui.booking.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ixretec.ixretec.ui.booking.BookingViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.BookingBottomsheetDescriptionBinding

@AndroidEntryPoint
class BookingServiceDescriptionBottomSheet : HiltBookingServiceDescriptionBottomSheet() {

  /**
   * Non-null only between onCreateView and onDestroyView, so requireBinding must not be used
   * outside that window.
   */
  private var binding: BookingBottomsheetDescriptionBinding? = null
  /**
   * Scoped to the nav_booking graph, so the description and name come from the same instance the
   * other booking screens use.
   */
  val viewModel by hiltNavGraphViewModels<BookingViewModel>(R.id.nav_booking)

  /**
   * Throws if accessed while no view exists.
   */
  private val requireBinding get() = binding!!

  private fun setDescriptionText(text: String?) {
    requireBinding.description.text = HtmlUtils.fromHtml(text)
  }

  private fun setFooterText(text: String?) {
    requireBinding.footer.text = HtmlUtils.fromHtml(text)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BookingBottomsheetDescriptionBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    // Makes links in the HTML description clickable; the footer has no movement method, so its
    // links do not react to taps.
    requireBinding.description.movementMethod = LinkMovementMethod.getInstance()

    viewModel.serviceDescription.observe(viewLifecycleOwner) { setDescriptionText(it) }
    viewModel.serviceName.observe(viewLifecycleOwner) { setFooterText(it) }
  }
}
