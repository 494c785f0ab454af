/*
 * Drives a multi-step screen for writing a message: pick a channel, pick a type, compose, then
 * send now or at a scheduled time. The form layout gets its steps from a pager adapter and reports
 * step changes, confirm and secondary clicks to a listener set here. MessageWriteViewModel holds
 * the shared message, channel, company and selected attachments. Sending first uploads the
 * attachments, then puts the resulting files on the message and asks the view model to send it.
 */
package com.ixretec.ixretec.ui.message_write

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.form.MultiStepFormLayout
import com.ixretec.ixretec.util.MsgTypeResources
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Calendar
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import app.upload.IssueUploader
import upload.UploadResult
import app.ui.common.FormHolder

class MessageWriteFragment2 : MessageWriteBaseFragment(R.layout.create_message), FormHolder {

    private val viewModel by viewModels<MessageWriteViewModel>()
    lateinit var formStepAdapter: MessageWritePagerAdapter
    lateinit var uploader: IssueUploader
    lateinit var progress: ProgressDialog
    lateinit var analytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate from the fragment's arguments, so it already exists
        // when onViewCreated hands it to the form.
        formStepAdapter = MessageWritePagerAdapter(childFragmentManager, requireContext(), arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = ProgressDialog(activity)
        progress.setMessage(resources.getString(R.string.sending))

        // With no message the button shows the generic send label; otherwise the message type
        // label, lower-cased, is put into send_msg_type.
        viewModel.getMessage().observe(viewLifecycleOwner, Observer{
            if(it == null){
                form.confirmButtonText = getString(R.string.msg_send)
            } else {
                form.confirmButtonText = getString(R.string.send_msg_type, MsgTypeResources.messageLabel(requireContext(), it).toLowerCase())
            }

        })

        form.stepAdapter = formStepAdapter
        // Sets the generic label at once; the observer above replaces it whenever the message
        // LiveData emits.
        form.confirmButtonText = getString(R.string.msg_send)

        form.listener = object : MultiStepFormLayout.StepListener{
            override fun onStepChanged(step: Int) {
                // Indices 0 to 2 match the three form steps; any other index is logged as
                // undefined.
                val screenName = when(step){
                    0 -> "write_message_select_channel"
                    1 -> "write_message_select_type"
                    2 -> "write_message_compose"
                    else -> "write_message_undefined"
                }
                // Each step change logs two events: a standard screen view with the name as a
                // parameter, and a custom event named after the screen.
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to screenName
                ))
                analytics.logEvent(screenName, null)
            }

            override fun onConfirm() {
                analytics.logEvent("write_message_send", null)
                sendMessage()
            }

