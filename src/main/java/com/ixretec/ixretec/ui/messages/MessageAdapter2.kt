/*
 * Shows a feed of messages in a RecyclerView, one card per message, with extra detail sections for
 * alerts, events, questions, supplies and two kinds of issues. Every bind runs the same steps in
 * order: it clears the shared containers, fills the common fields, builds the attachment pager and
 * embed preview, and then runs a binder chosen by the message type. That binder inflates its own
 * layout into the details frame, and the event and issue binders also inflate into the left-button
 * frame. The account and service fields feed the permission checks, so setting either one rebinds
 * every row. One attachment pager adapter is cached and shared by all rows, and user actions are
 * passed back through the listener callbacks.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapters.AttachmentPagerAdapter
import app.members.list.FileUploadAdapter
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Alert
import com.ixretec.ixretec.api.model.DynamicSupply
import com.ixretec.ixretec.api.model.EmbedItem
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.Poll
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.getValueOfCustomField
import com.ixretec.ixretec.auth.IssueAction
import com.ixretec.ixretec.auth.IssuePermissions
import com.ixretec.ixretec.auth.Permissions
import com.ixretec.ixretec.ui.issuereporting.AssigneePagerAdapter
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.DirectoryLabels
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.clickableText
import com.ixretec.ixretec.util.colorSpan
import com.ixretec.ixretec.util.formattedString
import com.ixretec.ixretec.util.fromHtml
import com.ixretec.ixretec.util.trim
import com.ixretec.ixretec.util.themeColor
import com.ixretec.ixretec.view.MessageCounterView
import com.ixretec.ixretec.view.NoticeView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import dates.DateFormats
import app.ui.view.buildSummary
import app.ui.view.hide
import app.ui.view.show
import com.bumptech.glide.Glide
import me.relex.circleindicator.CircleIndicator
import media.AttachmentImageCallback
import app.files.ResourceActionListener
import survey.ui.SurveyListener
import survey.ui.SurveyMessageBox
import java.text.DateFormat
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the message list and the cached pager adapters. It needs a listener for message actions,
 * one for file actions, an image callback that is told after each bind, and a fragment manager.
 */
