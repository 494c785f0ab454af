/*
 * Shows the booking form's confirmation step as a read-only summary of the shared
 * CreateBookingViewModel: the bookable's name and notices, who books, the selected slot, the price
 * and the survey answers. The view model comes from the parent fragment's store, so this step
 * reads the same state the other steps filled in. Each observer feeds one show method, and each
 * method writes only its own part of the BookingDetailsBinding, so updates can arrive in any
 * order. Validation succeeds at once, and clearing validation does nothing.
 */
package com.ixretec.ixretec.ui.booking.form

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookingSlotSelectionPrice
import com.ixretec.ixretec.api.model.BookingSlotSelectionSelected
import app.binding.BookingDetailsBinding
import app.binding.TurnoverReportTableRowBinding
import com.ixretec.ixretec.ui.survey.SurveyAnswerRenderer
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.FormQuestion

class BookingCreateStepConfirmFragment :
    BindingViewModelFragment<CreateBookingViewModel>(R.layout.booking_create_step_confirm, R.id.nav_booking) {
    override val viewModelClass get() = CreateBookingViewModel::class.java

    override fun createViewModel(): CreateBookingViewModel {
        // Asking the parent fragment's store means any fragment under the same parent gets this
        // same instance; with this fragment's own store it would get a fresh, empty model.
        return ViewModelProvider(requireParentFragment(), defaultViewModelProviderFactory).get(viewModelClass)
    }

    /**
     * Reports success right away, so moving past this step never waits on Saripaar rules.
     */
    override fun addValidationListener(listener: Validator.ValidationListener) {
        // nothing to validate on the confirmation step
        listener.onValidationSucceeded()
    }

    private val bindingDelegate = viewBinding(BookingDetailsBinding::bind)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observe view model state
        viewModel.bookable.asLiveData().observe(viewLifecycleOwner) {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // binding is not written after that; bookable is turned into LiveData with asLiveData
            // so it is observed the same way.
            showBookable(binding, it)
        }
        viewModel.account.observe(viewLifecycleOwner) {
            showAccount(binding, it)
        }
        viewModel.selectedSlot.observe(viewLifecycleOwner) {
            showSelectedSlot(binding, it)
        }
        viewModel.slotPrice.observe(viewLifecycleOwner) {
            showPrice(binding, it)
        }
        viewModel.surveyAnswers.observe(viewLifecycleOwner) {
            showSurveyAnswers(binding, it)
        }
    }

    /**
     * Each notice is shown only when its text is non-null and non-empty, and is hidden otherwise,
     * so a notice from an earlier bookable does not stay on screen.
     */
    private fun showBookable(binding: BookingDetailsBinding, bookable: Bookable) {
        // set booking object name
        binding.bookableObjectName.text = HtmlUtils.fromHtmlWithBullets(bookable.name)

        // set notice: policy
        if (bookable.policy.isNullOrEmpty()) {
            binding.noticePolicy.hide()
        } else {
            binding.noticePolicy.show()
            binding.noticePolicyText.setText(HtmlUtils.trimTrailingWhitespace(HtmlUtils.fromHtmlWithBullets(bookable.policy)))
        }

        // set notice: note
        if (bookable.note.isNullOrEmpty()) {
            binding.noticeNote.hide()
        } else {
            binding.noticeNote.show()
            binding.noticeNoteText.setText(HtmlUtils.trimTrailingWhitespace(HtmlUtils.fromHtmlWithBullets(bookable.note)))
        }
    }

    /**
     * Builds "name | company"; if getCompany finds nothing for the active company, the company
     * part is empty and the text ends with " | ".
     */
    private fun showAccount(binding: BookingDetailsBinding, account: Account) {
        binding.bookedBy.text = TextUtils.concat(
            HtmlUtils.fromHtmlWithBullets(account.name),
            " | ",
            HtmlUtils.fromHtmlWithBullets(
                account.getCompany(account.activeCompany)?.name ?: ""
            )
        )
    }

    /**
     * A null selection sets time, duration and the pricing label to empty strings; the pricing
     * label shows the duration.
     */
    private fun showSelectedSlot(binding: BookingDetailsBinding, bookingSlotSelectionSelected: BookingSlotSelectionSelected?) {
        binding.time.text = bookingSlotSelectionSelected?.date ?: ""
        binding.duration.text = bookingSlotSelectionSelected?.duration ?: ""
        binding.pricingField.fieldName.text = bookingSlotSelectionSelected?.duration ?: ""
    }

    /**
     * The field icon is always hidden. The price row is shown only for a non-empty calculated
     * value, with an empty VAT text when rate is null; for example, calculated "" fails takeIf,
     * the chain gives null and the row is hidden.
     */
    private fun showPrice(binding: BookingDetailsBinding, bookingSlotSelectionPrice: BookingSlotSelectionPrice?) {
        val fieldIcon = binding.pricingField.fieldIcon
        fieldIcon.hide()
        // also returns its non-null receiver, so the run branch runs only when the price, its
        // calculated value or a non-empty value is missing.
        bookingSlotSelectionPrice?.calculated?.takeIf { it.isNotEmpty() }?.also {
            binding.pricingField.root.show()
            binding.pricingField.fieldValue.text = it
            binding.pricingField.vat.text = bookingSlotSelectionPrice.rate ?: ""
        } ?: run {
            binding.pricingField.root.hide()
        }

        bookingSlotSelectionPrice?.indication?.takeIf { it.isNotEmpty() }?.also {
            binding.pricingInfo.text = HtmlUtils.trimTrailingWhitespace(HtmlUtils.fromHtmlWithBullets(bookingSlotSelectionPrice.indication ?: ""))
            binding.pricingInfoGroup.show()
        } ?: run {
            binding.pricingInfoGroup.hide()
        }
    }

    /**
     * A null list leaves the table as it is. A non-null list first removes the views tagged
     * turnover_question_row and then adds one row per answer, so an empty list only clears the
     * table.
     */
    private fun showSurveyAnswers(binding: BookingDetailsBinding, questions: List<FormQuestion>?) {
        questions?.also {
            binding.reportTable.findViewsByTag("turnover_question_row").forEach {
                binding.reportTable.removeView(it)
            }

            if (it.isNotEmpty()) {
                for (questionAnswer in it) {
                    val question = questionAnswer.question
                    val answer = questionAnswer.answer
                    // The row is inflated without a parent and added to reportTable below.
                    val rowBinding = TurnoverReportTableRowBinding.inflate(layoutInflater)
                    rowBinding.fieldLabel.text = HtmlUtils.fromHtmlWithBullets(question.question)

                    // submitted value, render it as a row in the report table
                    SurveyAnswerRenderer.bindAnswer(requireContext(), question, answer, rowBinding.fieldValue)
                    binding.reportTable.addView(rowBinding.root)
                }
            }
        }
    }

    override val stepIndex get() = R.string.confirm

    override fun clearValidation() {
        // NOOP: nothing to validate here
    }
}
