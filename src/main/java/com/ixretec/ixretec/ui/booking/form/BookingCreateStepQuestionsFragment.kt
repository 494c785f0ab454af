/*
 * Shows the booking step that collects a time slot, displays its price and renders the survey
 * questions, and it decides whether the form may move on. The ViewModel comes from the parent
 * fragment, so this step shares its state with anything else that uses that parent. Question rows
 * flow from the ViewModel's questionRows into the adapter, and the answer handler is built from
 * the same ViewModel. Because the list, its data and its animations change this step's height,
 * several hooks ask the parent's MultiStepFormLayoutV2 to resync its height.
 */
package com.ixretec.ixretec.ui.booking.form

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import databinding.BookingCreateStepQuestionsBinding
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

class BookingCreateStepQuestionsFragment :
    SlotsViewModelFragment<CreateBookingViewModel>(R.layout.booking_create_step_questions, R.id.nav_booking) {

    private lateinit var formQuestionAdapter: SurveyQuestionAdapter
    private lateinit var formHandler: SurveyAnswerHandler

    private val binding by viewBinding(BookingCreateStepQuestionsBinding::bind)

    override val viewModelClass: Class<CreateBookingViewModel> get() = CreateBookingViewModel::class.java

    /**
     * Scoping to requireParentFragment() means this must run while the fragment is attached to a
     * parent fragment, and every caller that asks that parent gets the same instance.
     */
    override fun createViewModel(): CreateBookingViewModel =
        ViewModelProvider(requireParentFragment(), defaultViewModelProviderFactory).get(viewModelClass)

    /**
     * A missing slot or a null startPeriodKey shows the slot feedback and returns before the form
     * is checked, so the listener is not called; only a valid form reaches onValidationSucceeded.
     */
    override fun addValidationListener(listener: Validator.ValidationListener) {
        val slot = viewModel.selectedSlot.value
        if (slot?.startPeriodKey == null) {
            binding.slotsFeedback.show()
            return
        } else{
            binding.slotsFeedback.hide()
        }
        if (viewModel.isFormValid()) {
            listener.onValidationSucceeded()
        } else {
            // scroll to the first question that has an error
            val i = viewModel.formQuestions.value.indexOfFirst { it.error != null }
            // indexOfFirst gives -1 when no question has an error, and then nothing scrolls; with
            // errors on rows 2 and 5 it scrolls to row 2.
            if (i != -1) binding.turnoverQuestionRecycler.smoothScrollToPosition(i)
        }
    }

    override fun clearValidation() {
        //no op
    }

    override val reportingStateLive: LiveData<TurnoverReportingViewModel.FormattedTitle> get() = viewModel.reportingState()
    override val stepIndex: Int get() = R.string.issue_add_details

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // Built in onCreate rather than per view, so the handler and adapter outlive each view and
        // are reused when the view is recreated.
        formHandler = SurveyAnswerHandler(viewModel, childFragmentManager!!)
        formQuestionAdapter = SurveyQuestionAdapter(requireContext(), childFragmentManager!!, formHandler, false)
        // When the adapter's data changes, the recycler re-measures, and the parent form resyncs
        // its height if the parent view and turnover_form exist.
        formQuestionAdapter.onDataChanged = {
            binding.turnoverQuestionRecycler.requestLayout()
            requireParentFragment().view
                ?.findViewById<MultiStepFormLayoutV2>(R.id.turnover_form)?.scheduleHeightSync()
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
    }

    override fun onViewCreated(v: View, inState: Bundle?) {
        super.onViewCreated(v, inState)

        viewModel.reportingState().observe(viewLifecycleOwner) { title ->
        }

        viewModel.selectedSlot.observe(viewLifecycleOwner) { slot ->
            binding.selectedSlotDate.setText(slot?.date)
        }
        // The dialog is shown on the child fragment manager under the tag slot_popup.
        binding.selectedSlotDate.setOnClickListener {
            SelectSlotsDialog.newInstance().show(childFragmentManager!!, "slot_popup")
        }


        viewModel.slotPrice.observe(viewLifecycleOwner) {
            // A null price, or a null or empty rate, hides the pricing block; otherwise both
            // values are shown, and a null calculated value is shown as empty text.
            if (it?.rate.isNullOrEmpty()) {
                binding.pricingInfo.hide()
            } else {
                binding.pricingInfo.show()
                binding.priceRate.setText(it?.rate ?: "")
                binding.priceCalculated.setText(it?.calculated ?: "")
            }

        }

        binding.turnoverQuestionRecycler.isNestedScrollingEnabled = false
        binding.turnoverQuestionRecycler.adapter = formQuestionAdapter
        // The listener removes itself on its first call, so only the first layout change after
        // this point triggers a height sync.
        binding.turnoverQuestionRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                requireParentFragment().view
                    ?.findViewById<MultiStepFormLayoutV2>(R.id.turnover_form)?.scheduleHeightSync()
            }
        })

        // Each emitted list of rows replaces what the adapter shows.
        viewModel.questionRows().observe(viewLifecycleOwner) { btn ->
            formQuestionAdapter.submitList(btn)
        }

        // Posting runs this sync later on the view's message queue rather than during
        // onViewCreated.
        binding.root.post {
            requireParentFragment().view
                ?.findViewById<MultiStepFormLayoutV2>(R.id.turnover_form)?.scheduleHeightSync()
        }
        // Reads the root's layoutTransition directly, so the root layout must have one; the sync
        // runs each time an animated child change ends.
        binding.root.layoutTransition.addTransitionListener(object: LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
            }

            override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                requireParentFragment().view
                    ?.findViewById<MultiStepFormLayoutV2>(R.id.turnover_form)?.scheduleHeightSync()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
