/*
 * Shows how far a signup request has got and lets the user cancel it or ask for the confirmation
 * mail again. Each non-null account emitted by the signup view model first triggers an upload of
 * any attachment list stored in preferences under "signup_image_upload", then re-renders the two
 * status texts when the request carries both a status and an account. A successful upload feeds
 * its first result into an account update, and the stored list is removed only after that update
 * reports success. Cancelling goes through a dialog, then disables credential auto sign-in in the
 * background, asks the activity-shared account view model to cancel, and stops observing the
 * account.
 */
package app.injection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import app.binding.CancelRequestConfirmationBinding
import preferences.PreferenceStore
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import upload.UploadResult
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupRequestStatus
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.login.confirmation.SignUpConfirmationViewModel
import com.ixretec.ixretec.ui.main.AccountViewModel
import com.ixretec.ixretec.ui.uploader.UploaderViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.auth.api.credentials.Credentials

class SignUpConfirmationFragment : HiltBaseFragment() {

    /**
     * Used only for the "signup_cancel" and "signup_resend_confirm_mail" events, logged without
     * parameters.
     */
    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Scoped to this fragment, while accountViewModel is shared with the hosting activity so the
     * cancel request can outlive this screen's view models.
     */
    private val signUpViewModel: SignUpConfirmationViewModel by viewModels()
    private val uploaderViewModel: UploaderViewModel by viewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val binding by viewBinding(CancelRequestConfirmationBinding::bind)

