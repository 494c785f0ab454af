package com.ixretec.ixretec.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.appcompat.widget.AppCompatTextView

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.MessageCounterView.CounterType.LIKES
import com.ixretec.ixretec.view.MessageCounterView.CounterType.REGISTERED
import com.ixretec.ixretec.view.MessageCounterView.CounterType.REPLIES
import com.ixretec.ixretec.view.MessageCounterView.CounterType.SURVEY
import com.ixretec.ixretec.view.MessageCounterView.CounterType.VOTES
import com.chainelsbv.ixretec.cmu.R

import kotlin.math.roundToInt

class MessageCounterView : AppCompatTextView {


    private lateinit var listener: CounterListener
    private var currentAccount: Account? = null

    interface CounterListener {
        /**
         * Notifies the listener that the likes counter was tapped.
         */
        fun onLikesClick()

        /**
         * Notifies the listener that the replies counter was tapped.
         */
        fun onRepliesClick()


        /**
         * Notifies the listener that the registered counter was tapped.
         */
        fun onRegisteredClick()


        /**
         * Notifies the listener that the votes counter was tapped.
         */
        fun onVotesClick()


        /**
         * Notifies the listener that the survey counter was tapped.
         */
        fun onSurveyClick()

    }

    /**
     * Creates the view from XML.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }


    /**
     * Prepares the view.
     */
    private fun setup() {
        isClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener { v -> onTapped(v) }

        // set text appearance for the counters
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.MessageCounters)
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.MessageCounters)
        }
    }


    /**
     * Binds this view to a message.
     *
     * @param message  The message that contains the counter data.
     * @param listener The listener to be notified when counters are clicked.
     * @param account  The account, if present, to recognize as the current user in the counts.
     */
    fun bind(message: Message, listener: CounterListener, account: Account?) {
        this.listener = listener
        currentAccount = account
        val counters = ArrayList<CounterData>()
        if (message.interestCount!! > 0) {
            counters.add(createCounterData(CounterType.LIKES, message, message.interestCount!!, message.isInterested!!))
        }
        if (message.replyCount!! > 0) {
            counters.add(0, createCounterData(CounterType.REPLIES, message, message.replyCount!!, message.hasReplied!!))
        }
        if (message is Question) {
            val question = message
            val votes = countVotes(question)
            if (votes > 0) {
                counters.add(0, createCounterData(CounterType.VOTES, message, votes, question.poll!!.hasVoted!!))
            }

            val survey = question.survey
            if (survey != null) {
                val p = survey.submissionCount
                if (p > 0) {
                    counters.add(0, createCounterData(CounterType.SURVEY, message, p, survey.hasCompleted))
                }
            }
        } else if (message is Event) {
            val event = message
            if (event.presentCount!! > 0) {
                counters.add(0, createCounterData(CounterType.REGISTERED, message, event.presentCount!!, event.isPresent!!))
            }
        }

        val summary = buildSummary(counters.toTypedArray())
        if (summary.isNotEmpty()) {
            setText(summary)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }


    /**
     * Builds the summary text for all counters.
     *
     * @param counters All the counters to render in the summary.
     * @return A CharSequence that contains the text for the counters.
     */
    private fun buildSummary(counters: Array<CounterData>): CharSequence {

        var summary: CharSequence = SpannableString("")
        for (i in counters.indices) {
            if (counters.size == 1) {
                summary = TextUtils.concat(summary, getFullCount2(counters[i]))
            } else {
                if (i == 0) {
                    summary = TextUtils.concat(summary, getExpandedCount2(counters[i]))
                } else {
                    summary = TextUtils.concat(summary, SpannableString("   "), getShortCount2(counters[i]))
                }
            }
        }

        return summary
    }


    /**
     * Notifies the listener that a counter was selected.
     *
     * @param type The type of counter selected.
     */
    private fun notifyCounterSelected(type: CounterType) {
        when (type) {
            REPLIES -> listener.onRepliesClick()
            LIKES -> listener.onLikesClick()
            VOTES -> listener.onVotesClick()
            REGISTERED -> listener.onRegisteredClick()
            SURVEY -> listener.onSurveyClick()
            else -> {
            }
        }
    }


    private fun createCounterData(type: CounterType, message: Message, count: Int, hasParticipated: Boolean): CounterData {
        val counterUsers = collectCounterUsers(message, hasParticipated, count, type)
        return CounterData(type, counterUsers, count)
    }


    /**
     * Consolidates the current user's name with the latest users of a counter
     * to produce a list of at least one name.
     *
     * @param message         The message for which all the names are collected.
     * @param injectme        Flag to indicate if the current user needs to be injected to the list.
     * @param max             The total count of the counter.
     * @param counterType     The type of counter for these users.
     * @return A list of user names with at most one name besides the current user's.
     */
    private fun collectCounterUsers(message: Message, injectme: Boolean, max: Int, counterType: CounterType): List<CounterUserName> {
        var count = 0
        val names: MutableList<CounterUserName> = ArrayList()

        if (injectme) {
            names.add(CounterUserName(currentAccount?.id, resources.getString(R.string.you), true))
            if (max == 1) return names
        }

        if (counterType === CounterType.REPLIES) {
            for (reply in message.latestReplies) {
                if (reply.account != currentAccount) {
                    names.add(CounterUserName(reply.account!!.id, if ((reply.account!!.name.isBlank())) reply.company!!.name!! else reply.account!!.name!!, false))
                    count++
                } else {
                    val username = CounterUserName(reply.account!!.id, resources.getString(R.string.you), true)
                    if (!names.contains(username)) {
                        names.add(username)
                    }
                }
                if (count == 1) break
            }
        } else if (counterType === CounterType.LIKES) {
            for (interest in message.latestInterested) {
                if (currentAccount == null || interest.account.id != currentAccount!!.id) {
                    names.add(CounterUserName(interest.account.id, interest.account.name, false))
                    count++
                }
                if (count == 1) break
            }
        } else if (message is Event && counterType === CounterType.REGISTERED) {
            for (presence in message.latestRegistered) {
                if (currentAccount == null || presence.account == null || presence.account != currentAccount) {
                    names.add(CounterUserName(if (presence.account == null) null else presence.account!!.id, if (presence.name == null) presence.companyName else presence.name, false))
                    count++
                }
                if (count == 1) break
            }
        } else if (message is Question && counterType === CounterType.VOTES) {
            for (interest in message.poll!!.latestVotes) {
                if (currentAccount == null || interest.account.id != currentAccount!!.id) {
                    names.add(CounterUserName(interest.account.id, interest.account.name, false))
                    count++
                }
                if (count == 1) break
            }
        } else if (message is Question && counterType === CounterType.SURVEY) {
            for (submission in (message as Question).survey!!.latestSubmissions) {
                if ((message as Question).survey!!.userType === SurveyUserType.COMPANY) {
                    if (currentAccount == null || submission.company!!.id != currentAccount!!.activeCompany) {
                        names.add(CounterUserName(submission.company!!.id, submission.company!!.name, false))
                        count++
                    }
                } else {
                    if (currentAccount == null || submission.account!!.id != currentAccount!!.id) {
                        names.add(CounterUserName(submission.account!!.id, submission.account!!.name, false))
                        count++
                    }
                }
                if (count == 1) break
            }
        }
        return names
    }

    /**
     * Get the representation for a count. The expanded count includes an icon
     * followed by a string that represents the count.
     *
     * @param counterData The CounterData data structure that contains details about the
     * counter.
     * @return a SpannableString for this count type.
     */
    private fun getExpandedCount2(counterData: CounterData): CharSequence {
        val icon = createIconSpan(counterData.type)
        val plainText = TextUtils.concat(icon, SpannableString(" "), formatShortText(counterData))
        return makeClickable(counterData.type, plainText)
    }

    /**
     * Get the representation for a count. The full count includes an icon followed
     * by a string that represents the count.
     *
     * @param counterData The CounterData data structure that contains details about the
     * counter.
     * @return a SpannableString for this count type.
     */
    private fun getFullCount2(counterData: CounterData): CharSequence {
        val icon = createIconSpan(counterData.type)
        val plainText = TextUtils.concat(icon, SpannableString(" "), formatFullText(counterData))
        return makeClickable(counterData.type, plainText)
    }

    private fun formatFullText(counterData: CounterData): CharSequence {
        val count = counterData.count - counterData.names.size
        val me = counterData.names.size == 1 && counterData.names[0].isMe
        var id: Int

        id = when (counterData.type) {
            REPLIES -> if (count == 0) {
                if (me) R.string.msg_counters_long_replies_you else R.plurals.msg_counters_long_replies_zero
            } else {
                R.plurals.msg_counters_long_replies
            }

            LIKES -> if (count == 0) {
                if (me) R.string.msg_counters_long_likes_you else R.plurals.msg_counters_long_likes_zero
            } else {
                R.plurals.msg_counters_long_likes
            }

            VOTES -> if (count == 0) {
                if (me) R.string.msg_counters_long_votes_you else R.plurals.msg_counters_long_votes_zero
            } else {
                R.plurals.msg_counters_long_votes
            }

            REGISTERED -> if (count == 0) {
                if (me) R.string.msg_counters_long_registered_you else R.plurals.msg_counters_long_registered_zero
            } else {
                R.plurals.msg_counters_long_registered
            }

            SURVEY -> if (count == 0) {
                if (me) R.string.msg_counters_long_answered_you else R.plurals.msg_counters_long_answered_zero
            } else {
                R.plurals.msg_counters_long_answered
            }
        }

        val names = counterData.names.map { it.name }
        val users = join(", ", *names.toTypedArray())

        return when {
            count > 0 -> HtmlUtils.fromHtml(resources.getQuantityString(id, count, users, count, counterData.count))
            !me -> HtmlUtils.fromHtml(resources.getQuantityString(id, names.size, *names.toTypedArray()))
            else -> HtmlUtils.fromHtml(resources.getString(id, users))
        }
    }

    /**
     * Utility method that returns the left-side-icon used by a counter.
     *
     * @param counterType The type of counter.
     * @return A spannable that contains a value for the icon to use.
     */
    private fun createIconSpan(counterType: CounterType): Spannable {
        val icon = SpannableString("i")
        var filename = 0
        when (counterType) {
            REPLIES -> filename = R.drawable.sc_chat
            LIKES -> filename = R.drawable.sc_like
            REGISTERED -> filename = R.drawable.sc_calendar
            VOTES -> filename = R.drawable.sc_clipboard_checkmark
            SURVEY -> filename = R.drawable.sc_clipboard_checkmark
        }
        val drawable = getDrawable(context, filename)!!
        val iconSize = (lineHeight * 1.2f).roundToInt()
        drawable.setBounds(0, 0, iconSize, iconSize)
        val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        icon.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return icon
    }

    private fun formatShortText(counterData: CounterData): CharSequence {
        var spanned: Spanned
        if (counterData.type === REGISTERED) {
            val resources = resources
            spanned = HtmlUtils.fromHtml(resources.getQuantityString(R.plurals.msg_counters_short_registered, counterData.count, counterData.count))
        } else {
            val count = counterData.count - counterData.names.size
            val names = counterData.names.map { it.name }
            val users = join(", ", *names.toTypedArray())
            spanned = HtmlUtils.fromHtml(if (count == 0) {
                users
            } else {
                if (counterData.type === REPLIES) {
                    val resources = resources
                    resources.getQuantityString(R.plurals.msg_counters_short_replies, counterData.count, counterData.count)
                } else {
                    val resources = resources
                    resources.getQuantityString(R.plurals.msg_counters_short_generic, count, users, count)
                }
            })
        }
        return spanned
    }

    /**
     * Utility method that produces the short notation for a counter.
     *
     * @param counterData The CounterData data structure that contains details about the
     * counter.
     * @return a SpannableString for this count type.
     */
    private fun getShortCount2(counterData: CounterData): CharSequence {
        val icon = createIconSpan(counterData.type)
        val plainText = TextUtils.concat(icon, SpannableString(" "), counterData.count.toString())
        val clickable = makeClickable(counterData.type, plainText)
        return applyBold(clickable, plainText)
    }

    /**
     * Utility method to count votes in a question.
     *
     * @param question The question to be analyzed for votes.
     * @return The number of votes.
     */
    private fun countVotes(question: Question): Int {
        var votes = 0
        if (question.poll != null) {
            for (answer in question.poll!!.answers) {
                votes += answer.voteCount!!
            }
        }
        return votes
    }

    // Tap handling
    private fun onTapped(v: View) {
        // taps outside the counters are ignored
    }

    /**
     * Makes a plain text Spannable string clickable.
     *
     * @param plainText The text to be made clickable.
     * @return A Spannable that is clickable.
     */
    private fun makeClickable(p: CounterType, plainText: CharSequence): Spannable {
        val clickable: Spannable = SpannableStringBuilder(plainText)
        val click: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                notifyCounterSelected(p)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary)
                ds.isUnderlineText = false
            }
        }
        clickable.setSpan(click, 0, plainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return clickable
    }

    /**
     * Applies a bold style to a given Spannable.
     *
     * @param src       The Spannable to convert.
     * @param plainText The original plain text.
     * @return A styled Sppanabel.
     */
    private fun applyBold(
            src: Spannable,
            plainText: CharSequence
    ): Spannable {
        src.setSpan(StyleSpan(Typeface.BOLD), 0, plainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return src
    }

    /**
     * A user name shown in a counter.
     */
    data class CounterUserName(
            val id: String?,
            val name: CharSequence,
            val isMe: Boolean
    )

    /**
     * A class to describe the counter by the type of item it counts, the
     * list of names and the total count.
     */
    data class CounterData(
            val type: CounterType,
            val names: List<CounterUserName>,
            val count: Int
    )

    enum class CounterType {
        REPLIES, LIKES, VOTES, REGISTERED, SURVEY
    }

    companion object {
        /**
         * Joins a list of strings in a nice way.
         *
         * @param glue    The string used to separate the pieces.
         * @param pieces  The list of pieces of text to append, separated by glue.
         * @return A single string with the pieces separated by glue. If the array of pieces is empty,
         * then returns empty string.
         */
        fun join(glue: String, vararg pieces: CharSequence): String {
            val joined = StringBuilder()
            val pattern = Regex(" *")

            // skip pieces that consist of spaces only
            for (i in 0 until pieces.size - 1) {
                if (!pattern.matches(pieces[i])) {
                    joined.append(pieces[i]).append(glue)
                }
            }

            if (pieces.isNotEmpty()) {
                val piece = pieces[pieces.size - 1]
                var start = 0
                var end = piece.length - 1
                var doneStart = false
                while (start <= end) {
                    if (!doneStart) {
                        if (piece[start] > ' ') {
                            doneStart = true
                        } else {
                            start++
                        }
                    } else {
                        if (piece[end] > ' ') {
                            break
                        } else {
                            end--
                        }
                    }
                }
                joined.append(piece.subSequence(start, end + 1))
            }

            return joined.toString()
        }
    }

}