class MessageAdapter2(internal val context: Context,
                      internal val messageListener: MessageActionListener,
                      private val resourceListener: ResourceActionListener,
                      private val imageCallback: AttachmentImageCallback,
                      private val fragmentManager: FragmentManager) : RecyclerView.Adapter<MessageAdapter2.MessageViewHolder>()
{
  /**
   * Backing list for every row. Positions from the RecyclerView index into it directly, so any
   * change to it must be followed by a notify call.
   */
  internal val messages = mutableListOf<Message>()
  /**
   * Pager adapters by key. bindAttachments only ever stores one entry here, but pauseVideos and
   * releaseVideos go through every entry.
   */
  private val attachmentAdapters = mutableMapOf<String, AttachmentPagerAdapter>()

     /**
      * Permission checks, the quick-list title and the survey box all read this value, so
      * assigning it rebinds every row.
      */
     var account : Account? = null
       set(value) {
           field = value
           notifyDataSetChanged()
       }

    /**
     * Read by the external-issue permission check in bindIssueV2View, so changing it rebinds all
     * rows.
     */
    var service : Service? = null
      set(service) {
          field = service
          notifyDataSetChanged() // refresh state of permissions based buttons
      }

  override fun getItemCount(): Int {
    return messages.size
  }

  /**
   * The when has no else branch, so it must cover every MsgTypeEnum value. A message with a null
   * msgType throws at the !! here.
   */
  override fun getItemViewType(position: Int): Int {
    return when(messages[position].msgType!!)
    {
      MsgTypeEnum.ALERT -> TYPE_ALERT
      MsgTypeEnum.MESSAGE -> TYPE_MESSAGE
      MsgTypeEnum.EVENT -> TYPE_EVENT
      MsgTypeEnum.DYNAMICSUPPLY -> TYPE_SUPPLY
      MsgTypeEnum.QUESTION -> TYPE_QUESTION
      MsgTypeEnum.ISSUE -> TYPE_ISSUE
      MsgTypeEnum.ISSUEV2 -> TYPE_ISSUEV2
    }
  }

  /**
   * Holders of the same view type are reused for different messages. The detail binders add views
   * into detailsFrame and leftButton rather than replace them, so both frames are emptied first,
   * or views from earlier binds would build up.
   */
  override fun onBindViewHolder(holder: MessageViewHolder, i1: Int) {
    holder.detailsFrame.removeAllViews()
    holder.detailsFrame.hide()
    holder.status.hide()
    holder.leftButton.removeAllViews()

    val msg = messages[i1]

    // The common binder runs first so that the type-specific binders can overwrite what it set.
    // For example, bindIssueView replaces the title set here.
    bindMessage(msg, holder, i1)
    bindAttachments(msg, holder)

    if(msg.msgType == MsgTypeEnum.ALERT)
    {
      bindAlert(holder)
    }
    else if(msg.msgType == MsgTypeEnum.EVENT)
    {
      bindEvent(holder, i1)
    }
    else if(msg.msgType == MsgTypeEnum.QUESTION)
    {
      bindQuestionView(holder, i1)
    }
    else if(msg.msgType == MsgTypeEnum.DYNAMICSUPPLY){
        bindSupply(holder, i1)
    }
    else if(msg.msgType == MsgTypeEnum.ISSUE){
         bindIssueView(holder, i1)
    }
    else if(msg.msgType == MsgTypeEnum.ISSUEV2){
         bindIssueV2View(holder, i1)
    }

    // Every bind creates a fresh elevation-overlay background at 4f, so no drawable state is
    // shared between rows.
    val background = MaterialShapeDrawable.createWithElevationOverlay(context, 4f)
    holder.itemView.background = background
    imageCallback.notifyBound()
  }

  /**
   * Only ISSUEV2 gets the map layout and IssueMapViewHolder. bindIssueV2View casts the holder to
   * IssueMapViewHolder and depends on this split.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
    return if (viewType == TYPE_ISSUEV2) {
      createViewHolder(R.layout.message_full_issue_view, parent, viewType)
    } else {

      createViewHolder(R.layout.message_full_message_view, parent, viewType)
    }
  }

  override fun onViewRecycled(holder: MessageViewHolder) {
    super.onViewRecycled(holder)
    // adapterPosition is -1 once the row has left the data set, so the lookup is skipped in that
    // case. Adapters are looked up by message id here.
    val pos = holder.adapterPosition
    if(pos>-1) {
      val id = messages[pos].id
      val adapter = attachmentAdapters[id]
      adapter?.release()
    }
  }

  /**
   * Through this method the list holds at most one message. A non-empty list has slot 0 replaced
   * and only that row refreshed; an empty list gets the message appended and a full refresh.
   */
  fun addOrReplaceMessage(msg: Message)
  {
    if(messages.isNotEmpty()) {
      messages[0] = msg
      notifyItemChanged(0)
    }
    else {
      messages.add(msg)
      notifyDataSetChanged()
    }
  }

  /**
   * Pauses playback in every cached pager adapter, for example when the screen goes to the
   * background.
   */
  fun pauseVideos()
  {
    for((_, adapter) in attachmentAdapters)
    {
        adapter.pause()
    }
  }

  /**
   * Releases the players held by every cached pager adapter.
   */
  fun releaseVideos()
  {
    for((_, adapter) in attachmentAdapters)
    {
        adapter.release()
    }
  }

    /**
     * Binds the older issue type. It shows the issue's type and category in the title, a colored
     * status pill, the alert bar, the time and the location. When the account may change the
     * status, it also puts a status spinner in the left-button frame.
     */
    private fun bindIssueView(holder: MessageViewHolder, position: Int) {
        holder.detailsFrame.show()
        val root = LayoutInflater.from(context)
            .inflate(R.layout.message_details_issue, holder.detailsFrame)
        val messageIssue = messages[position] as Issue
        holder.title.text = fromHtml(messageIssue.type.name + " | " + messageIssue.type.category)

        // statusEnabled and isAlert are unwrapped with !!, so an issue type with either value null
        // throws here.
        if (messageIssue.type.statusEnabled!!) {
            holder.status.show()
            holder.status.text = ApprovalStatusHelper.issueStatusText(context, messageIssue.status)
            // mutate() gives this view its own copy of the drawable, so changing its fill and
            // stroke does not recolor other views that share the same background resource.
            val bg = holder.status.getBackground().mutate() as GradientDrawable
            val color = ApprovalStatusHelper.issueStatusColor(context, messageIssue.status)
            bg.setColor(color)
            bg.setStroke(1, color)
            holder.status.setBackground(bg)

        } else {
            holder.status.hide()
        }
        if (messageIssue.type.isAlert!!) {
            holder.alertBar.show()

        } else {
            holder.alertBar.hide()
        }
        holder.typeImage.setImageResource(R.drawable.sc_exclamation)

        val locationtext = root.findViewById<TextView>(R.id.textViewLocation)
        val texttime = root.findViewById<TextView>(R.id.textViewDateTime)
        val sdf = DateFormats.forPattern("MMM dd HH:mm")
        if (messageIssue.issueTime != null)
            texttime.setText(fromHtml(sdf.format(messageIssue.issueTime)))
        if (messageIssue.locationString != null) locationtext.setText(fromHtml(messageIssue.locationString))

        // Inflating with a parent attaches the layout and returns the parent, so statusView is the
        // leftButton frame itself. Showing or hiding it below toggles the whole frame.
        val statusView = LayoutInflater.from(context)
            .inflate(R.layout.spinner_issue_status_change, holder.leftButton)

        // Only show the button if the incident is by your own company, or you belong to the targeted company.
        if (messageIssue.type.statusEnabled!! && account != null &&
            (account!!.activeCompany == messageIssue.company.id || messageIssue.type.targets.hasCompany(account!!.activeCompany))
        ) {
            statusView.show()
            val status = statusView.findViewById<Spinner>(R.id.status_spinner)
            val statusArray = context.getResources().getStringArray(R.array.incident_status)
            val statusList = ArrayList<String>(listOf<String>(*statusArray))
            // The first array entry is dropped, so spinner positions 0, 1 and 2 match the OPEN,
            // PENDING and CLOSED cases below.
            statusList.removeAt(0)
            val statusAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, statusList)
            status.setAdapter(statusAdapter)

            val statusEnum = messageIssue.status!!
            // Any other status keeps the adapter's default selection, position 0.
            when (statusEnum) {
                Status.StatusEnum.OPEN -> {
                    status.setSelection(0)
                }
                Status.StatusEnum.PENDING -> {
                    status.setSelection(1)
                }
                Status.StatusEnum.CLOSED -> {
                    status.setSelection(2)
                }
                else -> {
                }
            }
            //Set item selected listener here
            status.setOnItemSelectedListener(
                IssueStatusSelectionListener(
                    messageIssue,
                    this
                )
            )
        } else {
            statusView.hide()
        }
    }

    /**
     * Binds the newer issue type into the map holder. The common header is changed to show the
     * title and the company address line, and the subtitle, counters, type icon, quick list, left
     * button and interest button are hidden. It then fills the number, the date, the location with
     * map pin, the external reference, the reporter card, the assignee pager and the custom
     * fields.
     */
    private fun bindIssueV2View(holder: MessageViewHolder, position: Int) {
        holder.detailsFrame.visibility = View.VISIBLE
        holder.counters.visibility = View.GONE
        holder.subtitle.hide()
        holder.accountImage.hide()

        val root = LayoutInflater.from(context).inflate(R.layout.message_details_issue_v2, holder.detailsFrame)
        val messageIssue = messages[position] as IssueV2
        holder.title.text = fromHtml(messageIssue.title)
        holder.createdAt.text =  messageIssue.company.addressLine
        // Removes any icon drawables that the createdAt view carries, because here it only shows
        // the address text.
        holder.createdAt.setCompoundDrawables(null, null, null, null)
        if (messageIssue.category.hasStatus) {
            holder.status.visibility = View.VISIBLE
            holder.status.text = ApprovalStatusHelper.issueV2StatusText(context, messageIssue.status)
            val bg = holder.status.background.mutate() as GradientDrawable
            val color = ApprovalStatusHelper.issueV2StatusColor(context, messageIssue.status)
            bg.setColor(color)
            bg.setStroke(1, color)
            holder.status.setBackground(bg)
        } else {
            holder.status.visibility = View.GONE
        }
        holder.alertBar.hide()
        holder.typeImage.hide()
        holder.quicklist.hide()
        holder.leftButton.hide()
        holder.interestButton.hide()

        val locationText = root.findViewById<TextView>(R.id.textViewLocation)
        val locationLabelText = root.findViewById<TextView>(R.id.textViewLocationLabel)
        val dateTimeText = root.findViewById<TextView>(R.id.textViewDateTime)
        val numberText = root.findViewById<TextView>(R.id.textViewIssueNumber)
        val externalIssueText = root.findViewById<TextView>(R.id.textViewExternalIssue)
        val externalIssueLabelText = root.findViewById<TextView>(R.id.textViewExternalIssueLabel)
        numberText.text = fromHtml("<b>| </b>" + messageIssue.getFullIssueNumber())
        val dateFormat = DateFormats.forPattern("MMM dd HH:mm")
        dateTimeText.text = fromHtml("<b>| </b>" + dateFormat.format(messageIssue.createdAt))

        // COMPANY and OTHER locations are shown as plain text. GPS locations get a pin icon in
        // front. In all other cases, or when no location text exists, the label is hidden.
        if (messageIssue.locationType == IssueLocationType.COMPANY || messageIssue.locationType == IssueLocationType.OTHER) {
            if (messageIssue.location != null) locationText.text = fromHtml("<b>| </b>" + messageIssue.location)
            else locationLabelText.hide()
        } else {
            if (messageIssue.locationType == IssueLocationType.GPS && messageIssue.location != null) {
                val pin = AppCompatResources.getDrawable(context, R.drawable.sc_pin)!!
                // The pin is drawn at 70% of its natural size. For example, a 48×48 drawable gets
                // bounds of 33×33, since 33.6 is truncated.
                pin.setBounds(
                    0,
                    0,
                    (pin.intrinsicWidth * 0.7).toInt(),
                    (pin.intrinsicHeight * 0.7).toInt()
                )
                val imageSpan = ImageSpan(pin, ImageSpan.ALIGN_BOTTOM)
                // The first character is only a placeholder; the ImageSpan set on range 0 to 1
                // draws the pin over it.
                val fakeText = fromHtml("g  " + messageIssue.location)
                val builder = SpannableStringBuilder(fakeText)
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                locationText.text = TextUtils.concat(fromHtml("<b>| </b>"), builder)
            } else {
                // There is no location or type
                locationLabelText.hide()

            }
        }

        // Sets up the map
        if (messageIssue.locationCoordinates != null && messageIssue.locationType != IssueLocationType.OTHER) {
            // The coordinate array is read with index 0 as longitude and index 1 as latitude. For
            // example, [4.9, 52.3] becomes LatLng(52.3, 4.9).
            val pos = messageIssue.locationCoordinates.coordinates
            (holder as IssueMapViewHolder).mapLocation = LatLng(pos[1], pos[0])
        } else {
            // With no coordinates, or an OTHER location, the map view is hidden and no location is
            // set on the holder.
            val mapView = (holder as IssueMapViewHolder).mapView
            mapView!!.visibility = View.GONE

        }
        // The external issue reference is shown only when the permission checker allows
        // VIEW_EXTERNAL for this service and account and the reference is non-empty. In every
        // other case both the value and its label are hidden.
        if (IssuePermissions.checker.canPerformIssueAction(IssueAction.VIEW_EXTERNAL, service, account, messageIssue)
            && messageIssue.externalIssue != null && messageIssue.externalIssue.length != 0
        ) externalIssueText.text =
            fromHtml("<b>| </b>" + messageIssue.externalIssue) else {
            externalIssueText.hide()
            externalIssueLabelText.hide()
        }


        // The holder is cast again here; this works only because onCreateViewHolder builds
        // IssueMapViewHolder for this view type.
        Profile.loadAccountImage(context, messageIssue.account, (holder as IssueMapViewHolder).reporterLogo, Profile.Size.MEDIUM)
        holder.reporterNameView.text = fromHtml(messageIssue.account.name)
        if (messageIssue.account.contact?.email != null) holder.reporterEmailView.text = fromHtml(messageIssue.account.contact!!.email!!)
        else holder.reporterEmailView.visibility = View.GONE
        if (messageIssue.account.contact?.phone != null) holder.reporterPhoneView.text = fromHtml(messageIssue.account.contact!!.phone!!)
        else holder.reporterPhoneView.visibility = View.GONE

        // A tap on the reporter card opens the reporter's account through the listener.
        holder.userViewWrapper.setOnClickListener { messageListener.onAccountSelected((messageIssue.account)) }

        // A null or empty assignee list hides the section. Otherwise a pager gets one page per
        // assignee, and tapping a page opens that account.
        if (messageIssue.assignees == null || messageIssue.assignees.isEmpty()) {
            holder.assigneeWrapper.hide()
        } else {
            holder.assigneeWrapper.visibility = View.VISIBLE
            val assigneePagerAdapter =
                AssigneePagerAdapter(context, messageIssue.assignees) { acct ->
                    messageListener.onAccountSelected(
                        acct
                    )
                }
            holder.assigneePager.setAdapter(assigneePagerAdapter)
            val pagerIndicator =
                holder.itemView.findViewById<CircleIndicator>(R.id.assigneePagerIndicator)
            pagerIndicator.setViewPager(holder.assigneePager)
            // The dot indicator is shown only when there are two or more assignees to page
            // through.
            if (messageIssue.assignees.size > 1) pagerIndicator.show()
        }

        val custom_views = holder.detailsFrame.findViewById<LinearLayout>(R.id.custom_fields)
        // Cleared before filling, so that custom-field rows from an earlier bind do not stay
        // behind. Entries with a blank value are skipped.
        custom_views.removeAllViews()
        if (messageIssue.customFieldEntries != null) {
            for (entry in messageIssue.customFieldEntries) {
                if (!entry.value.isBlank()) {
                    val entryView =
                        LayoutInflater.from(context).inflate(R.layout.issue_details_textview, null) as TextView
                    entryView.text = fromHtml("<b>" + entry.definition.name + " | </b> " + entry.getValueOfCustomField(context))
                    custom_views.addView(entryView)

                }
            }
        }
    }

    /**
     * Inflates the question layout into detailsFrame. A poll adds answer rows, and a survey adds
     * the survey box. Both run when both are present.
     */
    private fun bindQuestionView(holder: MessageViewHolder, position: Int) {
        holder.detailsFrame.show()
        val root = LayoutInflater.from(context).inflate(R.layout.message_details_question, holder.detailsFrame)
        val messageQuestion = messages[position] as Question

        if (messageQuestion.poll != null) bindPollAnswers(messageQuestion, root, messageQuestion.poll)
        if (messageQuestion.survey != null) bindSurvey(messageQuestion, holder)
        holder.typeImage.setImageResource(R.drawable.sc_clipboard_checklist)
    }

    /**
     * Rebuilds one row per poll answer, lettered from A. The user's own choice is drawn filled in
     * white. Once the user has voted, the other rows are disabled, and rows become clickable only
     * when VOTE is allowed.
     */
    private fun bindPollAnswers(messageQuestion: Question, root: View, poll: Poll?) {
        val answersLayout = root.findViewById<LinearLayout>(R.id.linearLayoutAnswers)
        if (poll != null) {
            val answers = poll.answers
            answersLayout.removeAllViews()

            for ((i, value) in answers.withIndex()) {
                val voteView = LayoutInflater.from(context).inflate(R.layout.vote_view, null)

                // Get References
                val answerText = voteView.findViewById<TextView>(R.id.textViewAnswer)
                val answerLetter = voteView.findViewById<Button>(R.id.buttonVote)

                // Set values
                answerLetter.text = getAnswerLetter(i + 1)
                // isMyChoice and hasVoted are unwrapped with !!, so a null value on an answer or
                // on the poll throws.
                if (value.isMyChoice!!) {
                    answerText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    answerLetter.setTextColor(ContextCompat.getColor(context, R.color.white))
                    voteView.findViewById<View>(R.id.linearLayoutVoteView)
                        .setBackgroundResource(R.drawable.question_border_filled)
                } else if (poll.hasVoted!!) voteView.findViewById<View>(R.id.linearLayoutVoteView)
                    .setEnabled(false)
                val answer = fromHtml(answers[i].label)
                // The label is rendered from HTML to plain text, and the vote count is added in
                // parentheses. For example, label "Yes" with 3 votes shows "Yes (3)".
                val displayText = answer.toString() + " (" + answers[i].voteCount + ")"
                answerText.text = displayText


                // Add the view to the layout...
                answersLayout.addView(voteView)

                // ...and if the user is able to vote, set the click listener
                if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.VOTE, messageQuestion, account))
                    // The listener gets the answer's index in the poll's answer list, the same
                    // index that gave the letter.
                    voteView.setOnClickListener {
                        messageListener.onQuestionVoteChanged(messageQuestion, i)
                    }
            }
        }
    }


    /**
     * Does nothing while no account is set. Otherwise a SurveyMessageBox is built on detailsFrame
     * and no reference to it is kept. Starting the survey reports onQuestionReplied, and opening
     * it reports onQuestionEdited.
     */
    private fun bindSurvey(messageQuestion: Question, holder: MessageViewHolder) {
        account?.let {
          SurveyMessageBox(messageQuestion, holder.detailsFrame, context, account!!, object : SurveyListener
          {
            override fun onStart() {
              messageListener.onQuestionReplied(messageQuestion)
            }

            override fun onOpen() {
              messageListener.onQuestionEdited(messageQuestion)
            }
          })
        }

    }

    /**
     * The layout is inflated with the parent's context, while the map holder gets the adapter's
     * context for map initialization.
     */
    private fun createViewHolder(resId: Int, parent: ViewGroup, viewType: Int): MessageViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
    return if (viewType == TYPE_ISSUEV2)
    {
      IssueMapViewHolder(
          context,
          view
      )
    }
    else
    {
      MessageViewHolder(
          view
      )
    }
  }

    /**
     * Maps a 1-based index to a capital letter: 1 gives "A" and 26 gives "Z". Values below 1 or
     * above 26 give null.
     */
    private fun getAnswerLetter(num: Int): String? {
        if (num < 1 || num >= 27) return null
        return ('A' + num - 1).toString()
    }

  /**
   * Splits the attachments into media, shown in the shared pager, and documents, shown in a list.
   * The first embed either joins the pager, when its provider name contains "youtube", or is shown
   * as a link card when there is no media. Then the arrows, indicator and sections are shown or
   * hidden based on the pager's item count.
   */
  private fun bindAttachments(message: Message, holder: MessageViewHolder)
  {
    // A single attachment pager adapter is cached and shared between messages
    val files = message.attachments

    val embedItems = message.embeds

    var showDelete = false
    // Alerts, and issues whose type is an alert, ask the pager for a delete option.
    if(message is Alert)
    {
        showDelete = true
    }
    else if(message is Issue && message.type.isAlert!!)
    {
        showDelete = true
    }

    // The adapter is created only on the first bind, so the showDelete and account values from
    // that first message stay in effect for all later rows.
    var attachmentAdapter = attachmentAdapters["attach"]
    if(attachmentAdapter == null) {
      attachmentAdapter = AttachmentPagerAdapter(context, showDelete, account, false) { file, restricted, loc ->
          messageListener.onFileSelected(file, restricted, loc)
      }
      attachmentAdapter.imageCallback = imageCallback
      attachmentAdapters["attach"] = attachmentAdapter
    }

    // Every holder's pager gets this same adapter instance.
    holder.attachmentPager.adapter = attachmentAdapter

    holder.imageWrapper.hide()


    val media = mutableListOf<Any>()
    val embeds = mutableListOf<Any>()

    val documents = mutableListOf<File>()
    // A new document adapter is built on every bind, but it is attached to the list only when the
    // message has files.
    val docAdapter = FileUploadAdapter(context, resourceListener, false)


    if(files.size > 0)
    {
        holder.filesRecyclerView.adapter = docAdapter
        holder.imageWrapper.show()
        holder.filesRecyclerView.layoutManager = LinearLayoutManager(context)

        for(file in files)
        {
            // Images, audio and video go to the pager; every other file goes to the documents
            // list.
            if(file.isImage || file.isAudio || file.isVideo) {
                media.add(file)
            }
            else {
                documents.add(file)
            }
        }
    }
    else
    {
        holder.imageWrapper.hide()
    }

    if(embedItems.size > 0)
    {
        // Only the first embed is looked at. The provider name is lowercased, so "YouTube" also
        // matches.
        val providerName = embedItems[0].providerName.toLowerCase()
        if(providerName.contains("youtube")) {
            media.add(embedItems[0]) // is counted for the default attachments pager
        } else if(media.isEmpty()){
            // no files uploaded (or not just a youtube link)
            holder.embedFrame.run {
                removeAllViews()
                show()
                val view = LayoutInflater.from(context).inflate(R.layout.embed_item, this)
                bindEmbed(embedItems[0], view)
            }
        }
    }
    else
    {
        holder.embedFrame?.hide()
    }

    // This replaces the items of the shared adapter, so other rows that show the same adapter now
    // page through this message's media.
    attachmentAdapter.items = media

    holder.leftNav.setOnClickListener {
      // Goes back one page, but not below page 0.
      var cur = holder.attachmentPager.currentItem
      if(cur>0) {
        cur--
        holder.attachmentPager.currentItem = cur
      }
      else if(cur == 0) {
        holder.attachmentPager.currentItem = cur
      }
    }

    holder.rightNav.setOnClickListener {
      // Goes forward one page. ViewPager clamps an index past the last page to the last page.
      val cur = holder.attachmentPager.currentItem+1
      holder.attachmentPager.currentItem = cur
    }

    // Zero items hides the media area. One item shows the media area without arrows or indicator.
    // Two or more show both. A non-empty pager always hides the embed card.
    if(attachmentAdapter.count == 0)
    {
      holder.imageWrapper.hide()
    }
    else
    {
      val indicator = holder.itemView.findViewById<CircleIndicator>(R.id.attachmentPagerIndicator)
      if(attachmentAdapter.count > 1)
      {
        holder.leftNav.show()
        holder.rightNav.show()
        indicator.show()
        indicator.setViewPager(holder.attachmentPager)
      }
      else
      {
        holder.leftNav.hide()
        holder.rightNav.hide()
        indicator.hide()
      }
      holder.imageWrapper.show()
        holder.embedFrame.hide()
    }

    // The documents section is shown only when at least one file is not an image, audio or video
    // file.
    if(documents.size == 0) {
        holder.attachmentsLayout.visibility = View.GONE
    }
    else {
        docAdapter.items = documents
        holder.attachmentsLayout.show()
    }
  }

  /**
   * Fills a link card from the embed's title, provider, description and thumbnail. Tapping the
   * card opens the embed URL with an ACTION_VIEW intent.
   */
  private fun bindEmbed(embedItem: EmbedItem, embedView: View)
  {
      val icon = embedView.findViewById<ImageView>(R.id.embedThumbnail)
      val title = embedView.findViewById<TextView>(R.id.embedTitle)
      val provider = embedView.findViewById<TextView>(R.id.embedProvider)
      val description = embedView.findViewById<TextView>(R.id.embedDescription)

      title.text = embedItem.title

      // For providers flagged by isProviderIxretec the provider name is rendered as HTML. Other
      // providers show their domain, or the provider URL when no domain is set.
      if(embedItem.isProviderIxretec)
      {
          provider.text = fromHtml(embedItem.providerName)
      }
      else
      {
          val domain = embedItem.providerDomain
          provider.text = domain ?: embedItem.providerUrl
      }

      // A null description hides the description view.
      embedItem.description?.let {
        description.text = fromHtml(it)
      } ?: description.hide()

      // Glide shows the link drawable while the thumbnail loads.
      Glide.with(context).load(embedItem.thumbnailUrl).placeholder(R.drawable.sc_link).into(icon)

      embedView.setOnClickListener {
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(embedItem.url))
          context.startActivity(intent)
      }
  }

  /**
   * Fills the parts every message type shares: company, title, content, like button, images and
   * the scheduled notice. For every type except IssueV2 it also builds the summary line with a
   * clickable quick-list title and sets up the counters.
   */
  private fun bindMessage(message: Message, holder: MessageViewHolder, position: Int) {
    // Message default types
    holder.createdAt.text =  fromHtml(message.company.addressLine)
    holder.title.text = fromHtml(message.title)
    holder.companyName.text = fromHtml(message.company.name)
    // Interests and quicklist if type != Issue (V2)

    if(message !is IssueV2) {
      // The quick-list title is clickable and reports a pin action. It is passed to the summary
      // builder inside an AtomicReference.
      val title = AtomicReference<CharSequence?>(
          clickableText(DirectoryLabels.quickListTitle(context, account, message.targets, message.company.id))
              { messageListener.onMessagePinned(message) })

      var summary = buildSummary(MessageSummaryBuilder(message, this, title))

      // Non-private messages get the public label, tinted with the theme's secondary color, added
      // to the summary.
      if(!message.isPrivate) {
        summary = TextUtils.concat(summary, " | ",
            context.getString(R.string.msg_public).colorSpan(themeColor(context, R.attr.colorSecondary)))
      }
      holder.subtitle.movementMethod = LinkMovementMethod.getInstance()
      holder.subtitle.text = summary

      // The counter callbacks read holder.adapterPosition when clicked, not the bound position, so
      // they act on the message that is currently in that row.
      holder.counters.bind(message, object : MessageCounterView.CounterListener {
        override fun onLikesClick() {
          messageListener.onMessageSelected(messages[holder.adapterPosition])
        }

        override fun onRepliesClick() {
        }

        override fun onVotesClick() {
          messageListener.onQuestionDeleted(messages[holder.adapterPosition] as Question)
        }

        override fun onRegisteredClick() {
          messageListener.onEventEdited(messages[holder.adapterPosition] as Event)
        }

        override fun onSurveyClick() {
            messageListener.onQuestionSelected(messages[holder.adapterPosition] as Question)
        }

      }, account)
    }

    // show as html
    var html = message.content
    // Content that does not end with a closing paragraph or list tag gets an empty paragraph
    // added, and the result is trimmed. For example, "Hi" becomes "Hi<p></p>" before rendering.
    if(!html.endsWith("</p>") && !html.endsWith("</ul>")) {
      html += "<p></p>"
    }
    holder.content.text = fromHtml(html).trim()

    // LinkMovementMethod makes links in the content respond to taps.
    holder.content.movementMethod = LinkMovementMethod.getInstance()

    if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.LIKE, message, account)) {
      holder.interestButton.show()
      holder.interestButton.isChecked = message.isInterested
      // The row position is stored in the button's view id, and the click handler reads it back to
      // find the message.
      holder.interestButton.id = position
      holder.interestButton.setOnClickListener(View.OnClickListener { v ->
        val id = v.id
        val message = messages[id]

        // Tapping toggles on the current flag. An interested message reports onMessageDeleted, and
        // any other reports onMessageReplied. The !! throws if isInterested is null.
        if (message.isInterested!!) {
          messageListener.onMessageDeleted(message)
        } else {
          messageListener.onMessageReplied(message)
        }
      })
    } else {
      holder.interestButton.hide()
    }

    // A plain tap on the company image reports onMessageLongPressed.
    holder.profileImage.setOnClickListener{
        messageListener.onMessageLongPressed(message)
    }

    Profile.loadCompanyImage(context, message.company, holder.profileImage, Profile.Size.SMALL)

    Profile.loadAccountImage(context, message.account, holder.accountImage, Profile.Size.SMALL)
      holder.accountImage.setOnClickListener { messageListener.onAccountSelected(message.account) }

     val scheduledNotice = holder.scheduledNotice
     // Only layouts that contain the notice get one. It is shown only for SCHEDULED messages with
     // a scheduled time.
     if (scheduledNotice != null) {
       if (message.publishStatus == PublishStatus.SCHEDULED && message.scheduledAt != null) {
         // The scheduled time uses the default locale, with a medium date and a short time.
         val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
         val scheduledText = scheduledNotice.findViewById<TextView>(R.id.scheduled_notice_text)
         scheduledText.text = context.formattedString(R.string.scheduled_at, format.format(message.scheduledAt!!))
         scheduledNotice.show()
       } else {
         scheduledNotice.hide()
       }
     }
  }

  /**
   * Inflates the event details: a time range, the place, a video link button, and a sign-up button
   * in the left-button frame whose state follows registration and the REGISTER_FOR_EVENT
   * permission.
   */
  private fun bindEvent(holder: MessageViewHolder, position: Int) {
    holder.detailsFrame.show()
    val root = LayoutInflater.from(context).inflate(R.layout.message_details_event_full, holder.detailsFrame)

    val locationtext = root.findViewById<TextView>(R.id.textViewLocation)
    val buttonVideoUrl = root.findViewById<Button>(R.id.buttonVideoUrl)
    val groupVideoUrl = root.findViewById<ViewGroup>(R.id.videoUrlWrapper)
    val texttime = root.findViewById<TextView>(R.id.textViewDateTime)

    val messageEvent = messages[position] as Event

    // Builds the time range from the start and end dates and the start and end times. The end date
    // may be null.
    texttime.setText(fromHtml(DateFormats.timeRange( DateFormats.dateText(messageEvent.date), messageEvent.startTime, DateFormats.dateText(messageEvent.endDate ?: null),  messageEvent.endTime, context)))

    if (messageEvent.place == null || messageEvent.place.length == 0) locationtext.hide()
    else
    {
      locationtext.setText(fromHtml(messageEvent.place))
      locationtext.show()
    }

    // The video link section is hidden when the URL is null or empty. Otherwise its button opens
    // the URL with ACTION_VIEW.
    if (messageEvent.videoUrl == null || messageEvent.videoUrl.length == 0){
      groupVideoUrl.hide()
    }
    else {
      buttonVideoUrl.setOnClickListener {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(messageEvent.videoUrl)
        context.startActivity(intent)
      }

      groupVideoUrl.show()
    }

    holder.typeImage.setImageResource(R.drawable.sc_calendar)
    // The sign-up layout is added to leftButton, which onBindViewHolder empties first, so only one
    // button exists per row.
    val signUpButton = LayoutInflater.from(holder.typeImage.context).inflate(R.layout.message_signup_event, holder.leftButton).findViewById<MaterialButton>(R.id.buttonSignUp)

    // canRegister and isPresent are unwrapped with !!, so a null value throws. The button appears
    // only when registration is open and the permission check allows it.
    if(messageEvent.canRegister!!)
    {
      if(Permissions.checker.canPerformMessageAction(Permissions.MessageAction.REGISTER_FOR_EVENT, messageEvent, account))
      {
          signUpButton.show()
        if(messageEvent.isPresent!!)
        {
            signUpButton.setText(R.string.attending)

            // setOnClickListener marks the view clickable again, so a tap on the attending button
            // still reaches onEventDismissed.
            signUpButton.setClickable(false)
            signUpButton.setChecked(true)
            signUpButton.setEnabled(true)
            signUpButton.setOnClickListener {
              // The bound position is captured, so the click handler uses the event that was at
              // that index when the row was bound.
              messageListener.onEventDismissed(messages[position] as Event)
            }
        }
        else
        {
            signUpButton.setText(R.string.attend)
            signUpButton.setClickable(true)
            signUpButton.setChecked(false)
            signUpButton.setEnabled(true)
          signUpButton.setOnClickListener {
            messageListener.onEventSelected(messages[position] as Event)
          }
        }
      }

      else
      {
        signUpButton.hide()
      }
    }
    else
    {
      signUpButton.hide()
    }
  }

  // Alert type
  private fun bindAlert(holder: MessageViewHolder) {

    holder.typeImage.setImageResource(R.drawable.sc_exclamation)
  }

  // Dynamic supply type
  private fun bindSupply(holder: MessageViewHolder, position: Int) {
    // Shows the supply's date span and its tags, and hides each one that has no data.
    holder.detailsFrame.show()
    val root = LayoutInflater.from(context).inflate(R.layout.message_details_supply, holder.detailsFrame)

    val textViewDateTime = root.findViewById<TextView>(R.id.textViewDateTime)
    val textViewLabels = root.findViewById<TextView>(R.id.textViewLabel)
    val messageSupply = messages[position] as DynamicSupply

      // A start and end date together show a range. An end date alone uses day-month-year with
      // 24-hour time. No end date hides the view, even when a start date is set.
      if( messageSupply.endDate != null)
      {
          textViewDateTime.show()
          var dateStr = ""
          if(messageSupply.startDate != null) {
              dateStr = DateFormats.dateRange(context, messageSupply.startDate, messageSupply.endDate)
          } else {
              // there is no start date so we only show the end date
              val sdf = DateFormats.forPattern("dd-MM-yyyy HH:mm")
              dateStr = sdf.format(messageSupply.endDate)
          }
          textViewDateTime.text = dateStr
      } else {
          textViewDateTime.hide()
      }

    val labels = messageSupply.tags
    // An empty tag list hides the label. Otherwise the tags are shown joined with commas.
    if(labels.isEmpty()) {
      textViewLabels.hide()
    } else {
      textViewLabels.text = fromHtml(labels.joinToString(", "))
    }
    holder.typeImage.setImageResource(R.drawable.sc_label)
  }

  // Message Viewholder
  open class MessageViewHolder(v: View) : RecyclerView.ViewHolder(v)
  {
    // Default views
    val title = v.findViewById<TextView>(R.id.textViewTitle)
    /**
     * Every view is looked up once when the holder is created, so binds do not repeat
     * findViewById.
     */
    val content = v.findViewById<TextView>(R.id.textViewContent)
    val companyName = v.findViewById<TextView>(R.id.textViewCompanyName)
    val accountImage = v.findViewById<ImageView>(R.id.imageViewAccountProfile)
    val subtitle = v.findViewById<TextView>(R.id.textViewSubtitle)
    val createdAt =v.findViewById<TextView>(R.id.textViewCreatedAt)
    val quicklist = v.findViewById<TextView>(R.id.textViewQuicklist)
    val interestButton = v.findViewById<MaterialButton>(R.id.textViewInterest)
    val status = v.findViewById<TextView>(R.id.textViewStatus)
    val alertBar = v.findViewById<View>(R.id.alert_bar)
    /**
     * Declared nullable because not every layout contains the notice; bindMessage checks it before
     * use.
     */
    val scheduledNotice = v.findViewById<NoticeView?>(R.id.scheduled_notice)
    // Image or youtube
    val imageWrapper = v.findViewById<ConstraintLayout>(R.id.ImageViewMessageWrapper)
    val typeImage = v.findViewById<ImageView>(R.id.ImageViewType)
    val profileImage = v.findViewById<ImageView>(R.id.imageViewProfile)

    val filesRecyclerView = v.findViewById<RecyclerView>(R.id.files_recycler_view)

    // linear layout
    val attachmentsLayout = v.findViewById<LinearLayout>(R.id.linearLayoutRecyclerView)

    // Attachment pager and its navigation

      val attachmentPager = v.findViewById<ViewPager>(R.id.attachmentPager)
      val leftNav = v.findViewById<ImageButton>(R.id.left_nav)
      val rightNav = v.findViewById<ImageButton>(R.id.right_nav)
      val counters = v.findViewById<MessageCounterView>(R.id.msgCounters)
      // Details
      val detailsFrame = v.findViewById<FrameLayout>(R.id.messageDetails)
      val leftButton= v.findViewById<FrameLayout>(R.id.leftButton)
      val embedFrame = v.findViewById<FrameLayout>(R.id.message_embed)
  }

  /**
   * Holder for IssueV2 rows. Besides the shared views, it owns a MapView set up at construction
   * and the reporter and assignee views. The marker is drawn when both the GoogleMap and a
   * location are present, whichever arrives last.
   */
  class IssueMapViewHolder constructor(
      private val context: Context,
      v: View) : MessageViewHolder(v), com.google.android.gms.maps.OnMapReadyCallback{
      private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Setting a location before the map is ready only stores it, and onMapReady draws it later.
     * After the map is ready, each set redraws the marker right away.
     */
    var mapLocation: LatLng? = null
      set(mapLocation) {
          field = mapLocation
          if (googleMap != null) {
              updateMapMarker()
          }
      }
      /**
       * Null when the layout has no map view; in that case no map is requested.
       */
      val mapView: MapView?
      fun getGoogleMap(): com.google.android.gms.maps.GoogleMap? {
          return googleMap
      }

      // Reporter information
      val userViewWrapper: ViewGroup
      val reporterLogo: ImageView
      val reporterNameView: TextView
      val reporterPhoneView: TextView
      val reporterEmailView: TextView

      val assigneeWrapper: LinearLayout
      val assigneePager: ViewPager


      /**
       * Called asynchronously after getMapAsync in init. The map is stored, and any location that
       * was set earlier is drawn.
       */
      override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
          this.googleMap = googleMap
          com.google.android.gms.maps.MapsInitializer.initialize(context)
          if (mapLocation != null) {
              updateMapMarker()
          }
      }

      /**
       * Clears all previous markers, places a single pin at the location, and moves the camera
       * there at zoom level 15. Callers first make sure googleMap is not null.
       */
      private fun updateMapMarker() {
          googleMap!!.clear()
          if (mapLocation != null) {
              googleMap!!.addMarker(
                  com.google.android.gms.maps.model.MarkerOptions()
                      .position(mapLocation!!)
                      .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp))
              )
              googleMap!!.moveCamera(
                  com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                      mapLocation!!,
                      15f
                  )
              )
          }
      }

      /**
       * The map view's lifecycle is started once here, with onCreate on a null bundle followed by
       * onResume, and then the map is requested asynchronously with this holder as the callback.
       */
      init {
          mapView = v.findViewById(R.id.mapView)
          mapView?.let{
              it.onCreate(null)
              it.onResume()
              it.getMapAsync(this)
          }
          reporterLogo = v.findViewById(R.id.imageViewReporterLogo)
          reporterNameView = v.findViewById(R.id.textViewReporterName)
          userViewWrapper = v.findViewById(R.id.issue_user_view_wrapper)
          reporterEmailView = v.findViewById(R.id.textViewReporterEmail)
          reporterPhoneView = v.findViewById(R.id.textViewReporterPhone)
          assigneeWrapper = v.findViewById(R.id.assigneeWrapper)
          assigneePager = v.findViewById(R.id.assigneePager)

      }
  }

  /**
   * View-type ids returned by getItemViewType. Only TYPE_ISSUEV2 picks a different layout and
   * holder in onCreateViewHolder.
   */
  companion object {
    private const val TYPE_MESSAGE = 1
    private const val TYPE_EVENT = 2
    private const val TYPE_SUPPLY = 3
    private const val TYPE_QUESTION = 4
    private const val TYPE_ALERT = 0
    private const val TYPE_ISSUE = 7
    private const val TYPE_ISSUEV2 = 8
  }
}
