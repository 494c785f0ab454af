/*
 * Hosts a multi-step form in a view pager, with next, previous, confirm and secondary buttons
 * whose visibility follows the current step position. The next, confirm and secondary actions
 * first validate the current StepFragment through a Validator.ValidationListener. Only when
 * validation succeeds does the matching inner action move the pager or call the StepListener.
 * goToStep moves the pager, sets button visibility, notifies the listener and the step, and
 * refreshes the title. stepAdapter must be set before any navigation, because most members
 * dereference it with !!. currentStepPosition survives instance-state save and restore.
 */
package com.ixretec.ixretec.ui.form

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.MultiStepFormBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import form.StepAdapter
import form.StepFragment

class MultiStepFormLayout(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {
    /**
     * Host callbacks. onStepChanged runs after every goToStep, onConfirm after the last step
     * validates, and onSecondary after the secondary button validates. onSecondary has an empty
     * default, so hosts may leave it out.
     */
    interface StepListener {
        fun onStepChanged(position: Int)

        fun onConfirm()

        fun onSecondary() {
        }

        companion object {
            /**
             * No-op listener used until a host assigns one, so listener calls never need a null
             * check.
             */
            val DEFAULT: StepListener = object : StepListener {
                override fun onStepChanged(position: Int) {
                }

                override fun onConfirm() {
                }
            }
        }
    }

    /**
     * Inflating with attach set to true adds the layout as a child at once. The init block runs
     * after this initializer, so the buttons exist when it wires their click listeners.
     */
    private val binding: MultiStepFormBinding = MultiStepFormBinding.inflate(
        LayoutInflater.from(getContext()),
        this, true
    )

    var stepAdapter: StepAdapter? = null
        set(stepAdapter) {
            // Assigning null throws at the !! below, so the adapter can be replaced but not
            // cleared.
            field = stepAdapter
            binding.viewPager.setAdapter(stepAdapter!!.getPagerAdapter())
            // Keeps up to ten pages on each side of the current one alive, so step fragments and
            // their entered values survive paging.
            binding.viewPager.setOffscreenPageLimit(10)
            // Defers the first goToStep until the pager has laid out, then removes itself so it
            // runs only once. This applies a position set earlier, such as one restored from
            // state.
            binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    goToStep(currentStepPosition, false)
                }
            })
            // Refreshes the title whenever the pager adapter reports a data change.
            stepAdapter.getPagerAdapter().registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    super.onChanged()
                    updateTitle()
                }
            })
        }

    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    var listener: StepListener = StepListener.DEFAULT

    /**
     * Index of the shown step, from 0 to count minus 1. selectStep, the next and previous actions
     * and state restore change it, and each then calls goToStep.
     */
    var currentStepPosition = 0

    /**
     * Looked up from the adapter on every read, so it follows currentStepPosition. It may be null
     * when the adapter has no step at that position.
     */
    private val currentStep: StepFragment?
        get() = this.stepAdapter!!.getStep(currentStepPosition)

    /**
     * With 3 steps, only position 2 counts as last. With an empty adapter, count minus 1 is -1, so
     * no valid position is last.
     */
    private fun isLastStep(position: Int): Boolean {
        return position == this.stepAdapter!!.getCount() - 1
    }

    private fun validateAndConfirm() {
        // The step is captured once and passed both to the validator and to the listener, so the
        // success and failure callbacks reach the fragment that was validated.
        val step = this.currentStep
        validateStep(
            step,
            ConfirmValidationListener(step, this)
        )
    }

    private fun validateAndGoNext() {
        val step = this.currentStep
        validateStep(
            step,
            NextValidationListener(step, this)
        )
    }

    private fun validateAndSecondary() {
        val step = this.currentStep
        validateStep(
            step,
            SecondaryValidationListener(step, this)
        )
    }

    /**
     * With no step at the current position, nothing is validated and no listener fires, so the
     * button press has no effect.
     */
    private fun validateStep(step: StepFragment?, listener: Validator.ValidationListener) {
        if (step != null) {
            step.validate(listener)
        }
    }

    /**
     * Leaves currentStepPosition unchanged. Callers set it first so that later reads of
     * currentStep match the page shown.
     */
    private fun goToStep(position: Int, animate: Boolean) {
        binding.viewPager.setCurrentItem(position)
        val isLast = isLastStep(position)
        // On a 3-step form, position 0 shows only next. Position 1 shows previous and next.
        // Position 2 shows previous and confirm, plus secondary when hasSecondaryButton is true.
        binding.nextButton.setVisibility(if (isLast) GONE else VISIBLE)
        binding.previousButton.setVisibility(if (position == 0) GONE else VISIBLE)
        binding.confirmButton.setVisibility(if (isLast) VISIBLE else GONE)
        binding.secondaryButton.setVisibility(if (isLast && this.hasSecondaryButton) VISIBLE else GONE)
        // The listener is told before the step's onSelected and before the title is refreshed.
        listener.onStepChanged(position)
        this.stepAdapter!!.getStep(position)?.onSelected()
        updateTitle()
    }

    /**
     * Jumps to any position without validating the current step.
     */
    fun selectStep(position: Int) {
        currentStepPosition = position
        goToStep(position, false)
    }

    abstract inner class StepAction

    /**
     * Reached after the current step validates. At the last position it does nothing, so it cannot
     * move past the end.
     */
    inner class NextAction : StepAction() {
        fun run() {
            if (currentStepPosition < stepAdapter!!.getCount() - 1) {
                currentStepPosition = currentStepPosition + 1
                goToStep(currentStepPosition, true)
            }
        }
    }

    /**
     * Does nothing at position 0.
     */
    inner class PreviousAction : StepAction() {
        fun run() {
            if (currentStepPosition > 0) {
                currentStepPosition = currentStepPosition - 1
                goToStep(currentStepPosition, true)
            }
        }
    }

    fun goToPrevious() {
        // Fails early when no step adapter is set
        currentStep
        // Going back skips validation, so the user can leave a step that is still invalid.
        PreviousAction().run()
    }

    /**
     * Lets a host trigger the same path as the visible primary button: confirm on the last step,
     * next otherwise, both after validation.
     */
    fun onPrimaryAction() {
        if (this.isLastStep(this.currentStepPosition)) {
            validateAndConfirm()
        } else {
            validateAndGoNext()
        }
    }

    inner class ConfirmAction : StepAction() {
        fun run() {
            listener.onConfirm()
        }
    }

    inner class SecondaryAction : StepAction() {
        fun run() {
            listener.onSecondary()
        }
    }

    var confirmButtonText: CharSequence? = null
        set(text) {
            field = text
            binding.confirmButton.setText(text)
        }

    var secondaryConfirmButtonIcon: Drawable? = null
        set(icon) {
            field = icon
            binding.secondaryButton.setIcon(icon)
        }

    /**
     * Read only in goToStep, so a change takes effect on the next step change.
     */
    var hasSecondaryButton: Boolean = false

    /**
     * Resolves a string resource into confirmButtonText. init calls this with R.string.save, so
     * the button has a default label.
     */
    fun setConfirmButtonText(textRes: Int) {
        this.confirmButtonText = getContext().getString(textRes)
    }

    fun setSecondarySubButtonIcon(iconRes: Int) {
        this.secondaryConfirmButtonIcon = ContextCompat.getDrawable(getContext(), iconRes)
    }

    val progressBar: ProgressBar
        get() = binding.progressBar

    /**
     * Swaps the progress bar and the form so that only one of them is visible.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            show(this.progressBar)
            hide(binding.formLinearLayout)
        } else {
            hide(this.progressBar)
            show(binding.formLinearLayout)
        }
    }

    /**
     * Title sources are tried in order: the step's title provider, then its title LiveData, then
     * its string resource id.
     */
    fun updateTitle() {
        val step = this.currentStep
        step?.let {
            if (step.titleProvider() != null) {
                binding.titleView.text = step.titleProvider()!!.invoke(getContext())
            } else if (step.titleLiveData() != null) {
                val data = step.titleLiveData()
                if (data != null) {
                    // The step must be a Fragment here, since it is the lifecycle owner. Each
                    // emitted value is cast to FormattedTitle and formatted into the title view.
                    data.observe(step as Fragment, Observer { title: Any? ->
                        applyTitle(
                            title as TurnoverReportingViewModel.FormattedTitle?
                        )
                    })
                }
            } else {
                binding.titleView.text = getContext().getString(step.titleResId())
            }
        }
    }

    private fun applyTitle(title: TurnoverReportingViewModel.FormattedTitle?) {
        // A null title leaves the title view empty.
        binding.titleView.text = title?.format(getContext())
    }

    /**
     * On success the step is told first and the layout then moves forward. On failure the step
     * receives the errors and the position stays the same.
     */
    class NextValidationListener internal constructor(
        private val step: StepFragment?,
        private val layout: MultiStepFormLayout
    ) : Validator.ValidationListener {
        override fun onValidationSucceeded() {
            if (this.step != null) {
                this.step.onValidationSucceeded()
            }
            this.layout.NextAction().run()
        }

        override fun onValidationFailed(errors: List<ValidationError>?) {
            if (this.step != null) {
                this.step.onValidationFailed(errors)
            }
        }
    }

    /**
     * Same sequence as NextValidationListener, but a success ends in listener.onConfirm.
     */
    class ConfirmValidationListener internal constructor(
        private val step: StepFragment?,
        private val layout: MultiStepFormLayout
    ) : Validator.ValidationListener {
        override fun onValidationSucceeded() {
            if (this.step != null) {
                this.step.onValidationSucceeded()
            }
            this.layout.ConfirmAction().run()
        }

        override fun onValidationFailed(errors: List<ValidationError>?) {
            if (this.step != null) {
                this.step.onValidationFailed(errors)
            }
        }
    }

    /**
     * Same sequence again, ending in listener.onSecondary.
     */
    class SecondaryValidationListener internal constructor(
        private val step: StepFragment?,
        private val layout: MultiStepFormLayout
    ) : Validator.ValidationListener {
        override fun onValidationSucceeded() {
            if (this.step != null) {
                this.step.onValidationSucceeded()
            }
            this.layout.SecondaryAction().run()
        }

        override fun onValidationFailed(errors: List<ValidationError>?) {
            if (this.step != null) {
                this.step.onValidationFailed(errors)
            }
        }
    }

    /**
     * Every button except previous goes through validation first.
     */
    init {
        binding.nextButton.setOnClickListener { view: View? -> this.validateAndGoNext() }
        binding.previousButton.setOnClickListener { view: View? -> this.goToPrevious() }
        binding.confirmButton.setOnClickListener { view: View? -> this.validateAndConfirm() }
        binding.secondaryButton.setOnClickListener { view: View? -> this.validateAndSecondary() }
        setConfirmButtonText(R.string.save)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle written by onSaveInstanceState, and a state of any other type makes
        // the cast throw. goToStep is called directly, so a stepAdapter must already be set.
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("superState"))
        currentStepPosition = bundle.getInt("selectedPage", 0)
        goToStep(currentStepPosition, false)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state together with the page index, under the keys that
        // onRestoreInstanceState reads back.
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("selectedPage", currentStepPosition)
        return bundle
    }
}