            // Opens the schedule dialog under the tag "dialog", with schedule as the callback that
            // receives the chosen Calendar.
            override fun onSecondary() {
                // schedule message
                ScheduleDialogFragment.newInstance(::schedule).show(childFragmentManager, "dialog")
            }
        }
        // a schedule dialog restored with the screen (rotation) gets its listener again
        (childFragmentManager.findFragmentByTag("dialog") as? ScheduleDialogFragment)?.setDateListener(::schedule)

        // The layout's toolbar becomes the action bar, with a close icon as home and an empty
        // title; the cast requires an AppCompatActivity host.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
        (this.activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (this.activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.sc_x)
        (this.activity as AppCompatActivity).supportActionBar!!.setTitle("")


        viewModel.getActiveCommunity().observe(viewLifecycleOwner, Observer{
            // scheduling is only offered when the community has the module enabled
            val show = it?.communityMetaData?.modules?.contains(
                "messageScheduling"
            ) ?: false
            // This only turns the secondary button on; a later emission without the module does
            // not hide it again.
            if(show) {
                form.hasSecondaryButton = true
                form.setSecondarySubButtonIcon(R.drawable.sc_agenda)
            }
        })



        //get arguments
        val args = arguments?.getBundle("extras")
        // A channel passed in the "extras" bundle is preselected, and the form jumps straight to
        // step 1.
        val channel = args?.getSerializable("channel") as Channel?

        if(channel != null){
            viewModel.setSelectedChannel(channel)
            form.selectStep(1)
        }
    }

    /**
     * Called by the schedule dialog; logs the event, then sends with the chosen time.
     */
    private fun schedule(at: Calendar) {
        analytics.logEvent("write_message_schedule", null)
        sendMessage(at)
    }

    /**
     * at is null for an immediate send. The progress maximum is the attachment count plus one, so
     * the last step stands for the send itself. For example, with 2 attachments the maximum is 3,
     * the uploads move the bar up to 2, and a successful send sets it to 3.
     */
    private fun sendMessage(at:Calendar? = null){
        val items = viewModel.getSelectedItems()?.toList() ?: ArrayList<AttachmentItem>()
        progress.max = items.size + 1
        progress.isIndeterminate = false
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progress.setProgressNumberFormat(null)
        progress.show()

        val message = viewModel.getMessage().value
        // The company LiveData must already hold a value, or the !! throws before anything is
        // uploaded.
        val companyId = viewModel.getCompany().value!!.id
        uploader.upload(items, companyId, object : IssueUploader.UploadListener {

            override fun onProgress(totalUpload: Int) {
                progress.progress = totalUpload
            }

            // Each upload result becomes an API File, and that list replaces the message's
            // attachments before sending.
            override fun onSuccess(uploadedFiles: MutableList<UploadResult>) {
                val fileList = ArrayList<com.ixretec.ixretec.api.model.File>()
                for(result in uploadedFiles){
                    fileList.add(result.toFile())
                }
                message!!.attachments = fileList
                viewModel.setMessage(message);

                viewModel.sendMessage(at).observe(activity!!, object : ResourceObserver<Resource<Message>>() {
                    override fun onError(resource: Resource<Message>) {
                        progress.dismiss()
                        showResourceError(resource)
                    }

                    override fun onSuccess(resource: Resource<Message>) {
                        progress.progress = progress.max
                        progress.dismiss()
                        // create return intent
                        val intent = Intent().apply {
                            putExtra("channel", resource.data?.channel)
                        }
                        // The result intent carries the sent message's channel under "channel" for
                        // the calling screen.
                        activity!!.setResult(Activity.RESULT_OK, intent)
                        activity!!.finish()
                    }

                    override fun onLoading(resource: Resource<Message>) {
                    }
                })
            }

            // When the upload fails, the send never starts; the user only sees the upload
            // snackbar.
            override fun onError(error: String?, e: Exception?) {
                progress.dismiss()
                Snackbar.make(form, R.string.snackbar_upload_error, Snackbar.LENGTH_LONG).show()
            }


        })
    }

    fun showError(errorType: Resource.ErrorType) {
        // Only SERVER_ERROR has its own text; every other error type shows the network error.
        val messageResource : Int = when(errorType){
            Resource.ErrorType.SERVER_ERROR ->  R.string.snackbar_server_error
            else                            ->  R.string.error_network
        }

        // Once the view is gone, view is null and no snackbar is shown.
        view?.let{ Snackbar.make(it, messageResource, Snackbar.LENGTH_LONG).show() }
    }

    fun showResourceError(resource: Resource<*>) {
        // Requires an error resource to carry an error object; the !! throws otherwise.
        val apiError = resource.error!!
        showError(apiError.errorType)
    }

    /**
     * The form is looked up on each access, so it can only be used while the view exists; outside
     * that time requireView throws.
     */
    override val form: MultiStepFormLayout
        get() = requireView().findViewById(R.id.message_form)

    companion object {
        // The bundle becomes the fragment's arguments; its "extras" entry may hold a channel to
        // preselect.
        fun newInstance(arguments: Bundle?): MessageWriteFragment2 {
            val fragment = MessageWriteFragment2()
            fragment.setArguments(arguments)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
