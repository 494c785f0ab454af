/*
 * Inflates a survey box into a given parent and fills it for one question's survey. init looks up
 * the views, then calls bindButtons before bindInfo. The order matters: bindButtons sets
 * resultsShown, and bindInfo reads it to decide whether to add a results link. The buttons depend
 * on account rights and survey state. The info line joins the question count, the close time or a
 * closed marker, and possibly a clickable results link. Each user action leaves through the
 * SurveyListener passed in.
 */
package survey.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Survey
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.button.MaterialButton
import dates.DateFormats

class SurveyMessageBox(private val question: Question, rootView: ViewGroup, val context: Context, private val account: Account,
                       val listener: SurveyListener) {
    private val survey: Survey = question.survey
    private val infoText: TextView
    private val openButton: Button
    private val resultsButton: Button
    /**
     * This becomes true only in the branch that shows an enabled, public results button.
     */
    private var resultsShown = false

    init {
        // With attachToRoot true, inflate returns rootView itself, so the lookups below search the
        // whole parent and not just the new box.
        val rootLayout = LayoutInflater.from(context).inflate(R.layout.survey_message_box, rootView, true)
        infoText = rootLayout.findViewById<TextView>(R.id.survey_info)!!
        openButton = rootLayout.findViewById<Button>(R.id.survey_open_btn)!!
        resultsButton = rootLayout.findViewById<Button>(R.id.survey_results_btn)!!

        bindButtons()
        bindInfo()
    }

    private fun makeBold(spannable: Spannable): Spannable {
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Covers the whole text with a clickable span drawn in the theme's primary text colour without
     * an underline; a tap calls onOpen.
     */
    private fun makeResultsLink(plainText: CharSequence): Spannable {
        val text = SpannableStringBuilder(plainText)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener.onOpen()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ThemeUtils.resolveColor(context, android.R.attr.textColorPrimary)
                ds.isUnderlineText = false
            }
        }, 0, plainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /**
     * Branch order decides precedence: spectators always get a disabled notice; any other account
     * gets start while the survey is open and not yet completed. For example, a closed survey with
     * public results shows the enabled results button, not the closed notice. The final branch is
     * reached only for an open, completed survey whose results are not public.
     */
    private fun bindButtons() {
        if (account.rights == Account.RightsEnum.SPECTATOR) {
            hide(openButton)
            show(resultsButton)
            resultsButton.text = context.getString(R.string.survey_no_rights)
            resultsButton.isEnabled = false
        } else if (!survey.isClosed && !survey.hasCompleted) {
            hide(resultsButton)
            show(openButton)
            openButton.text = context.getString(R.string.survey_start)
            openButton.setOnClickListener(this::onStartClicked)
        } else if (survey.resultsPublic) {
            show(resultsButton)
            hide(openButton)
            resultsButton.text = context.getString(R.string.view_results)
            (resultsButton as MaterialButton).setIconResource(R.drawable.sc_chart_square_bar)
            resultsShown = true
            resultsButton.setOnClickListener(this::onResultsClicked)
        } else if (survey.isClosed) {
            show(resultsButton)
            hide(openButton)
            resultsButton.text = context.getString(R.string.survey_closed)
            resultsButton.isEnabled = false
        } else {
            show(resultsButton)
            hide(openButton)
            resultsButton.text = TextUtils.concat("✓ ", context.getString(R.string.survey_completed))
            resultsButton.isEnabled = false
        }
    }

    private fun onStartClicked(startButton: View) {
        listener.onStart()
    }

    private fun onResultsClicked(resultsButton: View) {
        listener.onOpen()
    }

    private fun bindInfo() {
        // The plural form is picked by questionCount, and the same number is also the format
        // argument.
        var infoText: CharSequence = context.resources.getQuantityString(R.plurals.survey_question_count,
                survey.questionCount, survey.questionCount)
        if (survey.closeDate != null) {
            if (!survey.isClosed) {
                val dateStr = DateFormats.forPattern("dd MMMM HH:mm").format(survey.closeDate)
                infoText = TextUtils.concat(infoText, SpannableString(" | "),
                        HtmlUtils.fromHtml(context.getString(R.string.survey_closed_at, dateStr)))
            } else {
                infoText = TextUtils.concat(infoText, SpannableString(" | "),
                        makeBold(SpannableString(context.getString(R.string.closed))))
            }
        }
        // Offer a results link in the info line when no results button is shown
        if (!resultsShown && question.company.id == account.activeCompany) {
            // The link is made bold and joined after " | ", and only when the question's company
            // is the account's active company.
            infoText = TextUtils.concat(infoText, SpannableString(" | "), makeBold(makeResultsLink(
                    SpannableString(context.getString(R.string.view_results)))))
        }
        this.infoText.text = infoText
        // LinkMovementMethod is what routes taps on the ClickableSpan to its onClick; without it,
        // the results link would not respond.
        this.infoText.movementMethod = LinkMovementMethod.getInstance()
    }
}
