/*
 * Shows a channel's message journal as one list built from three adapters joined in order: a
 * scheduled-message row, a pinned-message row and the main message list. Messages, pinned and
 * latest items, account and community come from messageListViewModel; the selected channel and
 * channel reloads come from channelListViewModel. Item actions reach itemListener, which opens
 * screens, shows list dialogs or starts view-model requests and observes their results to show
 * snackbars. The write and alarm floating buttons belong to the host activity, so this fragment
 * sets their icon, click handlers and visibility. Writing a message goes out with request code 0
 * and comes back through onActivityResult.
 */
package com.ixretec.ixretec.ui.messages

import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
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
import com.ixretec.ixretec.ui.alarm.AlarmActivity
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment
import com.ixretec.ixretec.ui.message_write.MessageWriteActivity
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.JournalSectionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.navigation.directions.ViewIds
import javax.inject.Inject
import navigation.NavigationController
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import app.ui.view.hide
import app.ui.view.show

/**
 * List fragment whose base class supplies the adapter, data observer, binding and refresh
 * handling; the subclass provides the recycler view, refresh layout, binding and adapter through
 * the overrides below.
 */
class JournalFragment : BaseListFragment<MessageAdapter, List<Message>, JournalSectionBinding>(R.layout.fragment_section_journal) {
    /**
     * Store and factory both come from one FragmentProvider built around this fragment, so this
     * view model's owner is set by that provider rather than by the fragment directly.
     */
    val messageListViewModel: MessageListViewModel by FragmentProvider(this).let { fragmentProvider ->
        createViewModelLazy(
            MessageListViewModel::class,
            OwnerViewModelStoreProvider(fragmentProvider),
            factoryProducer = OwnerViewModelFactoryProvider(fragmentProvider, this)
        )
    }
    /**
     * Holds the selected channel and channel reloads; its store and factory come from the
     * activity-based providers, unlike messageListViewModel.
     */
    private val channelListViewModel: ChannelListViewModel by createViewModelLazy(
        ChannelListViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )
    /**
     * Injected, so it is only usable after injection has run; every user event below is logged
     * here with an origin of "journal" or "fab".
     */
    @Inject lateinit var analytics: FirebaseAnalytics
    /**
     * Attached to the host activity in onViewCreated and used to open messages, replies and
     * surveys.
     */
    @Inject lateinit var navigationController: NavigationController
    /**
     * Set up in onCreate and assigned to the recycler view in onViewCreated; the child order fixes
     * the display order.
     */
    lateinit var concatAdapter: ConcatAdapter
    /**
     * Holds zero or one item, filled from pinnedMessage.
     */
    lateinit var pinnedMessageAdapter: MessageListAdapter
    private var messageSent = false
    /**
     * Holds zero or one item, filled from latestMessage; a click switches to the "scheduled"
     * channel of the item's group.
     */
    lateinit var upcompingMessageAdapter: ScheduledMessageAdapter

