/*
 * Hosts the multi-step issue form and logs analytics for each step the user views. On confirm, it
 * uploads the selected attachments and the optional profile image while a horizontal progress
 * dialog shows. It then sorts the uploaded files back into the view model, updates the account and
 * submits the issue. On success it finishes the activity with RESULT_OK. onCreate must build the
 * step adapter and onViewCreated must create the dialog before any upload can run.
 */
package app.peldarel

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.form.MultiStepFormLayout
import com.ixretec.ixretec.ui.issuereporting.write.PeldaRelViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.common.FormHolder
import app.upload.IssueUploader
import upload.UploadResult
import com.ixretec.ixretec.api.model.File
import javax.inject.Inject

class PeldaRelFragment : BaseFragment(), FormHolder {

    lateinit var formStepAdapter: FormStepAdapter
    @Inject lateinit var uploader: IssueUploader
    @Inject lateinit var analytics: FirebaseAnalytics

    /**
     * Created in onViewCreated, so uploadAttachments must not run before the view exists.
     */
    lateinit var progress: ProgressDialog

    companion object {
        fun newInstance() = PeldaRelFragment()
    }

    /**
     * Holds the selections, the company and the uploaded files that submitIssue sends.
     */
    val viewModel by viewModels<PeldaRelViewModel>()

    // The views of create_issue
    private val issue_form get() = requireView().findViewById<MultiStepFormLayout>(R.id.issue_form)
    /**
     * Each access looks the view up again through requireView, so it only works while the view
     * exists.
     */
    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)

    override val form: MultiStepFormLayout get() = issue_form

    private fun uploadAttachments() {
        // toMutableList copies the list, so adding the profile item leaves the view model's list
        // unchanged. A null selection becomes an empty list.
        val items = (viewModel.selectedItems?.toMutableList() ?: arrayListOf())

        // the profile image item is uploaded together with the attachments
        if (viewModel.selectedItem != null) {
            items.add(viewModel.selectedItem!!)
        }

        // The extra unit beyond the item count is filled in when the submission succeeds. For
        // example, two attachments plus a profile image give a max of 4.
        progress.max = items.size + 1
        progress.isIndeterminate = false
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progress.setProgressNumberFormat(null)
        progress.show()
        // The company must already have a value, or !! throws before anything is uploaded.
        val companyId = viewModel.company.value!!.id
        uploader.upload(items, companyId, object : IssueUploader.UploadCallback {
            override fun onFailure(endPath: String?, reason: Exception?) {
                progress.dismiss()
                Snackbar.make(toolbar, R.string.snackbar_upload_error,
                    Snackbar.LENGTH_LONG).show()
            }

            override fun onSuccess(uploadedFiles: MutableList<UploadResult>) {
                // separate out attachments from profile image
                val attachments = ArrayList<File>()
                for (uploadedFile in uploadedFiles) {
                    // Only the file whose source equals the selected profile item becomes the
                    // profile image. Every other uploaded file counts as an attachment.
                    if (viewModel.selectedItem == uploadedFile.attachment) {
                        viewModel.profileImage = uploadedFile.file
                    } else {
                        attachments.add(uploadedFile.file)
                    }
                }
                // Replaces any earlier attachments outright, even with an empty list.
                viewModel.attachments = attachments

                // Runs before the submission and is not awaited here.
                viewModel.updateAccount()

                // now submit the issue
                viewModel.submitIssue().observe(viewLifecycleOwner,
                    object : ResourceObserver<Resource<IssueV2?>>() {
                        override fun onError(resource: Resource<IssueV2?>) {
                            progress.dismiss()
                            viewModel.submitIssue().removeObservers(activity!!)
                            showResourceError(resource)
                        }

                        override fun onSuccess(resource: Resource<IssueV2?>) {
                            // Fills the bar to its max before the dialog closes.
                            progress.progress = progress.max
                            progress.dismiss()
                            viewModel.submitIssue().removeObservers(activity!!)
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }

                        // Loading updates are ignored, so the dialog simply stays up.
                        override fun onLoading(resource: Resource<IssueV2?>) {
                        }
                    })
            }

            override fun onProgress(percent: Int) {
                progress.progress = percent
            }
        })
    }

    /**
     * Only SERVER_ERROR gets its own message; every other error type shows the network message.
     */
    fun showError(errorType: Resource.ErrorType) {
        val message = when (errorType) {
            Resource.ErrorType.SERVER_ERROR -> R.string.snackbar_server_error
            else -> R.string.error_network
        }
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    fun showResourceError(resource: Resource<*>) {
        // Assumes the resource carries an error; !! throws otherwise.
        showError(resource.error!!.errorType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child fragment manager makes the step fragments belong to this fragment.
        formStepAdapter = FormStepAdapter(childFragmentManager, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.create_issue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = ProgressDialog(activity).apply {
            setMessage(resources.getString(R.string.sending))
        }
        issue_form.stepAdapter = formStepAdapter
        issue_form.confirmButtonText = getString(R.string.report_issue_submit)
        issue_form.listener = object : MultiStepFormLayout.StepListener {
            override fun onStepChanged(step: Int) {
                // These step numbers match the adapter positions: 0 is category, 1 is details and
                // 2 is contact info.
                val event = when (step) {
                    0 -> "report_issue_select_category"
                    1 -> "report_issue_details"
                    2 -> "report_issue_contact_info"
                    else -> "report_issue_undefined"
                }

                // Each step change logs two events: a screen view carrying the step's name, and a
                // custom event with that same name.
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to event))
                analytics.logEvent(event, null)

            }

            override fun onConfirm() {
                analytics.logEvent("report_issue_send", null)
                // The issue is only submitted from the upload's success callback.
                uploadAttachments()
            }
        }
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.sc_x)
        (activity as AppCompatActivity).supportActionBar!!.setTitle("")
    }
}
