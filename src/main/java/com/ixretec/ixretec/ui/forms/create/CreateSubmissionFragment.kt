/*
 * Shows a two-step form (questions, then confirmation) for creating a submission to the form whose
 * id comes in the navigation arguments, and keeps the form hidden until the view model's forms
 * flow emits. Back presses and the toolbar's up button step back through the form and then leave,
 * asking first when there are unsaved changes. Submitting calls the view model's createSubmission
 * and observes the returned resource. On success it stores the submission in a view model shared
 * across the nav_forms graph and pops back; on error it shows a snackbar. Screen views, step
 * changes and submits are logged to analytics.
 */
package com.ixretec.ixretec.ui.forms.create

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import app.binding.SubmissionFormBinding
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.SurveyAnswerHandler
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import ui.form.FormStepAdapter
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateSubmissionFragment : HiltBaseFragment(R.layout.requests_fragment_create_submission) {
    val viewModel: CreateSubmissionViewModel by viewModels()

    /**
     * Scoped to the nav_forms graph, so it outlives this fragment; startSubmit writes the created
     * submission into it before popping back.
     */
    private val formViewModel: RequestSubmissionViewModel2 by hiltNavGraphViewModels(R.id.nav_forms)

    val args by navArgs<CreateSubmissionFragmentArgs>()
    private val binding by viewBinding(SubmissionFormBinding::bind)

    /**
     * Built in onViewCreated from the view model and the child fragment manager, so it is null
     * until then.
     */
    private var stepAdapter: SurveyAnswerHandler? = null

    @Inject lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prepare for shared element transition
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            // When the container transform ends, the form is asked to sync its height to the
            // settled bounds.
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    binding.submissionForm.scheduleHeightSync()
                }
            })
        }
        // The shared-element enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()

        activity?.apply {
            onBackPressedDispatcher.addCallback(this@CreateSubmissionFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Past the first step, back moves one step back inside the form.
                    if (binding.submissionForm.currentStepPosition != 0) {
                        binding.submissionForm.goBack()
                    } else {
                        // Disabling first stops the re-dispatched back press from reaching this
                        // callback again, so the next callback or the activity's default handles
                        // it.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button, shown as a close icon, goes straight to the unsaved-changes check and
        // does not step back through the form.
        return if (item.itemId == android.R.id.home) {
            goBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun goBack() {
        // With unsaved changes, OK clears the flag and then pops, while the negative button only
        // dismisses the dialog.
        if (viewModel.hasUnsavedChanges()) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.go_back_confirm_changes)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.setHasUnsavedChanges(false)
                    findNavController().popBackStack()
                }
                .setNegativeButton(R.string.back, null).show()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen view with the same
        // form id.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "create_submission",
            FirebaseAnalytics.Param.ITEM_ID to args.formId
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A form id of 7 gives the name form_7, which the shared-element transform uses to match
        // this root with the view it animates from.
        ViewCompat.setTransitionName(binding.root, "form_${args.formId}")
        (requireView() as ViewGroup).layoutTransition?.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int,
            ) {}

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int,
            ) {
                binding.submissionForm.scheduleHeightSync()
            }
        })
        returnTransition = androidx.transition.Slide()
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.appBar.toolbar)
            // Uses the toolbar just installed by setSupportActionBar, with an empty title.
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.sc_x)
                title = ""
            }
        }

        // Bound to the view lifecycle and added after the callback from onCreate. The dispatcher
        // runs later callbacks first, so while the view exists this one handles back, and step 0
        // goes through the unsaved-changes check.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.submissionForm.currentStepPosition != 0) {
                    binding.submissionForm.goBack()
                } else {
                    goBack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Stays hidden until the forms flow emits; onFormLoaded shows it for any value, null
        // included.
        binding.submissionForm.hide()
        viewModel.selectForm(args.formId)

        fun onFormLoaded(form: RequestForm?) {
            binding.submissionForm.show()
        }

        binding.submissionForm.getStepIndicator().hide()
        binding.submissionForm.setConfirmButtonText(R.string.submit_form)
        // Two steps: index 0 is the questions step and 1 the confirmation step, and any other
        // index also gets a questions step. The title lambda returns an empty string for every
        // step.
        binding.submissionForm.stepAdapter = FormStepAdapter(
            this,
            2,
            { when (it) {
                0 -> QuestionsStepFragment()
                1 -> ConfirmStepFragment()
                else -> QuestionsStepFragment()
            } },
            { "" }
        )
        viewModel.forms.asLiveData().observe(viewLifecycleOwner) { form -> onFormLoaded(form) }
        binding.submissionForm.listener = object : MultiStepFormLayoutV2.StepListener {
            // Step 0 and 1 map to their own event names and any other step to an undefined name;
            // is_edit is true whenever a submissionId argument was passed.
            override fun onStepChanged(step: Int) {
                analytics.logEvent(
                    when (step) {
                        0 -> "create_submission_questions"
                        1 -> "create_submission_confirm"
                        else -> "create_submission_undefined"
                    },
                    bundleOf(
                        FirebaseAnalytics.Param.ITEM_ID to args.formId,
                        "is_edit" to (args.submissionId != null),
                    )
                )
            }

            override fun onSubmit() {
                analytics.logEvent("create_submission_submit", null)
                startSubmit()
            }
        }

        stepAdapter = SurveyAnswerHandler(viewModel, childFragmentManager)
    }

    private fun startSubmit() {
        // Loading is shown before the request starts, so the form is busy even before the first
        // resource arrives.
        binding.submissionForm.setLoading(true)
        val result = viewModel.createSubmission()
        result.observe(viewLifecycleOwner, object : ResourceObserver<Resource<RequestSubmission?>>() {
            override fun onSuccess(resource: Resource<RequestSubmission?>?) {
                // The resource is asserted non-null, and its data, which may be null, is handed to
                // the graph-scoped view model before leaving the screen.
                formViewModel.submission.value = resource!!.data
                findNavController().popBackStack()
            }

            override fun onError(resource: Resource<RequestSubmission?>?) {
                // Loading is cleared so the user can retry from the same form.
                binding.submissionForm.setLoading(false)
                handleResult(resource!!)
            }

            override fun onLoading(resource: Resource<RequestSubmission?>?) {
                binding.submissionForm.setLoading(true)
            }
        })
    }

    fun handleResult(resource: Resource<RequestSubmission?>) {
        // Only an error resource is passed here, and its error is asserted non-null.
        showError(resource.error!!.errorType)
    }

    fun showError(errorType: Resource.ErrorType) {
        // SERVER_ERROR gets the server message, and every other error type falls back to the
        // network message.
        val resId = when (errorType) {
            Resource.ErrorType.SERVER_ERROR -> R.string.snackbar_server_error
            else -> R.string.error_network
        }
        // If the view is already gone, no snackbar is shown.
        view?.let { Snackbar.make(it, resId, Snackbar.LENGTH_LONG).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
