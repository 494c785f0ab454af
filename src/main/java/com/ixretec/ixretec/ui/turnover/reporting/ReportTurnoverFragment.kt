/*
 * Runs a multi-step turnover report form: the report named by the navigation argument is loaded
 * into TurnoverReportingViewModel, and its scheme is handed to the pager adapter that builds the
 * steps. Confirming first uploads attached files through SurveyAnswerHandler and
 * UploaderViewModel, and the upload listener's completion callback then submits the report. A
 * successful submission is published to the nav-graph-scoped ReportEventViewModel before
 * navigating up. The toolbar home button and system back share one path, which asks for
 * confirmation while unsaved changes exist.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.TurnoverFormBinding2
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.form.MultiStepFormLayout
import com.ixretec.ixretec.ui.turnover.ReportEventViewModel
import com.ixretec.ixretec.ui.uploader.UploaderViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.common.FormHolder
import dagger.hilt.android.AndroidEntryPoint
import form.SurveyAnswerHandler
import javax.inject.Inject
import app.ui.view.viewBinding

@AndroidEntryPoint
class ReportTurnoverFragment : ReportTurnoverFragmentBase(R.layout.turnover_fragment_reporting), FormHolder {

    /**
     * Created in onCreate, so it outlives a single view and is attached again to each new form
     * view in onViewCreated.
     */
    private lateinit var formStepAdapter: TurnoverReportingPagerAdapter

    private lateinit var formHandler: SurveyAnswerHandler

    private val binding : TurnoverFormBinding2 by viewBinding(TurnoverFormBinding2::bind)

    val args : ReportTurnoverFragmentArgs by navArgs()

    val reportingViewModel : TurnoverReportingViewModel by viewModels()

    private val uploaderViewModel : UploaderViewModel by viewModels()

    /**
     * Scoped to the nav_turnover graph, so the value set here stays readable by other destinations
     * in that graph after this fragment is popped.
     */
    private val reportEventViewModel : ReportEventViewModel by hiltNavGraphViewModels(R.id.nav_turnover)

    @Inject
    lateinit var analytics: FirebaseAnalytics
    /**
     * Reads the view binding, so it is only valid between onViewCreated and onDestroyView.
     */
    override val form: MultiStepFormLayout get() {
        return binding.turnoverForm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formStepAdapter = TurnoverReportingPagerAdapter(childFragmentManager, requireContext())
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.appBar.toolbar)

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.sc_x)
        (activity as AppCompatActivity).supportActionBar!!.setTitle("")

        // Bound to viewLifecycleOwner, so it is removed with the view. Being enabled, it takes
        // every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })

        // openReportId must be set, or !! throws here. The second argument is true only on first
        // creation, not when the fragment is restored from saved state.
        val reportIdentifier = args.openReportId!!
        reportingViewModel.loadReport(reportIdentifier, savedInstanceState == null)

        binding.turnoverForm.confirmButtonText = getString(R.string.save)
        binding.turnoverForm.stepAdapter = formStepAdapter
        binding.turnoverForm.listener = object : MultiStepFormLayout.StepListener {
            // Step indices map to screen names, and each change logs two events. For example, step
            // 1 logs a screen_view with report_turnover_questions and also an event named
            // report_turnover_questions. Any index above 2 logs report_turnover_undefined.
            override fun onStepChanged(step: Int) {
                val screenName =
                    when(step){
                        0 -> "report_turnover_turnover"
                        1 -> "report_turnover_questions"
                        2 -> "report_turnover_confirm"
                        else -> "report_turnover_undefined"
                    }
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
                analytics.logEvent(screenName, null)
            }

            override fun onConfirm() {
                analytics.logEvent("report_turnover_submit", null)
                uploadAnswers()
            }

            override fun onSecondary() {
                super.onSecondary()
            }

        }

        // Must be assigned before onConfirm can call uploadAnswers, because the field is lateinit.
        formHandler = SurveyAnswerHandler(reportingViewModel, childFragmentManager)

        // A report or scheme that is still null leaves the adapter unchanged until a later
        // emission carries a scheme.
        reportingViewModel.openReport.observe(viewLifecycleOwner) {
            val scheme = it?.scheme
            if (scheme != null) {
                formStepAdapter.setScheme(scheme)
            }
        }

        reportingViewModel.period2.observe(viewLifecycleOwner) {
            if (it != null && it.isOngoing()) {
                // Limited to first creation, so a configuration change does not show the
                // ongoing-period dialog again.
                if (savedInstanceState == null) {
                    MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.turnover_reporting_ongoing)
                            .setPositiveButton(R.string.ok) { _, _ -> }
                            .show()

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackRequested()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Choosing OK discards the edits: uploadInProgress is cleared and the fragment leaves without
     * saving. Without unsaved changes it leaves at once.
     */
    private fun onBackRequested() {
        if (reportingViewModel.hasUnsavedChanges()) {
            MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.go_back_confirm_changes)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        reportingViewModel.uploadInProgress = false
                        findNavController().navigateUp()
                    }
                    .setNegativeButton(R.string.back, null)
                    .show()
        }
        else {
            findNavController().navigateUp()
        }
    }

    private fun uploadAnswers() {
        binding.turnoverForm.showProgress(true)
        // account must already hold a value, or !! throws. Its active company is passed along with
        // the upload.
        formHandler.uploadFiles(
                this,
                uploaderViewModel,
                binding.turnoverForm.progressBar,
                reportingViewModel.account.value!!.activeCompany,
            object : SurveyAnswerHandler.UploadListener {
                override fun onComplete() {
                    submitReport()
                }

                // The report is not submitted when the upload fails. The progress indicator is
                // hidden so the user can confirm again.
                override fun onError() {
                    binding.turnoverForm.showProgress(false)
                    Toast
                        .makeText(context, R.string.snackbar_upload_error, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onLoading() {
                    binding.turnoverForm.showProgress(true)
                }
            }
        )
    }

    fun submitReport() {
        // Each call observes a new LiveData from the view model, tied to the view lifecycle, so
        // the observer stops when the view is destroyed.
        reportingViewModel.submitReport().observe(viewLifecycleOwner, object: ResourceObserver<Resource<TurnoverReport>>(){
            override fun onError(resource: Resource<TurnoverReport>) {
                binding.turnoverForm.showProgress(false)
                showResourceError(resource)
            }

            override fun onLoading(resource: Resource<TurnoverReport>) {
                binding.turnoverForm.showProgress(true)
            }

            override fun onSuccess(resource: Resource<TurnoverReport>) {
                val report = resource.data
                // The report is set on the shared view model before navigateUp, so it is already
                // available when the previous destination resumes.
                reportEventViewModel.reportEvent.value = report
                findNavController().navigateUp()
            }
        })
    }

    fun showError(errorType: Resource.ErrorType) {
        // SERVER_ERROR gets the server message, and every other error type shows the network
        // message.
        val message = when (errorType) {
            Resource.ErrorType.SERVER_ERROR -> R.string.snackbar_server_error
            else -> R.string.error_network
        }
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    fun showResourceError(resource: Resource<TurnoverReport>) {
        // Error resources are expected to carry an error object, or !! throws.
        val error = resource.error!!
        showError(error.errorType)
    }
}
