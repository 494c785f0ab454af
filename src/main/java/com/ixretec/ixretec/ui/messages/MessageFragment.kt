/*
 * Shows one message in full, with its replies, a toolbar menu and the actions a user can take on
 * the message. The fragment takes the message id and origin from its arguments. It watches the
 * view model's message, pin, account and reply data, and passes the loaded message to a
 * MessagePresenter that draws it. Taps on the drawn message come back through the listener objects
 * given to that presenter, which start view-model calls, dialogs or other screens. Menu visibility
 * and titles are rebuilt in onPrepareOptionsMenu whenever message, pin or account data changes,
 * because each of those observers invalidates the options menu.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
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
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.auth.Permissions
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.MsgTypeResources
import com.ixretec.ixretec.util.ThemeUtils
import app.binding.MessageFragmentBinding
import app.members.list.ProfileListAdapter
import app.members.list.ProfileItemClickListener
import ui.replies.ReplyViewHandler
import media.AttachmentImageCallback
import dates.DateFormats
import files.FileDownloader
import navigation.NavController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * Message screen built on BaseResourceFragment. The message resource arrives through
 * resourceObserver and onDataBound, and errors arrive through showError. The reply list is paged
 * separately through replyAdapter and ReplyViewHandler.
 */
open class MessageFragment : BaseResourceFragment<MessageFragmentBinding, MessagePresenter>(R.layout.fragment_message) {
    /**
     * Created in onCreate, before the view exists, so it is ready when onViewCreated hands it to
     * ReplyViewHandler and when refreshReplies calls it.
     */
    private lateinit var replyAdapter: ReplyPagedAdapter

    /**
     * Where the user opened the message from. The string value is stored in the arguments by
     * newInstance and sent as the "origin" parameter of the view_full_message analytics event in
     * onResume.
     */
    enum class Origin(val value: String) {
        JOURNAL("journal"),
        PUSH_NOTIFICATION("push_notification"),
        NOTIFICATIONS("notifications"),
        CALENDAR("calendar"),
        ISSUES("issue_reporting"),
        WARNING("warning"),
        DIRECT_LINK("direct_link"),
        UNDEFINED("undefined");
    }

