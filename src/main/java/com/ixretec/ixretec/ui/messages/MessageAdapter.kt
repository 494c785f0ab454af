/*
 * Renders a mixed list of Message subclasses (alerts, events, issues, questions, supplies and
 * plain messages) as RecyclerView rows. getItemViewType picks a number per subclass,
 * onCreateViewHolder turns that number into a layout, and onBindViewHolder sends each item to bind
 * helpers, most of which start with bindCommonFields so a recycled row is reset before
 * type-specific views are added. Taps are forwarded to listener, usually after looking up the item
 * at the holder's current adapter position. Image/video pager adapters are cached per message id
 * so they can be paused on recycle and paused or resumed together, and setting account rebinds
 * every row because permission checks and survey binding read it.
 */
package com.ixretec.ixretec.ui.messages

import adapters.AttachmentPagerAdapter
import app.members.list.BaseListAdapter
import app.members.list.FileUploadAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Alert
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.DynamicSupply
import com.ixretec.ixretec.api.model.EmbedItem
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.Poll
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.auth.Permissions
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.SpanUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.MessageCounterView
import com.ixretec.ixretec.view.NoticeView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import dates.DateFormats
import app.ui.view.hide
import app.ui.view.show
import app.files.ResourceActionListener
import com.bumptech.glide.Glide
import me.relex.circleindicator.CircleIndicator
import survey.ui.SurveyListener
import survey.ui.SurveyMessageBox
import org.ocpsoft.prettytime.PrettyTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Items come from BaseListAdapter through getItem, and the inherited context is used for
 * inflation, strings, colours and fonts throughout.
 */
