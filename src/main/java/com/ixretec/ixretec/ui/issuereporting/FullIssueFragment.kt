/*
 * Displays a single issue together with its paged replies, using data from ViewIssueViewModel.
 * onViewCreated subscribes to the view model's issue, service and account LiveData. Each update is
 * pushed into the MessageAdapter2 and then invalidates the options menu. onPrepareOptionsMenu
 * re-runs the IssuePermissions checks from the latest values to decide which issue actions appear.
 * A FORBIDDEN load error becomes a blocking dialog, which can offer a company switch that reloads
 * replies once it succeeds. A swipe refresh or a company switch raises the view model's reload
 * flag and refreshes the reply adapter; handleIssueResource lowers the flag again once the issue
 * resource leaves LOADING.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.auth.IssueAction
import com.ixretec.ixretec.auth.IssuePermissions
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.messages.MessageActionListener
import com.ixretec.ixretec.ui.messages.MessageAdapter2
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.ui.messages.ReplyListener
import com.ixretec.ixretec.ui.messages.ReplyPagedAdapter
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.util.MsgTypeResources
import com.ixretec.ixretec.util.resolveAttrColor
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.issue.ui.EditAssigneesDialog
import app.issue.ui.IssueAddFileDialog
import app.issue.ui.IssueStatusDialog
import app.members.list.ProfileItemClickListener
import app.members.list.ProfileListAdapter
import javax.inject.Inject
import navigation.NavController
import app.binding.MessageFragmentBinding
import ui.replies.ReplyViewHandler
import media.AttachmentImageCallback
import files.FileDownloader
import app.ui.view.show
import app.files.ResourceActionListener

/**
 * Supplies BaseListFragment with its recycler view, refresh layout, binding and adapter, and
 * receives loaded data through onDataLoaded and onError.
 */
class FullIssueFragment : BaseListFragment(R.layout.fragment_message) {

    companion object {
        /**
         * Use this to build the fragment: onViewCreated throws if the "msgId" argument is missing,
         * and onResume reads both arguments for analytics.
         */
        fun newInstance(
            msgId: String,
            origin: MessageFragment.Origin
        ) = FullIssueFragment().apply {
            val args: Bundle = bundleOf(
                "msgId" to msgId,
                "origin" to origin
            )
            arguments = args
        }
    }

    /**
     * Injected before use; the reply listeners created in onCreate call it only when a reply's
     * account or company is clicked.
     */
    @Inject
    lateinit var navigationController: NavController

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var fileDownloader: FileDownloader

    /**
     * The view model is created lazily, on first access, from a store and factory built around
     * this fragment. In practice that first access is onViewCreated or onPrepareOptionsMenu.
     */
    private val viewModel: ViewIssueViewModel by run {
        val fragmentProvider = FragmentProvider(this)
        createViewModelLazy(
            ViewIssueViewModel::class,
            ViewModelStoreProvider(fragmentProvider),
            factoryProducer = ViewModelFactoryProvider(fragmentProvider, this))
    }
    /**
     * Created in onCreate, which runs before onViewCreated hands it to ReplyViewHandler. It is
     * refreshed after a status change and on every refreshReplies call.
     */
    lateinit var replyAdapter: ReplyPagedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called, and the
        // status, upload and assign actions never appear.
        setHasOptionsMenu(true)