    /**
     * Handles taps on the rendered message. It is passed to MessagePresenter in createPresenter,
     * and each callback logs an analytics event with origin "full_message" before it acts.
     */
    private val messageActions = object : MessageActionListener {
        // A long press opens CompanyActivity on the message's own company, passed as
        // activeCompanyID.
        override fun onMessageLongPressed(msg: Message) {
            analytics.logEvent("view_company_profile", bundleOf("origin" to "full_message"))
            startActivity(Intent(context, CompanyActivity::class.java).apply {
                putExtra("activeCompanyID", msg.company.id)
            })
        }

        // Opens the LIKES list dialog as a child fragment, so it is tied to this fragment's
        // lifecycle.
        override fun onMessageSelected(msg: Message) {
            analytics.logEvent("view_interested_members", bundleOf("origin" to "full_message", "item_id" to messageID))
            CompanyListDialogFragment.newMessageInstance(msg, CompanyListDialogFragment.ListType.LIKES).show(
                childFragmentManager,
                "fragment_interest_list"
            )
        }

        // LikeAction is used as a plain function value, so the same action can run right away or
        // later from the dialog's OK button.
        override fun onMessageReplied(msg: Message) {
            analytics.logEvent("mark_interesting", bundleOf("origin" to "full_message", "item_id" to messageID))
            val likeAction: () -> Unit = LikeAction(this@MessageFragment, msg)
            // Private accounts get a notice before the like is sent
            val account = viewModel.accountLiveData.value
            // The like is sent only after the user confirms, and cancelling sends nothing. When
            // the account has not loaded yet (null), the like is sent without the notice.
            if (account != null && account.visibility === Account.Visibility.PRIVATE) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.notice_private_message_like)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss(); likeAction() }
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                likeAction()
            }
        }

        // Archives the message. DislikeCallback reports the result, observed with the fragment
        // itself as lifecycle owner.
        override fun onMessageDeleted(msg: Message) {
            analytics.logEvent("unmark_interesting", bundleOf("origin" to "full_message", "item_id" to messageID))
            viewModel.archiveMessage(msg).observe(this@MessageFragment, DislikeCallback(this@MessageFragment))
        }

        // Opens CompanyActivity on the message's target list (quicklistID) within the group given
        // by inGroupId.
        override fun onMessagePinned(msg: Message) {
            analytics.logEvent("view_group", bundleOf("origin" to "full_message"))

            startActivity(Intent(context, CompanyActivity::class.java).apply {
                putExtra("quicklistID", msg.targets.id)
                putExtra("activeCompanyID", msg.inGroupId)
            })
        }

        // The enum is wrapped in a new Status object, and that same object is handed to
        // StatusChangeCallback, so the callback sees exactly the status that was sent.
        override fun onIssueStatusChanged(issue: Issue, newStatus: Status.StatusEnum) {
            val status = Status().apply { setStatus(newStatus) }
            viewModel.updateIssueStatus(issue, status).observe(viewLifecycleOwner, StatusChangeCallback(this@MessageFragment, status))
        }

        override fun onQuestionSelected(msg: Question) {
            analytics.logEvent("view_survey_submissions", bundleOf("origin" to "full_message", "item_id" to messageID))
            // The survey's user type picks the list. COMPANY surveys list submitting companies,
            // and any other type lists submitting users.
            val listType = if (msg.survey.userType === SurveyUserType.COMPANY) CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS
                else CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS_USERS
            CompanyListDialogFragment.newMessageInstance(msg, listType).show(childFragmentManager, "fragment_survey_list")
        }

        override fun onAccountSelected(account: Account) {
            analytics.logEvent("view_user_profile", bundleOf("origin" to "full_message"))
            startActivity(Intent(context, CompanyActivity::class.java).apply {
                putExtra("activeAccountID", account.id)
            })
        }

        // Asks the user to attend the event, with an optional comment typed in the presence_popup
        // layout. Needs a host activity, or the !! throws.
        override fun onEventSelected(event: Event) {
            val currentActivity = activity!!
            val responseDialog = MaterialAlertDialogBuilder(currentActivity)
            val inflater = currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.presence_popup, null)
            responseDialog.setTitle(R.string.attend)
            responseDialog.setMessage(R.string.attend_message)
            responseDialog.setView(dialogView)
            val editText: EditText = dialogView.findViewById(R.id.editTextComment)
            responseDialog.setPositiveButton(R.string.ok) { dialog, _ ->
                val comment = editText.text.toString()
                val attendance = Presence()
                // Requires presenter.account and its companies list to be non-null.
                // presenter.account is filled by the accountLiveData observer in onViewCreated.
                val account = presenter.account!!
                attendance.setEmail(account.email)
                attendance.setName(account.name)
                // A blank comment, such as only spaces, is left unset rather than sent as empty
                // text.
                if (!comment.isBlank()) attendance.setComment(comment)
                // Uses the name of the account's company whose id equals activeCompany. If no
                // company matches, the presence is sent without a company name.
                for (company in account.companies!!) {
                    if (company.id == account.activeCompany) {
                        attendance.setCompanyName(company.name)
                        break
                    }
                }
                viewModel.updatePresence(event, attendance).observe(
                    this@MessageFragment,
                    object : ResourceObserver<Resource<out Presence>>() {
                        override fun onError(res: Resource<out Presence>) {
                            handleError(res)
                        }

                        override fun onSuccess(res: Resource<out Presence>) {
                            analytics.logEvent("event_signup", bundleOf("item_id" to messageID))
                            showSnackbar(R.string.snackbar_event_attending)
                        }

                        // Loading is ignored; only the final success or error is shown.
                        override fun onLoading(res: Resource<out Presence>) {
                        }
                    })
                dialog.dismiss()
            }
            responseDialog.show()
        }

        // Opens the list of attendees for the event.
        override fun onEventEdited(event: Event) {
            analytics.logEvent("view_attendees", bundleOf("origin" to "full_message", "item_id" to messageID))
            CompanyListDialogFragment.newMessageInstance(event, CompanyListDialogFragment.ListType.ATTENDS).show(
                childFragmentManager,
                "fragment_event_list"
            )
        }

        // Confirms before unregistering from the event. Dismissing the dialog without confirming
        // makes no call.
        override fun onEventDismissed(event: Event) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.unattend)
                .setMessage(R.string.unattend_confirm)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    viewModel.unRegisterEvent(event).observe(
                        viewLifecycleOwner,
                        object : ResourceObserver<Resource<*>>() {
                            override fun onError(res: Resource<*>) {
                                handleError(res)
                            }

                            override fun onSuccess(res: Resource<*>) {
                                showSnackbar(R.string.snackbar_event_unattending)
                            }

                            override fun onLoading(res: Resource<*>) {
                            }
                        })
                }
                .show()
        }

        // Opens survey results for the question through the injected NavController.
        override fun onQuestionEdited(question: Question) {
            analytics.logEvent("view_survey_results", bundleOf("origin" to "full_message", "item_id" to messageID))
            navigationController.navigateToSurveyResults(question.getId())
        }

        // Opens the list of votes cast on the question.
        override fun onQuestionDeleted(question: Question) {
            CompanyListDialogFragment.newMessageInstance(question, CompanyListDialogFragment.ListType.VOTES).show(
                childFragmentManager,
                "fragment_vote_list"
            )
        }

        override fun onQuestionVoteChanged(question: Question, response: Int) {
            // The observer reacts to SUCCESS and ERROR only, so LOADING emissions do nothing. A
            // null resource would throw at the !!.
            viewModel.answerQuestion(question, response).observe(this@MessageFragment) { res ->
                res!!.run {
                    if (status == Resource.Status.SUCCESS) { showSnackbar(R.string.snackbar_voted) }
                    if (status == Resource.Status.ERROR) { handleError(res) }
                }
            }
        }

        // Opens the image full-size with a shared-element transition. The tapped view is paired
        // with the transition name "image", which the target activity must use for the animation
        // to connect. The watermark extra is added only when present.
        override fun onFileSelected(file: File, view: View, watermark: String?) {
            analytics.logEvent("open_image", bundleOf("origin" to "full_message", "item_id" to messageID))
            val intent = Intent(view.context, FullsizeImageActivity::class.java).apply {
                putExtra("file", file)
                if (watermark != null) putExtra("watermark", watermark)
            }
            val pairs = ArrayList<Pair<View, String>>()
            pairs.add(Pair.create(view, "image"))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *pairs.toTypedArray())
            startActivity(intent, options.toBundle())
        }

        override fun onQuestionReplied(question: Question) {
            analytics.logEvent("view_survey", bundleOf("origin" to "full_message", "item_id" to messageID))
            navigationController.navigateToSurvey(question.getId())
        }
    }

    /**
     * Attachment taps download the file first; FileOpenCallback then opens it. Directory taps are
     * ignored.
     */
    private var attachmentActions: AttachmentListener = object : AttachmentListener {
        override fun onAttachmentSelected(file: File) {
            analytics.logEvent("open_attachment", bundleOf("origin" to "full_message", "item_id" to messageID))
            fileDownloader.download(file, FileOpenCallback(this@MessageFragment, file))
        }

        override fun onDirectorySelected(directory: Directory) {}
    }

    /**
     * Called when an attachment image has loaded or failed. Both paths restart the postponed enter
     * transition, so the screen is not left waiting when an image cannot be loaded.
     */
    private var navigationListener: AttachmentImageCallback = object : AttachmentImageCallback {
        override fun onSuccess() {
            ActivityCompat.startPostponedEnterTransition(activity!!)
        }

        override fun onError() {
            ActivityCompat.startPostponedEnterTransition(activity!!)
        }
    }

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var navigationController: NavController

    /**
     * Supplies the base class with this layout's list and refresh views.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refreshLayout

    /**
     * Handles message load errors. A FORBIDDEN error lists the companies allowed to see the
     * message so the user can switch to one, or shows a plain forbidden text when none are given.
     * Any other error type goes to the base handler. Assumes res.error is set.
     */
    override fun showError(res: Resource<out Message>) {
        // Not cancelable: the only way out is the Back button, which leaves the screen through
        // onBackPressed.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setNeutralButton(R.string.back) { _, _ ->
                requireActivity().onBackPressed()
            }
            .create()

        if (res.error!!.errorType == Resource.ErrorType.FORBIDDEN) {
            if (res.error.errorBody == null || res.error.errorBody.allowedCompanies.isNullOrEmpty()) {
                dialog.setMessage(getString(R.string.forbidden_message_error))
            } else {
                val view: View = LayoutInflater.from(requireContext()).inflate(R.layout.simple_company_list, null)
                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

                // Tapping a company switches the active company. The dialog stays open until
                // onSwitchResult sees a success.
                val adapter = ProfileListAdapter(requireContext(), object : ProfileItemClickListener {
                    override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                        analytics.logEvent("switch_company", bundleOf("origin" to "message"))
                        viewModel.switchCompany(item.id).observe(viewLifecycleOwner) { res -> onSwitchResult(progressBar, dialog, this@MessageFragment, res) }
                    }
                })
                val textView = view.findViewById<TextView>(R.id.description)

                // Hidden until a switch request reports LOADING.
                progressBar.visibility = View.GONE
                textView.setText(R.string.switch_company_explain)
                view.findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)

                val list: MutableList<ProfileListItem> = ArrayList<ProfileListItem>()
                for (allowedCompany: Company in res.error.errorBody.allowedCompanies!!) {
                    list.add(ProfileListItem.fromCompany(allowedCompany))
                }
                adapter.submitList(list)

                dialog.setView(view)
                dialog.setTitle(R.string.switch_company)
            }
            dialog.show()
        } else {
            super.showError(res)
        }
    }

    /**
     * Drives the switch dialog from each emission of the switch call. The progress bar shows only
     * while LOADING. SUCCESS closes the dialog and reloads replies. On ERROR the bar hides and the
     * dialog stays open, so another company can be picked.
     */
    private fun onSwitchResult(progressBar: ProgressBar, dialog: AlertDialog, fragment: MessageFragment, res: Resource<*>?) {
        progressBar.visibility = if (res!!.status === Resource.Status.LOADING) View.VISIBLE else View.GONE
        if (res!!.status === Resource.Status.SUCCESS) {
            dialog.dismiss()
            fragment.refreshReplies()
        }
    }

    /**
     * After the base class handles the loaded message, the view model's reload flag is cleared.
     */
    override fun onResourceLoaded(resource: Resource<out Message>?) {
        super.onResourceLoaded(resource)
        viewModel.setReloadFalse()
    }

    /**
     * Set in onCreate from the MSG_ID argument. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var messageID: String
    open val viewModel: ViewMessageViewModel by viewModels()
    /**
     * Latest account from accountLiveData, null until it first emits. onPrepareOptionsMenu passes
     * it to the permission checks.
     */
    private var account: Account? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MessageFragmentBinding {
        return MessageFragmentBinding.inflate(inflater)
    }

    /**
     * Data from the base class is taken to be a Message, or null.
     */
    override fun onDataBound(data: Any?) {
        showMessage(data as Message?)
    }

    /**
     * Requires a non-null message. The presenter adds or replaces the rendered message, the
     * postponed enter transition is released, and the menu is invalidated so onPrepareOptionsMenu
     * can read the now-loaded message. The host must be an AppCompatActivity with a support action
     * bar, which onViewCreated sets from the toolbar.
     */
    protected open fun showMessage(message: Message?) {
        presenter.addOrReplaceMessage(message!!)
        activity?.startPostponedEnterTransition()
        activity?.invalidateOptionsMenu()

        (activity as AppCompatActivity).supportActionBar!!.title = MsgTypeResources.messageLabel(requireContext(), message)
    }

    /**
     * Formats the string resource with the given arguments before showing it, e.g. a "%1$s"
     * placeholder filled by the first object.
     */
    fun showFormattedSnackbar(@StringRes resId: Int, vararg objects: Any?) {
        showSnackbar(getString(resId, *objects))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks are not called.
        setHasOptionsMenu(true)
        // MSG_ID must be present in the arguments, as newInstance does, or the !! throws during
        // creation.
        messageID = requireArguments().getString(MSG_ID)!!

        replyAdapter = ReplyPagedAdapter(object : ReplyListener {
            override fun onAccountClick(account: Account) {
                navigationController.navigateToAccount(account)
            }
            override fun onCompanyClick(company: Company) {
                navigationController.navigateToCompany(company)
            }
        })
    }

    /**
     * Wires the three listener objects and the child fragment manager into the presenter that
     * renders the message.
     */
    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(
            requireContext(),
            messageActions,
            attachmentActions,
            navigationListener,
            childFragmentManager,
        )
    }

    /**
     * Inflates the message menu and tints each icon with the theme's primary text color, resolved
     * from the app bar's context.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_full_message, menu)
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)

            if (item.icon != null) {
                val context = binding.appBar.context
                if (context != null) {
                    val color = ThemeUtils.resolveColor(context, android.R.attr.textColorPrimary)

                    // mutate() gives this item its own drawable state, so tinting it does not
                    // change other drawables loaded from the same resource.
                    val icon: Drawable = item.icon.mutate()
                    DrawableCompat.setTint(icon, color)
                    item.icon = icon
                }
            }
        }
    }

    /**
     * The presenter is destroyed before the base class tears down the view and binding.
     */
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Returns true only for the four handled items. Other items, such as Up, return false so other
     * handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_pin_message -> pinMessage(false)
            R.id.menu_pin_message_timeline -> pinMessage(true)
            R.id.menu_follow_message -> toggleFollow()
            R.id.menu_export_event -> exportEvent()
            else -> return false
        }
        return true
    }

    /**
     * Opens the system calendar's insert screen filled from the event. It does nothing when the
     * loaded message is not an Event, including when no message has loaded.
     */
    private fun exportEvent() {
        val res = viewModel.message.value
        if (res?.data !is Event) return
        val event = viewModel.message.value?.data as Event
        // Dates and times are taken in UTC so that they add up without local offsets.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        cal.setTime(DateFormats.parseDate(event.date))
        var day = cal.getTimeInMillis()
        var time = 0L
        // A time parsed with "HH:mm" in UTC falls on 1970-01-01, so its millis equal the time of
        // day. For example "14:30" gives 52,200,000 ms, which is added to the event date's millis.
        // With no start time the offset stays 0.
        if (event.startTime != null && event.startTime.isNotEmpty()) {
            cal.setTime(sdf.parse(event.startTime)!!)
            time = cal.getTimeInMillis()
        }
        val beginTime = day + time

        // Without an end date the end uses the start date's millis.
        if (event.endDate != null) {
            cal.setTime(DateFormats.parseDate(event.endDate))
            day = cal.getTimeInMillis()
        }
        // Without an end time, the offset left in time is reused: the start time's offset, or 0
        // when that was also missing.
        if (event.endTime != null && event.endTime.isNotEmpty()) {
            cal.setTime(sdf.parse(event.endTime)!!)
            time = cal.getTimeInMillis()
        }
        val endTime = day + time

        val intent = Intent(Intent.ACTION_INSERT)
        intent.setData(CalendarContract.Events.CONTENT_URI)
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        intent.putExtra(CalendarContract.Events.TITLE, event.title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, getString(R.string.base_url) + "/" + event.id)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.place)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.place)
        // If either time is missing the event is marked all-day, so the calendar ignores the
        // partial times.
        if (event.startTime.isNullOrBlank() || event.endTime.isNullOrBlank()) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        }

        // Events that cannot be registered for are added as free time; registrable ones as
        // tentative.
        if (!event.getCanRegister()) {
            intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
        } else {
            intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_TENTATIVE)
        }
        startActivity(intent)
    }

    /**
     * Pins or unpins the loaded message in its own channel or in "mytimeline". It requires a
     * loaded message, or the !! throws. A pin state the view model has not filled yet counts as
     * not pinned, so the pin path runs.
     */
    private fun pinMessage(isPinnedInTimeline: Boolean) {
        val msg = viewModel.message.value!!.data!!

        val channelId = if (isPinnedInTimeline) "mytimeline" else msg.channelId
        val isPinned = (if (isPinnedInTimeline) viewModel.pinnedInMytimeline else viewModel.pinnedInGroup).value == true
        if (isPinned) {
            analytics.logEvent("unpin_message", bundleOf("item_id" to messageID))
            // Unpinning runs at once, with no confirmation.
            viewModel.getMessageChannelWithReplies(msg, channelId).observe(
                viewLifecycleOwner,
                object : ResourceObserver<Resource<*>>() {
                    override fun onSuccess(res: Resource<*>) {
                        showSnackbar(getString(R.string.unpin_message_success))
                        activity?.invalidateOptionsMenu()
                    }

                    override fun onError(res: Resource<*>) {
                        handleError(res)
                    }

                    override fun onLoading(res: Resource<*>) {
                    }
                })
        } else {
            analytics.logEvent("pin_message", bundleOf("item_id" to messageID))
            // Pinning first shows an explanation naming where the message will be pinned. The
            // timeline variant appends an extra sentence, and nothing is sent unless OK is
            // pressed.
            val title = if (isPinnedInTimeline) R.string.pin_mytimeline else R.string.pin_message
            val where = if (isPinnedInTimeline) getString(R.string.my_timeline) else HtmlUtils.fromHtml(msg.getChannel().name)
            var message: CharSequence = ThemeUtils.getFormattedText(
                requireContext(),
                R.string.pin_message_explain,
                where
            )
            if (isPinnedInTimeline) message =
                TextUtils.concat(message, " ", getString(R.string.pin_message_mytimeline_explain))

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int -> d.dismiss() }
                .setPositiveButton(R.string.ok) { d: DialogInterface, _: Int ->
                    d.dismiss()
                    viewModel.getMessageChannel(msg, channelId).observe(
                        viewLifecycleOwner,
                        object : ResourceObserver<Resource<*>>() {
                            override fun onSuccess(res: Resource<*>?) {
                                showSnackbar(getString(R.string.pin_message_success))
                                // Re-run onPrepareOptionsMenu so the item title switches between
                                // pin and unpin.
                                activity?.invalidateOptionsMenu()
                            }

                            override fun onError(res: Resource<*>) {
                                handleError(res)
                            }

                            override fun onLoading(res: Resource<*>?) {
                            }
                        })
                }
                .show()
        }
    }

    /**
     * Follows or unfollows based on the loaded message's isFollowing flag, and returns without
     * action when no message is loaded. The menu and snackbar update only on SUCCESS; other states
     * show nothing.
     */
    private fun toggleFollow() {
        val res = viewModel.message.value
        val currentMessage = res?.data ?: return

        if (currentMessage.isFollowing) {
            viewModel.updateMessage(currentMessage).observe(this) { resource ->
                if (resource!!.status == Resource.Status.SUCCESS) {
                    activity?.invalidateOptionsMenu()
                    showSnackbar(getString(R.string.snackbar_unfollowing, HtmlUtils.fromHtml(resource.data!!.title)))
                }
            }
        } else {
            viewModel.fetchMessage(currentMessage).observe(this) { resource ->
                if (resource!!.status == Resource.Status.SUCCESS) {
                    activity?.invalidateOptionsMenu()
                    showSnackbar(getString(R.string.snackbar_following, HtmlUtils.fromHtml(resource.data!!.title)))
                }
            }
        }
    }

    /**
     * The presenter is paused after the base class pauses.
     */
    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    /**
     * Sets each item's visibility, enabled state and title from the loaded message, the permission
     * checker and the current account. Returns early, leaving the inflated defaults, until a
     * message is loaded.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val message = viewModel.message.value?.data ?: return

        val pinMessageItem = menu.findItem(R.id.menu_pin_message)
        val pinMessageMytimelineItem = menu.findItem(R.id.menu_pin_message_timeline)
        val permissions = Permissions.checker

        // pin message
        if (permissions.canPerformMessageAction(Permissions.MessageAction.PIN_CHANNEL, message, account)) {
            pinMessageItem.isVisible = true
            pinMessageItem.isEnabled = true
            // The title is changed only once the pin state has loaded; until then the inflated
            // title stays.
            val isPinnedInChannel = viewModel.pinnedInGroup.value
            if (isPinnedInChannel != null) {
                pinMessageItem.title = if (isPinnedInChannel) getString(R.string.unpin_message) else getString(R.string.pin_message)
            }
        } else {
            pinMessageItem.isVisible = false
            pinMessageItem.isEnabled = false
        }

        // pin message in my timeline

        if (permissions.canPerformMessageAction(Permissions.MessageAction.PIN_MY_TIMELINE, message, account)) {
            pinMessageMytimelineItem.isVisible = true
            pinMessageMytimelineItem.isEnabled = true
            val isPinnedInMytimeline = viewModel.pinnedInMytimeline.value
            if (isPinnedInMytimeline != null) {
                pinMessageMytimelineItem.title = if (isPinnedInMytimeline) getString(R.string.unpin_mytimeline) else getString(R.string.pin_mytimeline)
            }
        } else {
            pinMessageMytimelineItem.isVisible = false
            pinMessageMytimelineItem.isEnabled = false
        }

        // follow

        val followItem = menu.findItem(R.id.menu_follow_message)
        if (permissions.canPerformMessageAction(Permissions.MessageAction.FOLLOW, message, account)) {
            followItem.isVisible = true
            followItem.isEnabled = true
            val msg = viewModel.message.value?.data
            if (msg != null) {
                followItem.title = if (msg.isFollowing) getString(R.string.unfollow) else getString(R.string.follow)
            }
        } else {
            followItem.isVisible = false
            followItem.isEnabled = false
        }

        // export event
        val exportEventItem = menu.findItem(R.id.menu_export_event)
        // Export is offered only for events, matching the check inside exportEvent.
        val isEvent = viewModel.message.value?.data is Event
        exportEventItem.isVisible = isEvent
        exportEventItem.isEnabled = isEvent
    }

    /**
     * Logged on every resume, not only the first, so returning to the screen counts again. The
     * origin is null when the arguments lack it.
     */
    override fun onResume() {
        super.onResume()
        analytics.logEvent("screen_view", bundleOf("screen_name" to "full_message"))
        analytics.logEvent(
            "view_full_message",
            bundleOf("origin" to arguments?.getString(KEY_ORIGIN), "item_id" to messageID)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prepare transition
        ViewCompat.setTransitionName(binding.refreshLayout, "message_$messageID")

        // The navigation controller needs the host activity before any navigateTo call from the
        // listeners.
        navigationController.setActivity(activity as AppCompatActivity?)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The second argument is true only on a fresh creation, not when the view is restored from
        // saved state.
        viewModel.pinMessage(messageID, savedInstanceState == null)
        viewModel.message.observe(viewLifecycleOwner, resourceObserver)
        // Any change in pin state re-runs onPrepareOptionsMenu to update the pin titles.
        viewModel.pinnedInMytimeline.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.pinnedInGroup.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // The account is copied to this fragment for permission checks and to the presenter for
        // building attendance. The menu is rebuilt, and the account id is set as the Crashlytics
        // user id when an account is present.
        viewModel.accountLiveData.observe(viewLifecycleOwner) { account ->
            this.account = account
            presenter.account = account
            activity?.invalidateOptionsMenu()
            if (this.account != null) {
                FirebaseCrashlytics.getInstance().setUserId(this.account!!.id)
            }
        }

        // Connects the paged reply list, reply box and scroll view to the view model for the
        // current view lifecycle.
        ReplyViewHandler(viewModel, viewLifecycleOwner, replyAdapter, binding.replyList, binding.replyBox, binding.messageScrollView)
    }

    companion object {
        private const val MSG_ID = "msgId"
        private const val KEY_ORIGIN = "origin"

        /**
         * Creates a new fragment instance to view the message with given ID.
         *
         * @param origin shows in which context is this message viewed
         * @return fragment instance for given ID
         */
        fun newInstance(msgId: String, origin: Origin): MessageFragment {
            // Both values go into the arguments Bundle, so they survive recreation, where onCreate
            // and onResume read them back.
            return MessageFragment().apply { arguments = Bundle().apply {
                putString(MSG_ID, msgId)
                putString(KEY_ORIGIN, origin.value)
            } }
        }
    }

    /**
     * Clears the view model's reload flag, then asks the paged adapter to reload its replies from
     * the start. Used after a successful company switch.
     */
    override fun refreshReplies() {
        viewModel.setReloadFalse()
        replyAdapter.refresh()
    }

}