class MessageAdapter(context: Context, internal val listener: MessageActionListener2) :
        BaseListAdapter<Message, MessageAdapter.MessageViewHolder>(context) {


    /**
     * Looks up every view once per holder. The same holder class serves three layouts, so a field
     * whose id is missing from the inflated layout holds null; noticeView and embedContainer are
     * null-checked before use.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val titleView = itemView.findViewById<TextView>(R.id.textViewTitle)
        internal val contentView = itemView.findViewById<TextView>(R.id.textViewContent)
        internal val companyNameView = itemView.findViewById<TextView>(R.id.textViewCompanyName)
        internal val createdAtView = itemView.findViewById<TextView>(R.id.textViewCreatedAt)
        internal val locationView = itemView.findViewById<TextView>(R.id.textViewLocation)

        internal val dayView = itemView.findViewById<TextView>(R.id.textViewDay)
        internal val dateView = itemView.findViewById<TextView>(R.id.textViewDate)

        internal val wrapperLayout = itemView.findViewById<LinearLayout>(R.id.linearLayoutWrapper)

        internal val typeImageView = itemView.findViewById<ImageView>(R.id.ImageViewType)
        internal val messageWrapper = itemView.findViewById<ConstraintLayout>(R.id.ImageViewMessageWrapper)
        internal val alertBar = itemView.findViewById<View>(R.id.alert_bar)
        internal val noticeView = itemView.findViewById<NoticeView>(R.id.scheduled_notice)

        internal val profileImageView = itemView.findViewById<ImageView>(R.id.imageViewProfile)
        /*Footer*/
        internal val footerLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout)
        internal val countersView = itemView.findViewById<MessageCounterView>(R.id.msgCounters)
        internal val interestingButton = itemView.findViewById<Button>(R.id.buttonInteresting)
        internal val replyButton = itemView.findViewById<Button>(R.id.buttonReply)

        internal val filesRecyclerView = itemView.findViewById<RecyclerView>(R.id.files_recycler_view)
        internal val attachmentsLayout = itemView.findViewById<LinearLayout>(R.id.linearLayoutRecyclerView)

        internal val attachmentPager = itemView.findViewById<ViewPager>(R.id.attachmentPager)
        internal val embedContainer = itemView.findViewById<FrameLayout>(R.id.message_embed)
        internal val leftNavButton = itemView.findViewById<ImageButton>(R.id.left_nav)
        internal val rightNavButton = itemView.findViewById<ImageButton>(R.id.right_nav)

        internal val detailsContainer = itemView.findViewById<FrameLayout>(R.id.messageDetails)

        internal val pinnedWrapper = itemView.findViewById<ConstraintLayout>(R.id.pinned_message_wrapper)

    }

    companion object MessageAdapterFactory {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
         * parent is still passed so the layout's root params are resolved.
         */
        fun createHolder(view: Int, parent: ViewGroup): MessageViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(view, parent, false)
            return MessageViewHolder(v)
        }

        // Maps 1..26 to the letters A..Z
        private fun getLetter(i: Int): String? {
            if (i in 1..26) {
                // i.inc() adds one before 63 is added, so i = 1 gives 65 ('A') and i = 26 gives 90
                // ('Z'); anything outside 1..26 gets null.
                return i.inc().plus(63).toChar().toString()

            }

            return null
        }

    }

    /**
     * One pager adapter per message id. Entries stay across rebinds, so a message shown again
     * reattaches the same adapter, and onViewRecycled, pauseAttachments and resumeAttachments can
     * reach it.
     */
    private val attachmentAdapters = mutableMapOf<String, AttachmentPagerAdapter>()

    /**
     * Permission checks in every bind method and the survey box depend on the account, so changing
     * it triggers notifyDataSetChanged to redraw all rows.
     */
    var account: Account? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Chooses the callback by the current isInterested flag: onMessageDeleted when it is true,
     * onMessageReplied when it is false.
     */
    private fun toggleInterest(message: Message) {
        if (message.isInterested) {
            listener.onMessageDeleted(message)
        } else {
            listener.onMessageReplied(message)
        }
    }

    /**
     * Fills linearLayoutAnswers inside the question details view with one vote row per poll
     * answer; a null poll hides the container and empties it.
     */
    private fun bindPollAnswers(question: Question, view: View, poll: Poll?) {
        val layout = view.findViewById<LinearLayout>(R.id.linearLayoutAnswers)
        if (poll != null) {
            layout.visibility = View.VISIBLE
            val answers = poll.answers
            // Clears rows from an earlier bind so answers are not appended twice when a view is
            // rebound.
            layout.removeAllViews()
            for (i in answers.indices) {

                // Inflated with a null parent, so the row's root layout params from XML are
                // dropped and addView uses the container's defaults.
                val v = LayoutInflater.from(context).inflate(R.layout.vote_view, null)
                v.minimumHeight = 100
                val textViewAnswer = v.findViewById<TextView>(R.id.textViewAnswer)
                val buttonVote = v.findViewById<Button>(R.id.buttonVote)
                // Answers are zero-based while getLetter starts at 1, so the first answer is
                // labelled A and the third C.
                buttonVote.text = MessageAdapterFactory.getLetter(i + 1)



                // The user's own choice is drawn white on the filled border. Once the user has
                // voted, every other row is disabled, so only the chosen one stays highlighted.
                if (answers[i].isMyChoice) {
                    textViewAnswer.setTextColor(ContextCompat.getColor(context, R.color.white))
                    buttonVote.setTextColor(ContextCompat.getColor(context, R.color.white))
                    v.findViewById<View>(R.id.linearLayoutVoteView).setBackgroundResource(R.drawable.question_border_filled)
                } else if (poll.hasVoted) {
                    v.findViewById<View>(R.id.linearLayoutVoteView).isEnabled = false
                }

                // Shows the label with its vote count in brackets; a label "Yes" with 3 votes
                // reads "Yes  (3)".
                textViewAnswer.text = "${HtmlUtils.fromHtml(answers[i].label)}  (${answers[i].voteCount})"

                layout.addView(v)

                // A tap handler is set only when the account may vote and no vote exists yet, and
                // it reports the zero-based answer index i. The check reads question.poll, which
                // is the same object bindQuestion passes in as poll.
                if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.VOTE, question, account)) {
                    if (!question.poll.hasVoted)
                        v.setOnClickListener {
                            listener.onQuestionVoteChanged(question, i)
                        }
                }
            }
        } else {
            layout.visibility = View.GONE

            layout.removeAllViews()
        }
    }

    private fun bindSurvey(question: Question, holder: MessageViewHolder) {
        // Copies the mutable account property into a local value so the null check holds for the
        // call; with no account, nothing is bound for the survey.
        val _account = account
        if (_account != null) {
            val layout = holder.detailsContainer
            // SurveyMessageBox is given detailsContainer to build into. Its onOpen callback
            // forwards to onQuestionEdited and onStart forwards to onQuestionReplied.
            SurveyMessageBox(question, layout, context,
                    _account, object : SurveyListener {
                override fun onOpen() {
                    listener.onQuestionEdited(question)
                }

                override fun onStart() {
                    listener.onQuestionReplied(question)
                }
            })
        }
    }

    /**
     * Must run after bindCommonFields, which hides alertBar for every row; this turns the bar back
     * on and replaces the type icon.
     */
    private fun bindAlert(alert: Alert, holder: MessageViewHolder) {
        val bar = holder.alertBar
        bar.visibility = View.VISIBLE

        val icon = holder.typeImageView
        icon.setImageResource(R.drawable.sc_exclamation)
    }

    /**
     * Sorts the message's attachments into the swipeable pager (images, videos and a leading
     * YouTube embed) and the file list (everything else). A non-YouTube embed is inflated as a
     * link card only when the pager has nothing else, and each section is hidden when it ends up
     * empty.
     */
    private fun bindAttachments(message: Message, holder: MessageViewHolder, view: View) {
        val attachments = message.attachments
        val embeds = message.embeds
        // isAlert and the callback are passed only when the adapter is first created, so a cached
        // adapter keeps the values and holder from the first bind of that message id.
        val isAlert = message is Alert || (message is Issue && message.type.isAlert)
        var pagerAdapter = attachmentAdapters[message.id]
        if (pagerAdapter == null) {

            pagerAdapter = AttachmentPagerAdapter(context, isAlert, account, true, FileActionCallback(holder, this@MessageAdapter, view))
            attachmentAdapters[message.id] = pagerAdapter

        }

        holder.attachmentPager.adapter = pagerAdapter

        // Hidden up front and shown again below only if the pager ends up with at least one item.
        holder.messageWrapper.visibility = View.GONE

        val pics = ArrayList<Any>()
        val attachmentItems = ArrayList<File>()

        // A new file list adapter is made on every bind. Its click handlers look up the item at
        // the holder's position when tapped, not when bound, and both file and directory clicks
        // open the message.
        val adapter = FileUploadAdapter(context, object : ResourceActionListener {
            override fun onFileClicked(file: File) {
                listener.onMessageClick(getItem(holder.bindingAdapterPosition), view)
            }

            override fun onDirectoryClicked(dir: Directory) {
                listener.onMessageClick(getItem(holder.bindingAdapterPosition), view)
            }
        }, false)

        // With no attachments the files RecyclerView is left as it was, but attachmentItems stays
        // empty, so attachmentsLayout is hidden further down.
        if (attachments.isNotEmpty()) {

            holder.filesRecyclerView.adapter = adapter
            val llm = LinearLayoutManager(context)

            holder.filesRecyclerView.layoutManager = llm
            for (file in attachments) {
                if (file.isImage || file.isVideo) {
                    pics.add(file)
                } else {
                    attachmentItems.add(file)
                }
            }
        }

        // Cleared on every bind so a recycled row never shows the previous message's embed card.
        holder.embedContainer?.removeAllViews()

        if (embeds.isNotEmpty()) {

            val provider = embeds[0].providerName
            // Only the first embed is looked at. A provider named "YouTube" lowercases to
            // "youtube" and matches, so it joins the pager after any images or videos instead of
            // getting a card.
            if (provider.toLowerCase().startsWith("youtube")) {
                holder.embedContainer?.hide()
                pics.add(embeds[0])
            } else if (pics.isEmpty()) {
                // no previous attachments in the list
                // add embed (just the first)
                holder.embedContainer?.let {
                    it.removeAllViews()
                    it.show()
                    // With a parent given and attachToRoot left at its default of true, inflate
                    // returns the container itself, so bindEmbed finds the card's views through it
                    // and sets the click handler on the container.
                    val itemView = LayoutInflater.from(it.context).inflate(R.layout.embed_item, it)
                    val embedItem = embeds[0]
                    bindEmbed(embedItem, itemView)
                }
            }

        } else {
            holder.embedContainer?.hide()
        }

        // Replaces the pager's content on every bind, including with an empty list, so stale media
        // never stays.
        pagerAdapter.items = pics

        val leftNav = holder.leftNavButton
        // Steps back one page; at page 0 the current item is set to 0 again, so nothing moves.
        leftNav.setOnClickListener {
            val position = holder.attachmentPager.currentItem
            when {
                position > 0 -> {
                    holder.attachmentPager.currentItem = position - 1
                }
                position == 0 -> {
                    holder.attachmentPager.currentItem = position
                }
            }
        }
        val rightNav = holder.rightNavButton
        // Steps forward without a bound check; ViewPager clamps the index to its last page, so
        // tapping on the last item does not move.
        rightNav.setOnClickListener {
            val position = holder.attachmentPager.currentItem
            val pager = holder.attachmentPager
            pager.currentItem = position + 1
        }

        // count is read after items is assigned, so it reflects this bind. For example, two images
        // give a count of 2, which shows both arrows and the indicator, while one image shows the
        // pager with no controls.
        if (pagerAdapter.count == 0) {
            holder.messageWrapper.visibility = View.GONE
        } else {
            holder.messageWrapper.visibility = View.VISIBLE
            // Only show indicator when we have more than one image/video
            val indicator = holder.itemView.findViewById<CircleIndicator>(R.id.attachmentPagerIndicator)
            if (pagerAdapter.count > 1) {
                leftNav.visibility = View.VISIBLE
                rightNav.visibility = View.VISIBLE
                indicator.visibility = View.VISIBLE
                indicator.setViewPager(holder.attachmentPager)
            } else {
                leftNav.visibility = View.GONE
                rightNav.visibility = View.GONE
                indicator.visibility = View.GONE
            }
        }

        // The file list is shown only when at least one attachment is neither image nor video.
        if (attachmentItems.size == 0) {
            holder.attachmentsLayout.visibility = View.GONE
        } else {
            adapter.items = attachmentItems
            holder.attachmentsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the parts of a recycled row that type binders add to, then fills what every full row
     * shows. detailsContainer is emptied and hidden and alertBar hidden before anything else,
     * because bindEvent, bindQuestion, bindSupply, bindAlert and bindIssueDetails run after it and
     * assume a clean container.
     */
    private fun bindCommonFields(message: Message, holder: MessageViewHolder, position: Int) {
        holder.detailsContainer.removeAllViews()
        holder.detailsContainer.visibility = View.GONE

        holder.alertBar.visibility = View.GONE

        // Builds the meta line "<relative time> | <channel> | <author>[ | <public label>]".
        // TextUtils.concat keeps the colour spans on the channel and public label. For example, a
        // public message reads "3 days ago | News | Jane | Public".
        var createdAt: CharSequence = PrettyTime().format(message.createdAt)
        createdAt = TextUtils.concat(createdAt, " | ")
                .toString()
        val channelName = HtmlUtils.fromHtml(message.channel.name)
        createdAt = TextUtils.concat(createdAt,
                SpanUtils.colorSpan(channelName, ThemeUtils.themeColor(context, R.attr.colorAccent)))

        createdAt = TextUtils.concat(createdAt, " | ")

        createdAt = TextUtils.concat(createdAt, message.account.name)

        if (!message.isPrivate) {
            createdAt = TextUtils.concat(createdAt, " | ")
            val publicString = context.getString(R.string.msg_public)
            createdAt = TextUtils.concat(createdAt,
                    SpanUtils.colorSpan(publicString, ThemeUtils.themeColor(context, R.attr.colorSecondary)))

        }

        holder.createdAtView.text = createdAt
        holder.titleView.text = HtmlUtils.fromHtml(message.title)
        // A body that does not already end in a closing </p> or </ul> gets an empty paragraph
        // appended before parsing and trimming, so "Hello" becomes "Hello<p></p>" while
        // "<p>Hi</p>" is left as it is.
        val messageBody = if (!message.content.endsWith("</p>") && !message.content.endsWith("</ul>")) {
            message.content + "<p></p>"
        } else {
            message.content
        }
        val spanned = HtmlUtils.fromHtml(messageBody)
        holder.contentView.text = HtmlUtils.trimEnd(spanned)
        holder.companyNameView.text = HtmlUtils.fromHtml(message.company.name)


        bindAttachments(message, holder, holder.footerLayout)

        Profile.load(context, message.company, holder.profileImageView, Profile.Size.SMALL)

        // Handlers on the footer and the buttons look up the item by bindingAdapterPosition when
        // tapped, so the id assigned here does not decide which message they report.
        holder.footerLayout.id = position
        holder.footerLayout.setOnClickListener { v -> listener.onMessageClick(getItem(holder.bindingAdapterPosition), v) }

        // Each counter tap resolves the current item and forwards it to the listener method wired
        // here. The registered, votes and survey callbacks cast the item to Event or Question.
        holder.countersView.bind(message, object : MessageCounterView.CounterListener {
            override fun onRegisteredClick() {
                listener.onEventEdited(getItem(holder.bindingAdapterPosition) as Event)

            }

            override fun onLikesClick() {
                listener.onMessageSelected(getItem(holder.bindingAdapterPosition))
            }

            override fun onVotesClick() {
                listener.onQuestionDeleted(getItem(holder.bindingAdapterPosition) as Question)
            }

            override fun onRepliesClick() {
                listener.onMessageLike(getItem(holder.bindingAdapterPosition))
            }

            override fun onSurveyClick() {
                listener.onQuestionSelected(getItem(holder.bindingAdapterPosition) as Question)
            }
        }, account)

        /*Action buttons*/
        val notBold = ResourcesCompat.getFont(context, R.font.inter_regular)
        val bold = ResourcesCompat.getFont(context, R.font.inter_bold)
        // Each action button is shown only if the permission checker allows that action for this
        // message and account; otherwise it is hidden so a recycled row does not keep a stale
        // button.
        if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.LIKE, message, account)) {
            holder.interestingButton.show()
            holder.interestingButton.setTypeface(if (message.isInterested) bold else notBold)
            holder.interestingButton.id = position
            holder.interestingButton.setOnClickListener { v -> toggleInterest(getItem(holder.bindingAdapterPosition)) }
        } else {
            holder.interestingButton.hide()
        }

        if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.REPLY, message, account)) {
            holder.replyButton.show()
            holder.replyButton.setTypeface(if (message.hasReplied) bold else notBold)
            holder.replyButton.id = position
            // The reply button forwards the current item to onMessageDelete.
            holder.replyButton.setOnClickListener { v -> listener.onMessageDelete(getItem(holder.bindingAdapterPosition)) }
        } else {
            holder.replyButton.hide()
        }

        // Only layouts that contain scheduled_notice bind it. The notice appears only when the
        // status is SCHEDULED and a scheduled time is set, formatted with a medium date and short
        // time in the default locale.
        if (holder.noticeView != null) {
            if (message.publishStatus == PublishStatus.SCHEDULED && message.scheduledAt != null) {
                val formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                val textView = holder.noticeView.findViewById<TextView>(R.id.scheduled_notice_text)
                textView.text = ThemeUtils.formatString(context,
                        R.string.scheduled_at, formatter.format(message.scheduledAt!!))
                holder.noticeView.show()
            } else {
                holder.noticeView.hide()
            }
        }
    }

    /**
     * Runs after bindCommonFields has emptied detailsContainer. It inflates the supply details
     * into it, so the new view is the container and the lookups below search inside it.
     */
    private fun bindSupply(supply: DynamicSupply, holder: MessageViewHolder) {
        holder.detailsContainer.show()
        val view = LayoutInflater.from(context).inflate(R.layout.message_details_supply,
                holder.detailsContainer)

        val dateTextView = view.findViewById<TextView>(R.id.textViewDateTime)
        val labelTextView = view.findViewById<TextView>(R.id.textViewLabel)


        // With an end date and a start date the line shows a range; with only an end date it shows
        // that date as dd-MM-yyyy HH:mm; with no end date the line is hidden, even if a start date
        // exists.
        if (supply.endDate != null) {
            dateTextView.show()
            if (supply.startDate != null) {
                dateTextView.text = DateFormats.formatRange(context, supply.startDate, supply.endDate)
            } else {
                dateTextView.text = DateFormats.formatter("dd-MM-yyyy HH:mm").format(supply.endDate)
            }
        } else {
            dateTextView.hide()
        }

        val tags = supply.tags
        if (tags.isEmpty()) {
            labelTextView.hide()
        } else {
            labelTextView.show()
            // Tags are joined before HTML parsing, so tags a and b become "a, b".
            val labels = TextUtils.join(", ", tags)
            labelTextView.text = HtmlUtils.fromHtml(labels)
        }

        holder.typeImageView.setImageResource(R.drawable.sc_label)
    }

    /**
     * Fills the embed card's views from the item, and a tap anywhere on the card opens the embed
     * URL with an ACTION_VIEW intent.
     */
    private fun bindEmbed(embedItem: EmbedItem, view: View) {

        val imageView = view.findViewById<ImageView>(R.id.embedThumbnail)
        val titleView = view.findViewById<TextView>(R.id.embedTitle)
        val hostView = view.findViewById<TextView>(R.id.embedProvider)
        val descriptionView = view.findViewById<TextView>(R.id.embedDescription)

        titleView.text = embedItem.title


        // Providers flagged as own show their name; others show the domain, falling back to the
        // provider URL when the domain is null.
        if (embedItem.isProviderIxretec) {
            hostView.text = HtmlUtils.fromHtml(embedItem.providerName)
        } else {
            hostView.text = embedItem.providerDomain ?: embedItem.providerUrl
        }

        val description = embedItem.description

        // Hiding without a matching show is enough because the card is inflated fresh on each
        // bind, so it starts at the layout's default visibility.
        if (description == null) {
            descriptionView.hide()
        } else {
            descriptionView.text = HtmlUtils.fromHtml(description)
        }

        // Shows the link icon as a placeholder until the thumbnail loads, and also when there is
        // no thumbnail to load.
        Glide.with(context)
                .load(embedItem.thumbnailUrl)
                .placeholder(R.drawable.sc_link)
                .into(imageView)

        view.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(embedItem.url))
            context.startActivity(intent)
        }
    }

    /**
     * Inflates the event details into detailsContainer, which bindCommonFields has just cleared,
     * and sets the date range, place, video link and sign-up button.
     */
    private fun bindEvent(event: Event, holder: MessageViewHolder, position: Int) {
        holder.detailsContainer.visibility = View.VISIBLE
        val view = LayoutInflater.from(context).inflate(R.layout.message_details_event,
                holder.detailsContainer)

        val locationTextView = view.findViewById<TextView>(R.id.textViewLocation)
        val videoUrlTextView = view.findViewById<TextView>(R.id.textViewVideoUrl)
        val dateTextView = view.findViewById<TextView>(R.id.textViewDateTime)
        // Both date strings are parsed before being combined with their separate start and end
        // times into one display range.
        dateTextView.text = DateFormats.formatEventRange(
                DateFormats.parse(event.date),
                event.startTime,
                DateFormats.parse(event.endDate),
                event.endTime, context)

        if (event.place.isNullOrEmpty()) {
            locationTextView.hide()
        } else {
            locationTextView.show()
            locationTextView.text = HtmlUtils.fromHtml(event.place)
        }
        if (event.videoUrl.isNullOrEmpty()) {
            videoUrlTextView.hide()
        } else {
            videoUrlTextView.show()
            // Wraps the join label in an anchor to the video URL, so the HTML-parsed text carries
            // a link span.
            val link = "<a href=\"${event.videoUrl}\">${context.getString(R.string.video_call_join)}</a>"
            videoUrlTextView.text = HtmlUtils.fromHtml(link)
        }

        holder.typeImageView.setImageResource(R.drawable.sc_calendar)

        val button = view.findViewById<MaterialButton>(R.id.buttonSignUp)

        // Three cases for the button. If registration is closed it is hidden. If the user is
        // attending it is checked, reads "attending" and tapping calls onEventDismissed.
        // Otherwise, when permitted, it is unchecked, reads "attend" and tapping calls
        // onEventSelected; without permission it is hidden.
        if (event.canRegister) {
            if (event.isPresent) {
                button.text = context.resources.getString(R.string.attending)
                button.show()
                button.isClickable = true
                button.isChecked = true
                button.isEnabled = true
                button.setOnClickListener {
                    // Unlike most handlers here, both button handlers look up the item by the
                    // position captured at bind time.
                    listener.onEventDismissed(getItem(position) as Event)
                }
            } else {
                if (Permissions.checker.canPerformMessageAction(Permissions.MessageAction.REGISTER_FOR_EVENT, event, account)) {
                    button.show()
                    button.text = context.resources.getString(R.string.attend)
                    button.isClickable = true
                    button.isChecked = false
                    button.isEnabled = true
                    button.setOnClickListener {
                        listener.onEventSelected(getItem(position) as Event)
                    }
                } else {
                    button.hide()
                }
            }
        } else {
            button.hide()
        }
    }

    /**
     * Must run after bindCommonFields: it replaces the title set there with "type | category" and
     * turns back on the alert bar that bindCommonFields hid.
     */
    private fun bindIssueDetails(issue: Issue, holder: MessageViewHolder) {
        holder.detailsContainer.visibility = View.VISIBLE
        holder.alertBar.visibility = View.VISIBLE
        val view = LayoutInflater.from(context).inflate(R.layout.message_details_issue,
                holder.detailsContainer)

        holder.titleView.text = HtmlUtils.fromHtml("${issue.type.name} | ${issue.type.category}")

        holder.typeImageView.setImageResource(R.drawable.sc_exclamation)


        val locationTextView = view.findViewById<TextView>(R.id.textViewLocation)
        val dateTextView = view.findViewById<TextView>(R.id.textViewDateTime)

        // Shows the parsed location when present. Otherwise the view is set to GONE, so a recycled
        // row does not keep an old location.
        if (issue.locationString != null) {
            locationTextView.visibility = View.VISIBLE
            val locationString = HtmlUtils.fromHtml(issue.locationString)
            locationTextView.text = locationString
        } else {
            locationTextView.visibility = View.GONE
        }

        val dateFormat = DateFormats.formatter("MMM dd HH:mm")
        if (issue.issueTime != null) {
            dateTextView.show()
            dateTextView.text = HtmlUtils.fromHtml(dateFormat.format(issue.issueTime))
        } else {
            dateTextView.hide()
        }
    }

    /**
     * Binds the short incident row (viewType 6) without bindCommonFields, so only the title,
     * location and click target are set.
     */
    private fun bindIssue(issue: Issue, holder: MessageViewHolder, position: Int) {
        holder.titleView.text = HtmlUtils.fromHtml(issue.type.name)
        if (issue.locationString != null) {
            holder.locationView.text = HtmlUtils.fromHtml(issue.locationString)
        }

        // The click handler reads the item index back from the view's id, so it reports the
        // position this row had when it was bound.
        holder.wrapperLayout.id = position
        holder.wrapperLayout.setOnClickListener { view ->
            listener.onMessageClick(getItem(view.id), view)
        }
    }

    /**
     * A question can carry a poll, a survey or both. The poll view is inflated into
     * detailsContainer first and the survey box is then built into the same container.
     */
    private fun bindQuestion(question: Question, holder: MessageViewHolder) {
        holder.detailsContainer.visibility = View.VISIBLE

        if (question.poll != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.message_details_question,
                    holder.detailsContainer)
            bindPollAnswers(question, view, question.poll)
        }

        if (question.survey != null) {
            bindSurvey(question, holder)
        }

        holder.typeImageView.setImageResource(R.drawable.sc_clipboard_checklist)
    }

    /**
     * Fills the calendar-only row (viewType 5) with the event date split into an upper-cased short
     * weekday and "dd MMM" stamp in the default locale, plus the title.
     */
    private fun bindCalendarEvent(event: Event, holder: MessageViewHolder) {
        val calendar = Calendar.getInstance()
        calendar.time = DateFormats.parse(event.date)
        val dayName = SimpleDateFormat("E")
        val date = SimpleDateFormat("dd MMM")
        val day = dayName.format(calendar.time).uppercase()
        val dateStamp = date.format(calendar.time).uppercase()
        holder.dayView.text = day
        holder.dateView.text = dateStamp
        holder.titleView.text = HtmlUtils.fromHtml(event.title)
        val view = holder.wrapperLayout
        view.setOnClickListener {
            listener.onMessageClick(getItem(holder.bindingAdapterPosition), it)
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        // The transition name is unique per message id, which shared-element transitions use to
        // pair this row with its target screen.
        ViewCompat.setTransitionName(holder.itemView, "message_${message.id}")
        // Branches on msgType and then casts, so each cast assumes msgType matches the subclass.
        // Calendar-only events and non-alert issues use their short layouts and skip
        // bindCommonFields; every other type gets the common fields first.
        if (message.msgType == MsgTypeEnum.EVENT) {

            val event = getItem(position) as Event
            if (event.calendarOnly) {
                bindCalendarEvent(event, holder)
            } else {
                bindCommonFields(message, holder, position)
                bindEvent(getItem(position) as Event, holder, position)
            }
        } else if (message.msgType == MsgTypeEnum.ISSUE) {
            val issue = message as Issue
            if (issue.type.isAlert) {
                bindCommonFields(message, holder, position)
                bindIssueDetails(issue, holder)
            } else {
                bindIssue(issue, holder, position)
            }
        } else {

            bindCommonFields(message, holder, position)
        }
        // These extras run after the dispatch above because bindCommonFields resets alertBar and
        // detailsContainer, and they would undo these changes if they ran earlier.
        if (message.msgType == MsgTypeEnum.ALERT) {
            bindAlert(getItem(position) as Alert, holder)
        }
        if (message.msgType == MsgTypeEnum.QUESTION) {
            bindQuestion(getItem(position) as Question, holder)
        }
        if (message.msgType == MsgTypeEnum.DYNAMICSUPPLY) {
            bindSupply(getItem(position) as DynamicSupply, holder)
        }
        // Each bind sets a new background with elevation 4f, which tints the surface with the
        // theme's elevation overlay.
        val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 4f)
        holder.itemView.background = shapeDrawable
    }

    /**
     * An empty payload list means a full rebind. Payload 0 rebinds only the attachments, passing
     * the whole row as the click view. Other Int payloads are ignored.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val message = getItem(position)
            payloads.forEach {
                when (it as Int) {
                    0 -> bindAttachments(message, holder, holder.itemView)
                }
            }
        }
    }

    /**
     * Mirrors getItemViewType: 0 to 4 and 7 use the journal layout, 5 the calendar-only layout, 6
     * the incident layout, and any other value the journal layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return when (viewType) {
            0, 1, 2, 3, 4 -> MessageAdapterFactory.createHolder(R.layout.message_journal_view, parent)
            5 -> MessageAdapterFactory.createHolder(R.layout.message_event_calendar_only, parent)
            6 -> MessageAdapterFactory.createHolder(R.layout.message_incident_view, parent)
            7 -> MessageAdapterFactory.createHolder(R.layout.message_journal_view, parent)
            else -> MessageAdapterFactory.createHolder(R.layout.message_journal_view, parent)
        }
    }


    /**
     * Pauses the cached pager adapter of the message this holder showed. The check skips holders
     * whose position is already -1 (no position), which can no longer be mapped to an item.
     */
    override fun onViewRecycled(holder: MessageViewHolder) {
        super.onViewRecycled(holder)
        if (holder.bindingAdapterPosition > -1) {
            val pagerAdapter = attachmentAdapters[getItem(holder.bindingAdapterPosition).id]
            pagerAdapter?.pause()
        }
    }

    /**
     * Pauses every cached pager adapter, including those of messages that are no longer on screen.
     */
    fun pauseAttachments() {
        for (adapter in attachmentAdapters.values) {
            adapter.pause()
        }
    }

    /**
     * Resumes every cached pager adapter, whether or not its message is currently on screen.
     */
    fun resumeAttachments() {
        for (adapter in attachmentAdapters.values) {
            adapter.resume()
        }
    }

    /**
     * The number chosen here only selects a layout in onCreateViewHolder; binding decides
     * separately by msgType. An alert-type issue gets 7 and the journal layout because
     * bindCommonFields and bindIssueDetails need its views, while other issues get 6 and the
     * incident layout.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when {
            message is Alert -> 0
            message is Event -> {
                if (message.calendarOnly) {
                    5
                } else {
                    2
                }
            }
            message is DynamicSupply -> 3
            message is Question -> 4
            // issues that can be viewed as incidents
            message is Issue -> {
                if (message.type.isAlert)
                    7 // journal
                else
                    6
            }
            else -> 1
        }
    }
}