    /**
     * Subclassing keeps the generic element type at runtime, so the stored JSON can be read back
     * as List<AttachmentItem> despite erasure.
     */
    class ImageListTypeToken : TypeToken<List<AttachmentItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call leaves things unchanged when the fragment has no activity or the layout
        // has no R.id.fab.
        val fab: ExtendedFloatingActionButton? = activity?.findViewById(R.id.fab)
        fab?.hide()
        signUpViewModel
            .account
            .observe(viewLifecycleOwner) { account ->
                if (account != null) {
                    // Runs on every account emission, so while the stored list still exists each
                    // new emission starts another upload.
                    uploadImages(account)
                    val signupRequest = account.signupRequest
                    // updateStatusView dereferences request.account with !!, so this check is what
                    // keeps that call from throwing.
                    if (signupRequest?.status != null && signupRequest.account != null) updateStatusView(signupRequest)
                }
            }

    }

    private fun uploadImages(account: Account) {
        @Suppress("UNCHECKED_CAST")
        val attachmentList =
            PreferenceStore.getObject(context, "signup_image_upload", ImageListTypeToken().type) as List<AttachmentItem>?
        if (!attachmentList.isNullOrEmpty())
            // Null and empty lists both skip the upload entirely, leaving nothing to observe.
            uploaderViewModel
                .uploadFiles(attachmentList, account.activeCompany)
                .observe(
                    viewLifecycleOwner,
                    object : ResourceObserver<Resource<*>>() {

                        override fun onSuccess(resource: Resource<*>?) {
                            @Suppress("UNCHECKED_CAST")
                            val uploadResult: UploadResult = (resource!!.data!! as List<UploadResult>)[0]
                            signUpViewModel.updateAccount(uploadResult.toFile())
                                .observe(
                                    viewLifecycleOwner
                                ) { r: Resource<Unit>? ->
                                    if (r?.status == Resource.Status.SUCCESS)
                                        // The key is cleared only on SUCCESS, so a failed update
                                        // keeps the list and the next account emission retries the
                                        // upload.
                                        PreferenceStore.remove(context, "signup_image_upload")
                                }
                        }

                        override fun onError(resource: Resource<*>?) {}

                        override fun onLoading(resource: Resource<*>?) {}
                    }
                )
    }

    private fun onSignupCompleted() {

    }

    private fun onSignupCanceled() {

    }

    private fun updateStatusView(request: SignupRequest) {
        val s = request.status
        val account = request.account!!
        val email = account.email
        val toCompanyName = request.toCompany.name
        val toCommunityName = request.toCommunity.name
        // Reset on every render so the resend button stays visible only in the
        // AWAITING_EMAIL_CONFIRM branch.
        hide(binding.resendMail)
        when (s) {
            SignupRequestStatus.AWAITING_EMAIL_CONFIRM -> {
                binding.confirmationText1.text = getString(R.string.not_confirmed)
                binding.confirmationText1.setTextColor(getStatusColor(Status.StatusEnum.PENDING))
                binding.confirmationText2.text = getString(R.string.not_send)
                binding.confirmationText2.setTextColor(getStatusColor(Status.StatusEnum.OPEN))
                binding.confirmationExtraTextView.text = getString(R.string.confirmation_extra_text, email)
                show(binding.resendMail)
                binding.resendMail.text = getString(R.string.signup_resend_mail)
                binding.resendMail.setOnClickListener { resendConfirmationMail() }
            }
            SignupRequestStatus.AWAITING_REQUEST_ACCEPT -> {
                binding.confirmationText1.text = getString(R.string.confirmed)
                binding.confirmationText1.setTextColor(getStatusColor(Status.StatusEnum.CLOSED))
                binding.confirmationText2.text = getString(R.string.not_confirmed)
                binding.confirmationText2.setTextColor(getStatusColor(Status.StatusEnum.PENDING))
                // Both names go through HtmlUtils.format before being substituted into the
                // signup_request_sent string.
                binding.confirmationExtraTextView.text = getString(R.string.signup_request_sent, HtmlUtils.format(toCompanyName), HtmlUtils.format(toCommunityName))
            }
            // COMPLETED and CANCELED only call these handlers, so the texts keep whatever an
            // earlier render or the layout put there.
            SignupRequestStatus.SIGNUP_COMPLETED -> onSignupCompleted()
            SignupRequestStatus.SIGNUP_REJECTED  -> {
                binding.confirmationText1.text = getString(R.string.confirmed)
                binding.confirmationText1.setTextColor(getStatusColor(Status.StatusEnum.CLOSED))
                binding.confirmationText2.text = getString(R.string.rejected)
                binding.confirmationText2.setTextColor(getStatusColor(Status.StatusEnum.OPEN))
            }
            SignupRequestStatus.SIGNUP_CANCELED  -> onSignupCanceled()
            else -> {}
        }
        // Shown for every status, including completed, canceled and unmatched ones, because it
        // sits outside the when.
        show(binding.cancelRequestButton)
        binding.cancelRequestButton.setOnClickListener { showCancelRequestDialog() }
    }

    /**
     * The when covers every enum value: CLOSED gives colorNegative, PENDING gives colorWarning,
     * OPEN gives colorPositive. Each color is read from the current theme via requireContext, so
     * the fragment must be attached.
     */
    private fun getStatusColor(status: Status.StatusEnum): Int {
        val context: Context = requireContext()
        return when (status) {
            Status.StatusEnum.CLOSED  -> ThemeUtils.getColorFromAttr(context,  R.attr.colorNegative)
            Status.StatusEnum.PENDING -> ThemeUtils.getColorFromAttr(context, R.attr.colorWarning)
            Status.StatusEnum.OPEN    -> ThemeUtils.getColorFromAttr(context, R.attr.colorPositive)
        }
    }

    private fun showCancelRequestDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(getString(R.string.signup_request_cancel_confirm))
        // Only the positive button starts the cancel flow; the negative button's listener does
        // nothing beyond the dialog's own dismissal.
        builder.setPositiveButton(getString(R.string.ok)) { _: DialogInterface?, _: Int -> confirmCancelRequest() }
        builder.setNegativeButton(getString(R.string.back)) { _: DialogInterface?, _: Int -> }
        val dialog = builder.create()
        dialog.show()
    }

    private fun confirmCancelRequest() {
        val root = binding.parentLayout
        val loader = binding.progressBar
        // Nothing in this method turns loading off again.
        setLoading(root, loader, true)
        analytics.logEvent("signup_cancel", null)
        // Turn off automatic credential sign-in for this activity
        lifecycleScope
            .launch(
                Dispatchers.IO
            ) {
                // Runs on the IO dispatcher within the fragment's lifecycle scope and is cancelled
                // with it. Nothing orders it against the cancelSignup call below, so the two may
                // run concurrently.
                Credentials.getClient(requireActivity()).disableAutoSignIn().await()
            }
        // Both arguments are string resources read here, so the fragment must still be attached
        // when the dialog is confirmed.
        accountViewModel.cancelSignup(getString(R.string.account_type), getString(R.string.authentication_TOKEN))
        // Detaches the account observer so later emissions during cancellation no longer re-render
        // the status or restart uploads.
        signUpViewModel.account.removeObservers(viewLifecycleOwner)
    }

    private fun resendConfirmationMail() {
        analytics.logEvent("signup_resend_confirm_mail", null)
        // Each click adds another observer on viewLifecycleOwner to the returned LiveData.
        signUpViewModel
            .getSignUpStatus()
            .observe(
                viewLifecycleOwner,
                object: ResourceObserver<Resource<*>>() {
                    // The loader is shown while loading and hidden on both outcomes; the mail_sent
                    // snackbar appears only on success.
                    override fun onSuccess(resource: Resource<*>) {
                        val loader = binding.progressBar
                        hide(loader)
                        Snackbar.make(binding.parentLayout, R.string.mail_sent, Snackbar.LENGTH_LONG).show()
                    }
                    override fun onError(resource: Resource<*>) {
                        val loader = binding.progressBar
                        hide(loader)
                    }
                    override fun onLoading(resource: Resource<*>) {
                        val loader = binding.progressBar
                        show(loader)
                    }
                }
            )
    }

    companion object

}