    /**
     * Routes each item action by what the handler does, not by its name; for example onMessageLike
     * opens the reply screen through onMessageDelete.
     */
    private val itemListener = object : MessageActionListener2 {
        override fun onMessageClick(msg: Message, sharedView: View) {
            navigationController.openMessage(msg.id, MessageFragment.Origin.JOURNAL, sharedView)
        }
        // The vote request's result is observed with the fragment as owner, and onVoteResult shows
        // a snackbar on success or error.
        override fun onQuestionVoteChanged(msg: Question, choiceIdx: Int) {
            val liveData = messageListViewModel.answerQuestion(msg, choiceIdx)
            liveData.observe(this@JournalFragment) { onVoteResult(this@JournalFragment, it!!) }
        }
        // Opens the votes list for the question in a child dialog tagged "fragment_vote_list".
        override fun onQuestionDeleted(msg: Question) {
            CompanyListDialogFragment
                .newMessageInstance(msg, CompanyListDialogFragment.ListType.VOTES)
                .show(childFragmentManager, "fragment_vote_list")
        }
        // Opens the list of attendees for the event.
        override fun onEventEdited(msg: Event) {
            analytics.logEvent("view_attendees", bundleOf("origin" to "journal"))
            CompanyListDialogFragment
                .newMessageInstance(msg, CompanyListDialogFragment.ListType.ATTENDS)
                .show(childFragmentManager, "fragment_event_list")
        }
        // Delegates to onMessageDelete, which logs "click_reply" and opens the reply screen.
        override fun onMessageLike(msg: Message) {
            onMessageDelete(msg)
        }
        // Opens the list of members who liked the message.
        override fun onMessageSelected(msg: Message) {
            analytics.logEvent("view_interested_members", bundleOf("origin" to "journal"))
            CompanyListDialogFragment
                .newMessageInstance(msg, CompanyListDialogFragment.ListType.LIKES)
                .show(childFragmentManager, "fragment_interest_list")
        }
        override fun onQuestionSelected(msg: Question) {
            analytics.logEvent("view_survey_submissions", bundleOf("origin" to "journal"))
            // Company-type surveys list submissions per company; every other user type lists them
            // per user.
            val listType = if (msg.survey.userType == SurveyUserType.COMPANY) {
                CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS
            } else {
                CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS_USERS
            }
            CompanyListDialogFragment
                .newMessageInstance(msg, listType)
                .show(childFragmentManager, "fragment_survey_list")
        }
        // Opens the survey results screen.
        override fun onQuestionEdited(msg: Question) {
            analytics.logEvent("view_survey_results", bundleOf("origin" to "journal"))
            navigationController.openSurveyResults(msg.id)
        }
        // Opens the survey itself so it can be filled in.
        override fun onQuestionReplied(msg: Question) {
            analytics.logEvent("view_survey", bundleOf("origin" to "journal"))
            navigationController.openSurvey(msg.id)
        }
        // Asks for an optional comment, then attendEvent builds the presence and sends it; the
        // dialog view is inflated without a parent because the dialog hosts it.
        override fun onEventSelected(msg: Event) {
            val activity = activity!!
            val builder = MaterialAlertDialogBuilder(activity)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.presence_popup, null)
            builder.setTitle(R.string.attend)
            builder.setMessage(R.string.attend_message)
            builder.setView(view)
            val editTextComment: EditText = view.findViewById(R.id.editTextComment)
            builder.setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                attendEvent(editTextComment, this@JournalFragment, msg, di)
            }
            builder.show()
        }
        // Unattending needs a confirmation first; unattendEvent sends the request.
        override fun onEventDismissed(msg: Event) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.unattend)
                .setMessage(R.string.unattend_confirm)
                .setPositiveButton(R.string.confirm) { di: DialogInterface, _: Int ->
                    unattendEvent(this@JournalFragment, msg, di)
                }
                .show()
        }
        // Private accounts must confirm before the like goes out; for other or unknown visibility
        // the like runs at once.
        override fun onMessageReplied(msg: Message) {
            analytics.logEvent("mark_interesting", bundleOf("origin" to "journal"))
            // LikeObserver is used as a no-argument function, so the same call serves both the
            // confirmed and the direct path.
            val liker: () -> Unit = LikeObserver(this@JournalFragment, msg)
            if (messageListViewModel.accountLiveData.value?.visibility === Account.Visibility.PRIVATE) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.notice_private_message_like)
                    .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                        confirmMarkInterested(liker, di)
                    }
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { di: DialogInterface, _: Int ->
                        dismissDialog(di)
                    }
                    .show()
            } else {
                liker()
            }
        }
        // Archives the message and shows the "disliked" snackbar on success or an error snackbar
        // on failure.
        override fun onMessageDeleted(msg: Message) {
            analytics.logEvent("unmark_interesting", bundleOf("origin" to "journal"))
            val liveData = messageListViewModel.archiveMessage(msg)
            liveData.observe(this@JournalFragment) { onDislikeResult(this@JournalFragment, it!!) }
        }
        // Opens the reply screen for the message with the journal origin.
        override fun onMessageDelete(msg: Message) {
            analytics.logEvent("click_reply", bundleOf("origin" to MessageFragment.Origin.JOURNAL))
            navigationController.openReply(msg.id, MessageFragment.Origin.JOURNAL)
        }
        override fun onAccountSelected(account: Account) {
        }
        override fun onIssueStatusChanged(issue: Issue, newStatus: Status.StatusEnum) {
        }
        override fun onFileSelected(file: File, v: View, text: String?) {
        }
        override fun onMessageLongPressed(message: Message) {
        }
        override fun onMessagePinned(msg: Message) {
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout
    /**
     * Typed view of the base class adapter, used for the main message list.
     */
    val messageAdapter: MessageAdapter get() = adapter
    fun showError(resource: Resource<*>) = showErrorSnackbar(resource)

    /**
     * Switches between the list and the empty view on each change; the base class runs first.
     */
    override fun onResourceChanged(resource: Resource<List<Message>>?) {
        super.onResourceChanged(resource)
        val data = resource?.data
        // Null resource, null data and an empty list all count as empty.
        if (data.isNullOrEmpty()) {
            binding.recyclerView.hide()
            // With no selected channel the text becomes null; the personal timeline id
            // "mytimeline" gets its own text, and any other channel names itself in the text.
            binding.emptyJournalDescription.text = channelListViewModel.selectedChannel.value?.run {
                if (id == "mytimeline")
                    getString(R.string.no_messages_mytimeline)
                else
                    getString(R.string.no_messages_channel, HtmlUtils.format(name))
            }
            binding.emptyJournal.show()
        }
        else {
            binding.recyclerView.show()
            binding.emptyJournal.hide()
        }
    }

    /**
     * Replaces the main list items; the pinned and scheduled rows are filled separately.
     */
    override fun onDataLoaded(data: List<Message>) {
        messageAdapter.items = data
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): JournalSectionBinding {
        return JournalSectionBinding.inflate(inflater, container, false)
    }

    override fun createAdapter(): MessageAdapter {
        return MessageAdapter(requireContext(), itemListener)
    }

    /**
     * Handles the return from the write screen, which openMessageWrite starts with request code 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0 && resultCode == AppCompatActivity.RESULT_OK) {
            // The write screen may send back the channel used; if so that channel becomes active,
            // and the true argument is passed on to setActiveChannel.
            val channel = data?.getSerializableExtra("channel") as Channel?

            if(channel != null) {
                this@JournalFragment.channelListViewModel.setActiveChannel(
                    channel.communityId,
                    channel.id,
                    true
                )
            }

            // The snackbar is anchored above the navigation tabs and is skipped if the fragment is
            // detached.
            activity?.run {
                Snackbar.make(findViewById(R.id.main_content), R.string.msg_sent, Snackbar.LENGTH_LONG)
                    .setAnchorView(R.id.navigation_tabs)
                    .show()
            }
            messageSent = true
        }
    }

    /**
     * The adapters are built here rather than in onViewCreated so they outlive view recreation;
     * the options menu is turned on for the refresh action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        upcompingMessageAdapter = ScheduledMessageAdapter(requireContext()) {
            channelListViewModel.setActiveChannel(it.inGroupId, "scheduled", false)
        }

        pinnedMessageAdapter = MessageListAdapter(requireContext()) { message, view ->
            itemListener.onMessageClick(message, view)
        }
        // Scheduled row first, pinned row second, messages last; onItemRangeInserted treats concat
        // position 0 as the top of this order.
        concatAdapter = ConcatAdapter(upcompingMessageAdapter, pinnedMessageAdapter, messageAdapter)
    }

    /**
     * The alarm button lives in the activity and would stay visible after this view is gone, so it
     * is hidden first.
     */
    override fun onDestroyView() {
        activity?.run {
            findViewById<FloatingActionButton>(ViewIds.fabAlarm)?.hide()
        }

        // Called before super so the adapter is still reachable while the view tears down.
        messageAdapter.resumeAttachments()
        super.onDestroyView()
    }

    /**
     * Refresh reloads channels and messages, as a swipe does; any other item returns false so it
     * is handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            channelListViewModel.triggerReload()
            messageListViewModel.requestReload()
            return true
        }
        return false
    }

    /**
     * Pauses attachment playback while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        messageAdapter.pauseAttachments()
    }

    /**
     * Logs the screen view on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        analytics.logEvent("screen_view", bundleOf("screen_name" to "journal"))
        analytics.logEvent("view_journal", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the shared write button to the pencil icon in its extended form, since other
        // screens may have changed it.
        requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite).run {
            icon = AppCompatResources.getDrawable(requireContext(), R.drawable.sc_pencil)
            extend()
        }

        // Makes the activity's exit transition a container transform; turning off the overlay
        // draws shared elements in place.
        requireActivity().setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        requireActivity().window.setSharedElementsUseOverlay(false)
        requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite).setOnClickListener {
            openMessageWrite()
        }

        requireActivity().findViewById<FloatingActionButton>(ViewIds.fabAlarm).setOnClickListener {
            openAlarm()
        }
        // The concat adapter replaces whatever adapter the base class set.
        getRecyclerView().adapter = concatAdapter

        // Needs the layout manager set by the layout; the scroll listener gets both this fragment
        // and that manager.
        binding.recyclerView.addOnScrollListener(MessageScrollListener(this, binding.recyclerView.layoutManager!!))

        // Scroll back to the top when items are inserted at the start of the list
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    bindingOrNull?.recyclerView?.post {
                        bindingOrNull?.recyclerView?.scrollToPosition(0)
                    }
                }
            }
        })

        val newMessageFab: Drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.sc_pencil)!!.mutate()
        DrawableCompat.setTint(
            newMessageFab,
            ThemeUtils.getThemeColor(
                this.requireContext(),
                R.attr.colorOnPrimary
            )
        )

        navigationController.attach(activity as AppCompatActivity?)

        // Asks for a reload only on a fresh start; after a state restore savedInstanceState is
        // non-null, so the signal is false.
        messageListViewModel.setReloadSignal(savedInstanceState == null)

        // dataObserver comes from the base class and feeds onResourceChanged and onDataLoaded.
        messageListViewModel.messages.observe(viewLifecycleOwner, dataObserver)

        // A null pinned message empties the row; otherwise it holds exactly that message.
        messageListViewModel.pinnedMessage.observe(viewLifecycleOwner) {
            pinnedMessageAdapter.items = if(it == null) emptyList() else listOf(it)
        }

        messageListViewModel.latestMessage.observe(viewLifecycleOwner) {
            upcompingMessageAdapter.items = if(it == null) emptyList() else listOf(it)
        }

        // The adapter always gets the account, null included, but button visibility is updated
        // only for a non-null account, so a null account leaves the write button as it was.
        messageListViewModel.accountLiveData.observe(viewLifecycleOwner) {
            messageAdapter.account = it
            it?.let { account ->
                updateFabVisibility(account)
            }
        }

        messageListViewModel.communityLiveData.observe(viewLifecycleOwner) {
            // The alarm button appears only when the community exists and its modules contain
            // "alarm"; show is skipped if it is already shown.
            val hasAlarmModule = it != null && it.communityMetaData.modules.contains("alarm")

            if (hasAlarmModule) {
                if(!requireActivity().findViewById<FloatingActionButton>(ViewIds.fabAlarm).isShown) {
                    requireActivity().findViewById<FloatingActionButton>(ViewIds.fabAlarm).show()
                }
            } else {
                requireActivity().findViewById<FloatingActionButton>(ViewIds.fabAlarm).hide()
            }
        }
    }

    /**
     * Shows the write button only if the account may write messages; show is skipped when already
     * shown.
     */
    private fun updateFabVisibility(account: Account?) {
        if (Permissions.canPerform(Permissions.Action.WRITE_MESSAGE, account)) {
            if(!requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite).isShown)
                requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite).show()
        } else {
            requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite).hide()
        }
    }

    private fun dismissDialog(d: DialogInterface) {
        d.dismiss()
    }

    /**
     * Closes the private-like notice before sending the like.
     */
    private fun confirmMarkInterested(liker: () -> Unit, d: DialogInterface) {
        d.dismiss()
        liker()
    }

    /**
     * Loading states are ignored; only success and error give feedback.
     */
    private fun onVoteResult(fragment: JournalFragment, resource: Resource<*>) {
        val status = resource.status
        when(status) {
            Resource.Status.SUCCESS -> fragment.showSnackbar(R.string.snackbar_voted)
            Resource.Status.ERROR -> fragment.showError(resource)
            else -> {}
        }
    }

    private fun onDislikeResult(fragment: JournalFragment, resource: Resource<*>) {
        val status = resource.status
        when(status) {
            Resource.Status.SUCCESS -> fragment.showSnackbar(R.string.snackbar_disliked)
            Resource.Status.ERROR -> fragment.showError(resource)
            else -> {}
        }
    }

    /**
     * Builds a presence from the adapter's account: email and name always, the comment only if it
     * is not blank (so "   " is left out), and the company name of the company whose id equals
     * activeCompany.
     */
    private fun attendEvent(attendCommentView:EditText, fragment:JournalFragment, msg: Event, d: DialogInterface) {
        val comment = attendCommentView.text.toString()
        val presence = Presence()
        val account = fragment.messageAdapter.account!!
        presence.email = account.email
        presence.name = account.name
        if (!comment.isBlank()) {
            presence.comment = comment
        }
        val companyList = account.companies!!
        // Stops at the first match; with no match companyName stays unset.
        for (company in companyList) {
            if (company.id == account.activeCompany) {
                presence.companyName = company.name
                break
            }
        }
        // The request result is observed with the fragment as owner, and the dialog closes right
        // after the request starts, not when it finishes.
        val response = fragment.messageListViewModel.updatePresence(msg, presence)
        response.observe(fragment) { onAttendResult(fragment, it!!) }
        d.dismiss()
    }

    /**
     * Only success gives feedback (an analytics event plus a snackbar); errors and loading are
     * silent.
     */
    private fun onAttendResult(fragment: JournalFragment, resource: Resource<*>) {
        if ( resource.status == Resource.Status.SUCCESS) {
            fragment.analytics.logEvent("event_signup", bundleOf("origin" to "journal"))
            fragment.showSnackbar(R.string.snackbar_event_attending)
        }
    }

    /**
     * The result is observed with the view's lifecycle, so feedback stops once the view is
     * destroyed.
     */
    private fun unattendEvent(fragment: JournalFragment, msg: Event, d:DialogInterface) {
        fragment.messageListViewModel.unRegisterEvent(msg)
        .observe(fragment.viewLifecycleOwner, object: ResourceObserver<Resource<*>>() {
                override fun onLoading(resource: Resource<*>) {}
                override fun onError(resource: Resource<*>) {
                    fragment.showError(resource)
                }

                override fun onSuccess(resource: Resource<*>) {
                    fragment.showSnackbar(R.string.snackbar_event_unattending)
                }
            })
    }

    private fun openAlarm() {
        val i = Intent(requireActivity(), AlarmActivity::class.java)
        i.putExtra("origin", "fab")
        startActivity(i)
    }

    /**
     * Sends the selected channel to the write screen unless it is a system channel, so the writer
     * starts in a real channel.
     */
    private fun openMessageWrite() {
        val intent = Intent(requireActivity(), MessageWriteActivity::class.java)

        this.channelListViewModel.selectedChannel.value?.let {
            if (!it.isSystem) {
                intent.putExtra("channel", it)
            }
        }

        // Request code 0 is the one onActivityResult checks; the write button is the shared
        // element named "shared_message_write" for the transition.
        startActivityForResult(
            intent,
            0,
            ActivityOptions.makeSceneTransitionAnimation(requireActivity(), requireActivity().findViewById<ExtendedFloatingActionButton>(ViewIds.fabWrite), "shared_message_write").toBundle()
        )
        analytics.logEvent("write_message", bundleOf("origin" to "fab"))
    }

    /**
     * Short snackbar anchored above the navigation tabs; nothing is shown when the fragment is
     * detached.
     */
    override fun showSnackbar(resId: Int) {
        activity?.let {
            Snackbar.make(it.findViewById(R.id.main_content), getString(resId), Snackbar.LENGTH_SHORT)
                .setAnchorView(R.id.navigation_tabs)
                .show()
        }
    }

    /**
     * A swipe refresh reloads channels first, then messages, the same as the refresh menu item.
     */
    override fun onRefresh() {
        channelListViewModel.triggerReload()
        messageListViewModel.requestReload()
    }
}
