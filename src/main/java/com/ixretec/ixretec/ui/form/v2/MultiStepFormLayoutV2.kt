/*
 * A ConstraintLayout that runs a multi-step form inside a pager whose swiping is turned off, so
 * the step changes only through the next, back and submit buttons, goToStep, advanceOrSubmit or
 * state restore. Next and submit first hand a validation listener to the current step host. On
 * success, NextStepAction moves the pager forward or SubmitAction calls the StepListener's
 * onSubmit. currentStepPosition is the shared cursor that every action reads and that instance
 * state saves. stepAdapter must be set before any navigation, because most paths dereference it
 * with !!.
 */
package com.ixretec.ixretec.ui.form.v2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.view.ProgressStepper
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import app.binding.MultiStepFormBinding
import app.ui.view.hide
import app.ui.view.show
import ui.form.FormStepAdapter
import ui.form.FormStepHost

/*
 * Class which simplifies the usage of multi step form
 * The class requires adapter which contains fragments with view and validation classes
 * Class handles the transitions through steps.
 */

class MultiStepFormLayoutV2(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Inflated and attached to this layout before the init block runs, so every view the init
     * block wires up already exists.
     */
    private val binding: MultiStepFormBinding = MultiStepFormBinding.inflate(LayoutInflater.from(context), this, true)

    var confirmButtonText: CharSequence? = null
        set(value) {
            field = value
            // Only the submit button gets this text, and that button is visible only on the last
            // step.
            binding.submitButton.text = value
        }

    var stepAdapter: FormStepAdapter? = null
        set(value) {
            field = value
            binding.formStepPager.setAdapter(value)
            // Keeps pages within ten positions of the current one alive, so nearby step fragments
            // keep their views while the user moves between steps.
            binding.formStepPager.offscreenPageLimit = 10
            // Setting null throws here, after the pager has already received the null adapter.
            binding.stepIndicator.setupWithViewPager(binding.formStepPager, value!!.getShortStepNames())
            // A full data change from the adapter rebuilds the title for the current step.
            value.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    updateStepTitle()

                }
            })
        }

    /**
     * The no-op default lets the layout call the callbacks without null checks.
     */
    var listener: StepListener = StepListener.getNoOpListener()
    /**
     * Assigning this directly does not move the pager; only goToStep, the step actions and restore
     * also call setCurrentItem.
     */
    var currentStepPosition = 0

    /**
     * Re-evaluated on every read, so it follows currentStepPosition. It is nullable and throws if
     * no adapter is set.
     */
    private val currentStep get() = stepAdapter!!.getStepHost(currentStepPosition)

    init {
        // With user input off, the page can change only through setCurrentItem calls in this
        // class.
        binding.formStepPager.isUserInputEnabled = false
        binding.nextButton.setOnClickListener {
            validateAndNext()
        }
        binding.backButton.setOnClickListener { goBack() }
        binding.submitButton.setOnClickListener {
            validateAndSubmit()
        }
        setConfirmButtonText(R.string.save)
        binding.formStepPager.registerOnPageChangeCallback(PageChangeListener(this))
    }

    /**
     * With 4 steps, only position 3 is last. With an empty adapter the target is -1, so no
     * position counts as last.
     */
    private fun isLastStep(position: Int): Boolean = position == stepAdapter!!.itemCount - 1

    private fun validateAndSubmit() {
        validateStep(currentStep, object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                SubmitAction().submit()
            }

            // A failed validation does nothing here, so the form stays on the current step.
            override fun onValidationFailed(errors: MutableList<ValidationError>?) {

            }
        })
    }

    private fun validateAndNext() {
        validateStep(currentStep, object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                NextStepAction().moveNext()
            }

            override fun onValidationFailed(errors: MutableList<ValidationError>?) {

            }
        })
    }

    /**
     * Updates buttons and listener
     */
    internal fun updatePage(position: Int, smooth: Boolean) {
        // With 3 steps, position 0 shows only next, position 1 shows next and back, and position 2
        // shows back and submit. A single step is both first and last.
        val isLast = isLastStep(position)
        val isFirst = position == 0

        binding.nextButton.visibility = if (isLast) View.GONE else View.VISIBLE
        binding.backButton.visibility = if (isFirst) View.GONE else View.VISIBLE
        binding.submitButton.visibility = if (isLast) View.VISIBLE else View.GONE

        listener.onStepChanged(position)
        stepAdapter!!.getStepHost(position)?.clearValidation()
        // The title and header read currentStep, which comes from currentStepPosition rather than
        // position, so they match the new page only when the cursor was updated first, as the
        // actions and goToStep do.
        updateStepTitle()
        updateHeader()
        // Resets the scroll so each step starts at its top.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * This only registers the listener with the host. If the step is null, neither callback ever
     * runs and the button press has no effect.
     */
    private fun validateStep(step: FormStepHost?, listener: Validator.ValidationListener) {
        step?.addValidationListener(listener)
    }

    fun goToStep(position: Int) {
        // Out-of-range targets are ignored. For example, with 3 steps, goToStep(3) returns without
        // changes.
        if (position < 0 || position >= stepAdapter!!.itemCount) return
        // The cursor is updated before the page changes, so anything that reads currentStep during
        // the change sees the target step.
        currentStepPosition = position
        binding.formStepPager.setCurrentItem(position, true)
    }

    interface StepListener {
        companion object Defaults {
            private val NO_OP = object : StepListener {
                override fun onStepChanged(position: Int) {}
                override fun onSubmit() {}
            }

            fun getNoOpListener() = NO_OP
        }

        fun onStepChanged(position: Int)
        fun onSubmit()
    }

    abstract inner class StepAction
    inner class SubmitAction : StepAction() {
        fun submit() {
            listener.onSubmit()
        }
    }

    inner class NextStepAction : StepAction() {
        fun moveNext() {
            // On the last step, for example position 2 of 3, the cursor stays where it is.
            if (currentStepPosition >= stepAdapter!!.itemCount - 1) return
            currentStepPosition++
            binding.formStepPager.setCurrentItem(currentStepPosition, true)
        }
    }

    inner class PreviousStepAction : StepAction() {
        fun movePrevious() {
            if (currentStepPosition <= 0) return
            currentStepPosition--
            binding.formStepPager.setCurrentItem(currentStepPosition, true)
        }
    }

    /**
     * Resizes the pager to the measured height of the current step's view.
     */
    fun scheduleHeightSync() {
        val adapter = stepAdapter
        if (adapter != null) {
            val fragment = adapter.getStepFragment(currentStepPosition)
            val fragmentView = fragment?.view
            if (fragmentView != null) {
                fragmentView.post {
                    // Measuring with the exact current width and an unspecified height makes the
                    // view report the full height of its content. The post defers this work to a
                    // later pass of the main thread.
                    fragmentView.measure(View.MeasureSpec.makeMeasureSpec(
                        fragmentView.width,
                        View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED))

                    val pager = binding.formStepPager
                    val measuredHeight = fragmentView.measuredHeight
                    // The layout params are reassigned only when the height really differs, which
                    // avoids a needless relayout.
                    if (pager.layoutParams.height != measuredHeight) {

                        // The cast requires the pager's parent to use LinearLayout params; any
                        // other parent throws here.
                        val params = pager.layoutParams as LinearLayout.LayoutParams;
                        params.height = measuredHeight
                        pager.layoutParams = params;
                    }
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.show()
            binding.formLinearLayout.hide()
        } else {
            binding.progressBar.hide()
            binding.formLinearLayout.show()
        }
    }

    private fun updateHeader() {
        // The header area is emptied each time. A step that returns no header view leaves the area
        // hidden.
        currentStep?.let { step ->
            binding.headerArea.removeAllViews()
            val headerView = step.createStepView(binding.headerArea)
            if (headerView == null) {
                binding.headerArea.hide()
            } else {
                binding.headerArea.addView(headerView)
                binding.headerArea.show()
            }
        }
    }


    fun updateStepTitle() {
        // Title priority: the error formatter first, then reporting-state LiveData, then title
        // LiveData, and finally the string resource stepIndex. LiveData sources are observed with
        // the step as the lifecycle owner, so the step must be a Fragment.
        currentStep?.let { step ->
            val formatterFunction = step.errorFormatter
            if (formatterFunction != null)
                binding.formStepTitle.text = formatterFunction(context)
            else {
                val liveData = step.reportingStateLive
                if (liveData != null) {
                    liveData?.observe(step as Fragment) { title ->
                        binding.formStepTitle.text = title?.format(context)
                    }

                } else {
                    step.titleLive?.observe(step as Fragment) {
                        binding.formStepTitle.text = it
                    } ?: run {
                        binding.formStepTitle.text = context.getString(step.stepIndex)
                    }
                }
            }
        }
    }

    fun getProgressBar(): ProgressBar {
        return binding.progressBar
    }

    fun getStepIndicator(): ProgressStepper {
        return binding.stepIndicator
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        run {
            // Expects the Bundle built by onSaveInstanceState; any other state type fails this
            // cast.
            val bundle: Bundle = state as Bundle
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            currentStepPosition = bundle.getInt("selectedPage", 0)
            // Restores the page without animation, after setting the cursor, so both stay in sync.
            binding.formStepPager.setCurrentItem(currentStepPosition, false)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The keys must match those read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("selectedPage", currentStepPosition)
        return bundle;
    }

    fun setConfirmButtonText(resId: Int) {
        confirmButtonText = context.getString(resId)
    }

    fun goBack() {
        PreviousStepAction().movePrevious()
    }

    fun advanceOrSubmit() {
        // Lets callers trigger the same validated step as the visible button, whether that is next
        // or submit.
        if (isLastStep(currentStepPosition)) validateAndSubmit()
        else validateAndNext()
    }
}