        replyAdapter = ReplyPagedAdapter(object : ReplyListener {
            override fun onAccountClick(account: Account) =
                navigationController.navigateToAccount(account)

            override fun onCompanyClick(company: Company) =
                navigationController.navigateToCompany(company)

        })
    }

    override fun getRecyclerView() = binding.recyclerView

    /**
     * Only FORBIDDEN errors are handled here, with a non-cancelable dialog whose one button leaves
     * the screen. Every other error type goes to the base class. The dialog lists the companies
     * from the error body when there are any, and otherwise shows a plain forbidden message.
     */
    override fun onError(resource: Resource<out Message>) {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setPositiveButton(R.string.back) { _, _ ->
                requireActivity().onBackPressed()
            }
        val alert = builder.create()

        // Precondition: this is only called with an error resource; a null error throws here.
        val error: ApiError = resource.error!!

        if (error.errorType == Resource.ErrorType.FORBIDDEN) {
            if (resource.error?.errorBody != null) {
                val accountFilterCompanies =
                    resource.error?.errorBody?.allowedCompanies
                if (!accountFilterCompanies.isNullOrEmpty()) {
                    val dialogView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.simple_company_list, null)
                    val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBar)
                    val adapter = ProfileListAdapter(
                        requireContext(),
                        object : ProfileItemClickListener {
                            override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                                analytics.logEvent("switch_company",
                                    bundleOf("origin" to "message"))
                                // The switch result is observed on the view lifecycle. The dialog
                                // stays open until the switch reaches SUCCESS, then closes, and
                                // the replies are reloaded under the new company.
                                viewModel.switchCompany(item.id).observe(
                                    viewLifecycleOwner,
                                    { resource ->
                                        // Show a progress bar to indicate the loading of the switch
                                        progressBar.visibility = (if (resource!!.status == Resource.Status.LOADING) View.VISIBLE
                                        else View.GONE)

                                        // Dismiss dialog if finished
                                        if (resource.status == Resource.Status.SUCCESS) {
                                            alert.dismiss()
                                            this@FullIssueFragment.refreshReplies()
                                        }
                                    })
                            }
                        }
                    )

                    // The progress bar starts hidden and becomes visible only while a company
                    // switch reports LOADING.
                    dialogView.findViewById<TextView>(R.id.description).apply {
                        text = getString(R.string.switch_company_explain)
                        progressBar.visibility = View.GONE
                    }
                    val recyclerView: RecyclerView = dialogView.findViewById(R.id.recycler_view)
                    recyclerView.adapter = adapter
                    val companyList = mutableListOf<ProfileListItem>()
                    // Each allowed company becomes one list item, in the order the error body
                    // gives them.
                    resource.error?.errorBody?.allowedCompanies?.forEach { company ->
                        companyList.add(ProfileListItem.fromCompany(company))
                    }

                    adapter.setItems(companyList)

                    // The custom view and title are set on the already-created dialog, before show
                    // is called below.
                    alert.run {
                        setView(dialogView)
                        setTitle(R.string.switch_company)
                    }
                } else {
                    // An error body whose company list is null or empty falls back to the same
                    // plain message as a missing error body.
                    alert.setMessage(getString(R.string.forbidden_message_error))
                }
            } else {
                alert.setMessage(getString(R.string.forbidden_message_error))
            }
            alert.show()
        } else {
            super.onError(resource)
        }
    }

    override fun onDataLoaded(data: Message) {
        // Forwards the base class's loaded message to showIssue.
        showIssue(data as Message?)
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
            MessageFragmentBinding = MessageFragmentBinding.inflate(inflater)

    override fun createAdapter(): MessageAdapter2 {
        return MessageAdapter2(
            requireContext(),
            messageListener,
            attachmentListener,
            backPressListener,
            childFragmentManager)
    }

    /**
     * Precondition: message is non-null, and the support action bar has been set up, which
     * onViewCreated does before any observer can call this. The title is derived from the message
     * through MsgTypeResources.
     */
    protected fun showIssue(message: Message?) {
        (adapter as MessageAdapter2).addOrReplaceMessage(message!!)
        // Invalidating the menu makes onPrepareOptionsMenu re-check the issue permissions against
        // the message just shown.
        activity?.invalidateOptionsMenu()

        val activity = activity as AppCompatActivity
        activity.supportActionBar!!.setTitle(MsgTypeResources.messageLabel(requireContext(), message))
    }

    /**
     * Inflates the issue action menu and tints each icon with the theme's primary text color,
     * resolved from the app bar's context.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_issue_actions, menu)

        // Assign a tint to the menu items
        menu.forEach {
            if (it.icon != null) {
                val context = binding.appBar.context
                if (context != null) {
                    val tint = resolveAttrColor(context, android.R.attr.textColorPrimary)
                    // mutate() gives this menu item its own drawable state, so the tint does not
                    // spread to other users of the same icon resource.
                    val icon = it.icon!!.mutate()
                    DrawableCompat.setTint(icon, tint)
                    it.icon = icon
                }

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; unknown ids return false so other handlers can
        // take them.
        return when (item.itemId) {
            R.id.menu_issue_change_status -> {
                showStatusDialog()
                true
            }
            R.id.menu_issue_upload -> {
                // Add a new attachment
                showAttachmentDialog()
                true
            }
            R.id.menu_issue_assign -> {
                // Assign the given issue
                showAssigneeDialog()
                true
            }
            else -> false
        }
    }

    /**
     * With issue data loaded, each action is shown and enabled only when its permission check
     * passes. The loaded message must be an IssueV2, or the cast throws. Changing status also
     * requires the issue's category to have a status, so an issue in a status-less category never
     * shows that action. With no data yet, all three actions are hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        viewModel.issueResource.value?.data?.let {
            val issue = it as IssueV2
            val changeStatusEnabled = (
                    issue.category.hasStatus
                            && IssuePermissions.checker.canPerformIssueAction(
                        IssueAction.CHANGE_STATUS,
                        viewModel.getService().value,
                        viewModel.account.value,
                        issue
                    ))
            menu.findItem(R.id.menu_issue_change_status).apply {
                isVisible = changeStatusEnabled
                isEnabled = changeStatusEnabled
            }
            val addAttachmentEnabled = IssuePermissions.checker.canPerformIssueAction(
                IssueAction.ADD_ATTACHMENT,
                viewModel.getService().value,
                viewModel.account.value,
                issue
            )
            menu.findItem(R.id.menu_issue_upload).apply {
                isVisible = addAttachmentEnabled
                isEnabled = addAttachmentEnabled
            }
            val assignEnabled = IssuePermissions.checker.canPerformIssueAction(
                IssueAction.ASSIGN,
                viewModel.getService().value,
                viewModel.account.value,
                issue
            )

            menu.findItem(R.id.menu_issue_assign).apply {
                isVisible = assignEnabled
                isEnabled = assignEnabled
            }
        } ?: run {
            menu.findItem(R.id.menu_issue_change_status).isVisible = false
            menu.findItem(R.id.menu_issue_upload).isVisible = false
            menu.findItem(R.id.menu_issue_assign).isVisible = false
        }
    }

    /**
     * The !! calls rely on the upload item being reachable only while issue data exists, since
     * onPrepareOptionsMenu hides it otherwise; the same holds for the status and assignee dialogs.
     */
    private fun showAttachmentDialog() {
        val dialog = IssueAddFileDialog.newInstance(viewModel.issueResource.value!!.data!!.id)
        dialog.setCallback(UploadCallback(dialog, this))

        dialog.show(childFragmentManager, "attachment_dialog")
    }

    private fun showStatusDialog() {
        val dialog = IssueStatusDialog.newInstance(viewModel.issueResource.value!!.data!!.id)
        // Loading is ignored and errors show a snackbar. On success, resource.data is formatted
        // into the snackbar text and the reply list is refreshed. The reload flag is not set on
        // this path.
        dialog.setCallback(object : ResourceObserver<Resource<*>>() {
            override fun onLoading(resource: Resource<*>) {}

            override fun onError(resource: Resource<*>) {
                showErrorSnackbar(resource)
            }

            override fun onSuccess(resource: Resource<*>) {
                showSnackbar(getString(R.string.snackbar_changed_issue_status, resource.data))
                replyAdapter.refresh()
            }
        })

        dialog.show(childFragmentManager, "status_dialog")
    }

    private fun showAssigneeDialog() {
        val dialog =
            EditAssigneesDialog.newInstance(viewModel.issueResource.value!!.data!!.id)
        dialog.setCallback(AssigneesEditCallback(dialog, this))

        dialog.show(childFragmentManager, "assignee_dialog")
    }

    /**
     * Only account selection and long press do anything: both open CompanyActivity, with an
     * account id or with the message's company id respectively. Every other callback is a no-op.
     */
    private val messageListener = object : MessageActionListener {
        override fun onAccountSelected(account: Account) {
            val analyticsParams = bundleOf(Pair("origin", "full_message"))
            analytics.logEvent("view_user_profile", analyticsParams)


            val intent = Intent(context, CompanyActivity::class.java)
            intent.putExtra("activeAccountID", account.id)
            startActivity(intent)
        }

        override fun onMessageSelected(msg: Message) {
        }

        override fun onMessageLongPressed(message: Message) {
            val analyticsParams = bundleOf(Pair("origin", "full_message"))
            analytics.logEvent("view_company_profile", analyticsParams)

            val intent = Intent(context, CompanyActivity::class.java)
            intent.putExtra("activeCompanyID", message.company.id)
            startActivity(intent)
        }

        override fun onMessagePinned(msg: Message) {

        }

        override fun onMessageDeleted(msg: Message) {
        }

        override fun onIssueStatusChanged(issue: Issue, newStatus: Status.StatusEnum) {
        }

        override fun onMessageReplied(msg: Message) {
        }

        override fun onQuestionEdited(msg: Question) {
        }

        override fun onQuestionDeleted(msg: Question) {
        }

        override fun onQuestionSelected(msg: Question) {
        }

        override fun onQuestionReplied(msg: Question) {
        }

        override fun onQuestionVoteChanged(msg: Question, voteDelta: Int) {
        }

        override fun onEventEdited(msg: Event) {
        }

        override fun onEventDismissed(msg: Event) {
        }

        override fun onEventSelected(msg: Event) {
        }


        // Logs the open with the issue id, which is null if the issue has not loaded. It then
        // opens the full-size viewer with the file and the watermark, if there is one. The tapped
        // view is passed as a shared element named "image" for the scene transition.
        override fun onFileSelected(file: File, v: View, watermark: String?) {
            val analyticsParams = bundleOf(
                Pair("origin", "full_message"),
                Pair("item_id", viewModel.issueResource.value?.data?.id))
            analytics.logEvent("open_image", analyticsParams)

            val fileIntent = Intent(v.context, FullsizeImageActivity::class.java)
            fileIntent.putExtra("file", file)

            if (watermark != null) {
                fileIntent.putExtra("watermark", watermark)
            }

            val transitions = mutableListOf<androidx.core.util.Pair<View, String>>()
            transitions.add(androidx.core.util.Pair.create(v, "image"))
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    *transitions.toTypedArray()
                )
            startActivity(fileIntent, options.toBundle())
        }
    }

    /**
     * Directory clicks are ignored; a file click is logged and then downloaded, and
     * FileOpenCallback receives the result.
     */
    private val attachmentListener = object : ResourceActionListener {
        override fun onDirectoryClicked(dir: Directory) {
        }
        override fun onFileClicked(file: File) {
            val analyticsParams = bundleOf(
                Pair("origin", "full_message"),
                Pair("item_id", viewModel.issueResource.value?.data?.id))
            analytics.logEvent("open_attachment", analyticsParams)
            
            fileDownloader.download(file, FileOpenCallback(this@FullIssueFragment, file))
        }
    }

    /**
     * Both dismiss and cancel end the host activity through finishAfterTransition, so any
     * shared-element return transition plays first.
     */
    private val backPressListener = object : AttachmentImageCallback {
        override fun onDismiss() {
            ActivityCompat.finishAfterTransition(activity!!)
        }

        override fun onCancel() {
            ActivityCompat.finishAfterTransition(activity!!)
        }
    }

    /**
     * Pauses video playback in the adapter whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (adapter as MessageAdapter2).pauseVideos()
    }

    /**
     * Runs on every resume, so coming back from the image viewer or a profile logs both screen
     * events again.
     */
    override fun onResume() {
        super.onResume()
        
        val screenName = "full_issue"
        analytics.logEvent("screen_view", bundleOf("screen_name" to screenName))
        
        analytics.logEvent("view_" + screenName, bundleOf(
            Pair("origin", this.arguments?.getString("origin")),
            Pair("item_id", requireArguments().getString("msgId"))
        ))
    }

    /**
     * Video resources are released before the base class tears down the view.
     */
    override fun onDestroyView() {
        (adapter as MessageAdapter2).releaseVideos()
        super.onDestroyView()
    }

    /**
     * Order matters here: the toolbar becomes the support action bar before the observers are
     * registered, because showIssue dereferences supportActionBar with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val messageId: String = requireArguments().getString("msgId")!!

        // The refresh layout's transition name is "message_" followed by the id, for example
        // "message_42" for id "42".
        ViewCompat.setTransitionName(binding.refreshLayout, "message_$messageId")


        navigationController.setup(activity as AppCompatActivity?)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        (binding.replyList.replyListTitle).show()

        // The flag argument is true only on a fresh creation and false when the fragment is
        // restored from saved state.
        viewModel.deleteMessageIfFlagged(messageId, savedInstanceState == null)
        
        viewModel.issueResource.observe(viewLifecycleOwner, { this.handleIssueResource(it) })

        viewModel.getService().observe(viewLifecycleOwner, { this.handleServiceChanged(it) })

        viewModel.account.observe(viewLifecycleOwner, { this.handleAccountChanged(it) })

        // ReplyViewHandler wires the reply list, reply box and scroll view to the view model and
        // to replyAdapter.
        ReplyViewHandler(
            viewModel,
            viewLifecycleOwner,
            replyAdapter,
            binding.replyList,
            binding.replyBox,
            binding.messageScrollView)
    }

    /**
     * Any data present is shown, even while LOADING, and the refresh indicator tracks LOADING.
     * ERROR and SUCCESS go to onError and onSuccess. Any status other than LOADING lowers the
     * reload flag that refreshReplies raises.
     */
    private fun handleIssueResource(resource: Resource<out Message>) {
        resource.data?.let {
            activity?.invalidateOptionsMenu()
            showIssue(it)
        }
        getRefreshLayout().isRefreshing = (resource.status == Resource.Status.LOADING)

        if (resource.status == Resource.Status.ERROR) {
            this.onError(resource)
        }

        if (resource.status == Resource.Status.SUCCESS) {
            this.onSuccess(resource)
        }
        
        if (resource.status != Resource.Status.LOADING) {
            viewModel.setReloadFalse()
        }
    }

    /**
     * The adapter gets the new service, and the menu is rebuilt because every permission check
     * takes the service as input.
     */
    private fun handleServiceChanged(service: Service?) {
        (adapter as MessageAdapter2).service = service
        activity?.invalidateOptionsMenu()
    }

    /**
     * Same as the service handler, for the account. In addition, each non-null account's id
     * becomes the Crashlytics user id for later crash reports; a null account leaves the current
     * id unchanged.
     */
    private fun handleAccountChanged(account: Account?) {
        (adapter as MessageAdapter2).account = account
        activity?.invalidateOptionsMenu()
        //Set user id crashlytics
        if (account != null) {
            var crashReporting = FirebaseCrashlytics.getInstance()
            crashReporting?.setUserId(account.id)
        }

    }

    /**
     * A swipe-to-refresh follows the same path as a successful company switch.
     */
    override fun onRefresh() = refreshReplies()

    /**
     * Sets the view model's reload flag first, then refreshes the paged replies;
     * handleIssueResource clears the flag once the issue resource is no longer LOADING.
     */
    fun refreshReplies() {
        viewModel.setReloadTrue()
        replyAdapter.refresh()
    }
}
