/*
 * Shows a dialog in which the user picks files through a child FilePickerFragment and uploads them
 * with the uploader. It then asks the view model to attach the uploaded files to the issue. While
 * this runs, the progress bar shows and the upload button is disabled. A failed upload or attach
 * restores both, and uploader must be assigned before the button is clicked.
 */
package app.issue.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.view.hide
import app.ui.view.show
import app.upload.IssueUploader
import upload.UploadResult
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import android.widget.Button
import android.widget.ProgressBar

class IssueAddFileDialog : BaseDialogFragment() {

    // The views of dialog_issue_add_file
    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)
    private val uploadButton get() = requireView().findViewById<Button>(R.id.uploadButton)

    /**
     * Assigned from outside after construction; clicking upload before it is set throws, as it is
     * lateinit.
     */
    lateinit var uploader: IssueUploader

    private lateinit var filePicker: FilePickerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .cloneInContext(ContextThemeWrapper(activity, R.style.Ixretec_Theme))
            .inflate(R.layout.dialog_issue_add_file, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the child fragment manager has already restored the picker, so the
        // existing one is reused rather than adding a second.
        if (childFragmentManager.findFragmentById(R.id.file_picker_fragment) == null) {
            filePicker = FilePickerFragment.newInstance(
                layout = FilePickerFragment.LayoutManager.LINEAR,
                orientation = FilePickerFragment.PickerOrientation.HORIZONTAL,
                imagesOnly = false,
                allowMultiple = true,
                buttonTxt = R.string.select
            )

            childFragmentManager
                .beginTransaction()
                .add(R.id.file_picker_fragment, filePicker, FilePickerFragment::class.java.simpleName)
                .commit()
        } else {
            filePicker = childFragmentManager.findFragmentById(R.id.file_picker_fragment) as FilePickerFragment
        }

        uploadButton.setOnClickListener { v -> onUploadClicked(v) }
    }

    private fun onUploadClicked(view: View) {
        // With no files selected the click does nothing.
        if (filePicker.getFiles().isNotEmpty()) {
            progressBar.show()
            uploadButton.isEnabled = false

            val files = filePicker.getFiles()
            // Needs the issue resource already loaded with data; the company id comes from that
            // issue.
            val companyId = viewModel.issue.value!!.data!!.company.id

            uploader.upload(files, companyId, object : IssueUploader.UploadCallback {
                override fun onFailure(endPath: String?, reason: Exception?) {
                    // The upload can finish after the view is destroyed, so UI updates are skipped
                    // then.
                    if (this@IssueAddFileDialog.view == null) return
                    progressBar.hide()
                    uploadButton.isEnabled = true
                    // view here is the clicked button passed to onUploadClicked, which Snackbar
                    // uses to find its parent.
                    Snackbar.make(view, R.string.snackbar_upload_error, Snackbar.LENGTH_LONG).show()
                }

                override fun onProgress(percent: Int) {

                }

                override fun onSuccess(uploadedFiles: MutableList<UploadResult>) {
                    if (this@IssueAddFileDialog.view == null) return
                    // Store file ids on issue
                    val attachments = uploadedFiles.map { v -> v.file }
                    // Observing with viewLifecycleOwner stops updates once the view goes away;
                    // each state is forwarded to observer when it is set.
                    viewModel.attachFiles(attachments).observe(viewLifecycleOwner, object : ResourceObserver<Resource<Void?>>() {
                        override fun onSuccess(resource: Resource<Void?>?) {
                            observer?.onSuccess(resource)
                        }

                        override fun onLoading(resource: Resource<Void?>?) {
                            observer?.onLoading(resource)
                        }

                        // Only errors re-enable the button, so after a successful attach it stays
                        // disabled.
                        override fun onError(resource: Resource<Void?>?) {
                            observer?.onError(resource)
                            uploadButton.isEnabled = true
                            progressBar.hide()
                        }
                    })
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The issue id travels in the arguments under the key "issueId", so it survives
         * recreation.
         */
        fun newInstance(issueId: String): IssueAddFileDialog {
            val fragment = IssueAddFileDialog()
            val args = Bundle()
            args.putString("issueId", issueId)
            fragment.arguments = args
            return fragment
        }
    }
}
