/*
 * Shows aggregated survey results in a RecyclerView, one row per question, with a view holder
 * chosen by question type. setSurvey supplies the questions and setSubmissions supplies submitted
 * answers keyed by question id. Each holder's bind looks up its question's submissions through
 * findSubmissions and builds a reply list, a file list, a horizontal bar chart or per-row star
 * averages. Both chart holders share styleChart, which installs a BarLabelFormatter and a
 * selection listener that passes the tapped bar's respondents to AnswerSelectionListener. Chart
 * holders also store a callback under their adapter position, and invokeCallback runs it later.
 */
package com.ixretec.ixretec.ui.survey

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.StarSurveyQuestion
import com.ixretec.ixretec.api.model.Survey
import com.ixretec.ixretec.api.model.SurveyOption
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveyQuestionType
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import com.ixretec.ixretec.db.QuestionSubmissions
import com.ixretec.ixretec.ui.messages.ReplyAdapter
import com.chainelsbv.ixretec.cmu.R
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.navigation.directions.ViewIds
import app.members.list.FileUploadAdapter
import app.files.ResourceActionListener
import java.text.DecimalFormat
import java.text.NumberFormat
import com.ixretec.ixretec.util.ThemeUtils

/**
 * Holds the survey and its submissions as mutable state, so rows render nothing useful until
 * setSurvey has been called. chartListener is nullable, but any bar tap dereferences it.
 */
class SurveyResultsAdapter(
    private val context: Context,
    private val resourceActionListener: ResourceActionListener,
    private val chartListener: AnswerSelectionListener?,
) :
    RecyclerView.Adapter<SurveyResultsAdapter.QuestionViewHolder>() {

    /**
     * Stays null until setSurvey runs, which also gates notifications in setSubmissions.
     */
    private var survey: Survey? = null
    /**
     * Copied from survey.questions in setSurvey; its order fixes row positions and the "Question
     * n" numbering.
     */
    private var questions: List<SurveyQuestion> = ArrayList()
    /**
     * Keyed by question id, with each value being every submission for that question.
     */
    private var submissionsByQuestion: Map<String, List<QuestionSubmissions>> = HashMap()

    /**
     * Maps an adapter position to the chart callback registered by the last bind at that position;
     * rebinding a position replaces the entry.
     */
    private val callbacks = mutableMapOf<Int, (Int) -> Unit>()
    /**
     * Pixel width used to ellipsize x-axis option labels, computed once from 50dp.
     */
    private val chartLabelWidth: Float

    /**
     * Theme colorOnSurface, reused for chart labels, axis lines and the chart border.
     */
    private val textColor: Int

    init {
        val metrics = context.resources.displayMetrics
        // Converts 50dp to pixels for the current display density, so at density 2.0 it yields
        // 100f.
        chartLabelWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, metrics
        )

        textColor = ThemeUtils.resolveColor(context, R.attr.colorOnSurface)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(questions[position], position)
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder maps it back through values(), so
     * both must use the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return questions[position].questionType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val questionType = SurveyQuestionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)

        // The when is exhaustive over SurveyQuestionType. Adding a constant will not compile until
        // it is given a layout and holder here.
        return when (questionType) {
            // All of these types are shown as plain text answers in the same open-answer layout.
            SurveyQuestionType.OPENSURVEYQUESTION,
            SurveyQuestionType.MONEYQUESTION,
            SurveyQuestionType.TURNOVERFIELD,
            SurveyQuestionType.DATE_RANGE_QUESTION,
            SurveyQuestionType.DATE_TIME_QUESTION -> {
                val view = inflater.inflate(R.layout.survey_results_open, parent, false)
                OpenAnswerViewHolder(view)
            }
            SurveyQuestionType.SINGLECHOICESURVEYQUESTION -> {
                val view = inflater.inflate(R.layout.survey_results_bar, parent, false)
                SingleChoiceViewHolder(view)
            }
            SurveyQuestionType.MULTICHOICESURVEYQUESTION -> {
                val view = inflater.inflate(R.layout.survey_results_bar, parent, false)
                MultiChoiceViewHolder(view)
            }
            SurveyQuestionType.UPLOADSURVEYQUESTION -> {
                val view = inflater.inflate(R.layout.survey_results_upload, parent, false)
                UploadViewHolder(view)
            }
            SurveyQuestionType.STARSURVEYQUESTION -> {
                val view = inflater.inflate(R.layout.survey_results_star, parent, false)
                StarViewHolder(view)
            }
        }
    }

    /**
     * Stores the map even when no survey is set yet. A later setSurvey call then renders with it.
     */
    fun setSubmissions(submissions: Map<String, List<QuestionSubmissions>>) {
        // Only reload data if we have a new submissions set.
        val hasUpdate = submissionsByQuestion != submissions
        submissionsByQuestion = submissions

        // Without a survey there are no rows, so notifying would be pointless.
        if (survey != null && hasUpdate) {
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the survey and its question list, then redraws every row only if the new survey
     * differs from the old one.
     */
    fun setSurvey(survey: Survey) {
        // Only reload data if we have a new survey.
        val hasUpdate = this.survey != survey

        // The questions are reassigned even when the surveys are equal, which keeps the list in
        // step with the stored survey.
        this.survey = survey
        this.questions = survey.questions

        if (hasUpdate) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Returns null, not an empty list, when a question has no submissions, and each holder treats
     * null as "nothing to show".
     */
    private fun findSubmissions(question: SurveyQuestion): List<QuestionSubmissions>? {
        return submissionsByQuestion[question.id]
    }

    /**
     * Does nothing for positions with no registered callback, such as open, upload or star rows.
     */
    fun invokeCallback(position: Int) {
        callbacks[position]?.invoke(position)
    }

    fun getChartLabelWidth(): Float = chartLabelWidth

    /**
     * Base holder. bind fills the shared header views that every result layout provides.
     */
    abstract inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(question: SurveyQuestion, position: Int) {
            // Numbering is one-based: position 0 is shown as question 1.
            itemView.findViewById<TextView>(R.id.question_count).text =
                context.getString(R.string.survey_question_index, position + 1)
            itemView.findViewById<TextView>(R.id.question_title).text = question.question
        }
    }

    inner class OpenAnswerViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        override fun bind(question: SurveyQuestion, position: Int) {
            super.bind(question, position)

            val listView = itemView.findViewById<RecyclerView>(R.id.survey_open_answer)
            // Each submission becomes a Reply with a fixed id "0", and a null open_answer becomes
            // an empty string.
            val answers = findSubmissions(question)?.map { Reply("0", it.createdAt, it.open_answer ?: "", it.company, it.account) }
            // A new ReplyAdapter is built on every bind. Its last flag is true only for
            // account-type surveys.
            val adapter = ReplyAdapter(context, SurveyMessageListener(), survey?.userType == SurveyUserType.ACCOUNT)

            // With no submissions the adapter stays at its initial item set.
            if (answers != null) {
                adapter.setItems(ArrayList(answers))
            }

            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter

        }
    }

    inner class SingleChoiceViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        override fun bind(question: SurveyQuestion, position: Int) {
            super.bind(question, position)

            // The cast relies on getItemViewType routing only single-choice questions to this
            // holder.
            val question = question as SingleChoiceSurveyQuestion
            val chart = itemView.findViewById<HorizontalBarChart>(R.id.survey_bar_chart)
            val answers = findSubmissions(question)
            // Submissions whose single_answer is 9999 take their label from other_answer. Each
            // distinct text becomes a SurveyOption whose id is the text's hash code, and the set
            // removes duplicates.
            val otherAnswers = answers?.filter { it.single_answer == 9999 }?.let { others ->
                others.map {
                    val other = it.other_answer!!
                    SurveyOption(other.hashCode(), other)
                }.toSet()
            } ?: emptySet()
            // Groups submissions into an ascending sorted map keyed by option id. Free-text
            // answers are keyed by the hash of their text, so they sort among the option ids by
            // that hash value.
            val groupedAnswers = answers?.groupByTo(sortedMapOf<Int, MutableList<QuestionSubmissions>>()) { submission ->
                val v = submission.single_answer!!

                // Group all other answers together by text.
                if (v == 9999) {
                    // A 9999 answer without text is grouped under key 0.
                    submission.other_answer?.hashCode() ?: 0
                } else {
                    v
                }
            }

            // Stays empty when the question has no submissions, so the chart gets no bars.
            val chartEntries = mutableListOf<BarEntry>().apply {
                if (groupedAnswers != null) {
                    // Adds an empty group for every defined option so options nobody chose still
                    // get a zero-length bar.
                    question.optionObjects.forEach { option ->
                        groupedAnswers.computeIfAbsent(option.id) { ArrayList() }
                    }

                    // x values count down from the group count. With groups for ids 1, 2 and 3, id
                    // 1 is drawn at x=3 and id 3 at x=1. Each entry keeps its submission list as
                    // data for the tap handler.
                    var index = groupedAnswers.size
                    groupedAnswers.entries.forEach {
                        add(BarEntry(index.toFloat(), it.value.size.toFloat(), it.value))
                        index -= 1
                    }
                }
            }
            val dataSet = BarDataSet(chartEntries.toList(), question.question).apply {
                color = ThemeUtils.resolveColor(context, R.attr.colorPrimary)
                setHighLightColor(ThemeUtils.resolveColor(context, R.attr.colorPrimaryVariant))
            }
            // Label list: defined options plus free-text options, ordered so BarLabelFormatter can
            // find the label for x value n at index n-1.
            val options = question.optionObjects.toList().let {
                it + otherAnswers
            }.sortedWith(SurveyOptionIdReverseComparator())
            val chartData = BarData(dataSet)
            // Percentages are based on the number of submissions, not on the number of bars.
            val chartAnswerCount = answers?.size ?: 0

            styleChart(
                question,
                chart,
                chartData,
                BarLabelFormatter(options, chartAnswerCount, chartLabelWidth)
            )

            // adapterPosition is used as the key, which matches the key invokeCallback is later
            // called with.
            callbacks[adapterPosition] = SurveyBarChartAnimator(chart)
        }
    }

    inner class MultiChoiceViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        override fun bind(question: SurveyQuestion, position: Int) {
            super.bind(question, position)

            val question = question as MultiChoiceSurveyQuestion
            val chart = itemView.findViewById<HorizontalBarChart>(R.id.survey_bar_chart)
            val answers = findSubmissions(question)
            // Expands each submission into one copy per selected value, setting single_answer to
            // that value. This lets the grouping and the tap handler treat every selection like a
            // single-choice answer.
            val allAnswers = ArrayList<QuestionSubmissions>().also {
                answers?.forEach { answer ->
                    answer.multi_answer!!.forEach { value ->
                        it.add(answer.copy(single_answer = value.toInt()))
                    }
                }
            }
            // As in the single-choice case, each distinct free-text answer becomes an option keyed
            // by its text's hash code.
            val otherAnswers = allAnswers.filter { it.single_answer == 9999 }.let { others ->
                others.map {
                    val other = it.other_answer!!
                    SurveyOption(other.hashCode(), other)
                }.toSet()
            }
            // groupBy keeps insertion order, so toSortedMap re-sorts the groups by ascending key
            // before the x values are assigned.
            val groupedAnswers = allAnswers.groupBy { submission ->
                val v = submission.single_answer!!

                // Group all other answers together by text.
                if (v == 9999) {
                    submission.other_answer?.hashCode() ?: 0
                } else {
                    v
                }
            }.toSortedMap()

            // groupedAnswers is never null here, because allAnswers is an empty list when there
            // are no submissions. In that case only the empty groups added for the defined options
            // produce bars.
            val chartEntries = ArrayList<BarEntry>().apply {
                groupedAnswers.let { answers ->
                    question.optionObjects.forEach { option ->
                        answers.computeIfAbsent(option.id) { ArrayList() }
                    }

                    // Same descending x scheme as the single-choice chart: the first sorted key
                    // gets x equal to the group count, and the last gets 1.
                    var index = answers.size
                    answers.entries.forEach {
                        add(BarEntry(index.toFloat(), it.value.size.toFloat(), it.value))
                        index -= 1
                    }
                }
            }
            val dataSet = BarDataSet(chartEntries.toList(), question.question).apply {
                color = ThemeUtils.resolveColor(context, R.attr.colorPrimary)
                setHighLightColor(ThemeUtils.resolveColor(context, R.attr.colorPrimaryVariant))
            }
            // Ordered with SurveyOptionIdComparator, whereas the single-choice holder uses the
            // reverse comparator.
            val options = question.optionObjects.toList().let {
                it + otherAnswers
            }.sortedWith(SurveyOptionIdComparator())
            val chartData = BarData(dataSet)
            // Counts respondents, not selections. If 5 people answer and 3 tick an option, its bar
            // reads "3 (60.0%)".
            val chartAnswerCount = answers?.size ?: 0

            styleChart(
                question,
                chart,
                chartData,
                BarLabelFormatter(options, chartAnswerCount, chartLabelWidth)
            )

            callbacks[adapterPosition] = SurveyChartAnimator(chart)
        }
    }

    inner class UploadViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        override fun bind(question: SurveyQuestion, position: Int) {
            super.bind(question, position)

            val question = question as UploadSurveyQuestion
            val listView = itemView.findViewById<RecyclerView>(R.id.survey_upload_results)
            // Concatenates every submission's uploads into one list, keeping submission order.
            val answers = findSubmissions(question)?.map { it.upload_answer!! }?.flatten()
            val adapter = FileUploadAdapter(context, resourceActionListener)

            if (answers != null) {
                adapter.items = answers
            }

            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter
        }
    }

    inner class StarViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        override fun bind(question: SurveyQuestion, position: Int) {
            super.bind(question, position)

            val question = question as StarSurveyQuestion
            val container = itemView.findViewById<LinearLayout>(R.id.survey_star_answer)
            // Clears views added by an earlier bind, since recycled holders would otherwise stack
            // rows twice.
            container.removeAllViews()

            val answers = findSubmissions(question)
            // Maps each row id to every rating given for it across all submissions.
            val ratings = HashMap<Int, MutableList<Int>>()

            answers?.forEach { answer ->
                answer.rating_answer!!.forEach {
                    ratings.getOrPut(it.row) { arrayListOf() }.add(it.answer)
                }
            }

            // Per-row average; for example, ratings 4 and 5 give 4.5.
            val ratingAvg = ratings.mapValuesTo(HashMap(ratings.size)) {
                it.value.average()
            }

            // Adds a label and a rating view for each row the question defines, so rows nobody
            // rated still appear without an average.
            question.rowObjects.forEach { row ->
                val label = TextView(context)
                label.text = row.value

                val labelLayout = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.addView(label, labelLayout)

                val rating = View.inflate(context, R.layout.rating_result_view, null)
                // Always one decimal place in the default locale, so an average of 4 shows as
                // "4.0".
                val formatter = NumberFormat.getInstance().apply {
                    maximumFractionDigits = 1
                    minimumFractionDigits = 1
                }

                val ratingBar = rating.findViewById<RatingBar>(ViewIds.ratingBar)
                ratingBar.tag = row.id
                // Both the bar value and the text are set only when the row has ratings.
                ratingAvg[row.id]?.let { ratingBar.rating = it.toFloat() }
                rating.findViewById<TextView>(ViewIds.ratingValue).apply {
                    ratingAvg[row.id]?.let { text = formatter.format(it) }
                }

                container.addView(rating, labelLayout)
            }
        }
    }

    /**
     * Applies the shared look and interaction to a bar chart. Both chart holders call it on every
     * bind, so it replaces the data, formatter and selection listener each time.
     */
    private fun styleChart(
        question: SurveyQuestion,
        chart: HorizontalBarChart,
        barData: BarData,
        valueFormatter: ValueFormatter,
    ) {
        // Bars fill half of each one-unit slot on the x axis.
        barData.barWidth = 0.5f
        barData.setValueTextColor(textColor)

        chart.data = barData
        chart.xAxis.labelCount = 30
        chart.setFitBars(true)
        chart.isHighlightPerDragEnabled = false

        // X-axis
        chart.xAxis.valueFormatter = valueFormatter
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        // Granularity 1 keeps labels on whole x values, which are the only values
        // BarLabelFormatter can map to options.
        chart.xAxis.granularity = 1f
        chart.xAxis.textColor = textColor // Label color
        chart.xAxis.axisLineColor = textColor // X-axis line color

        // Value labels
        (chart.data as BarData).setValueTextSize(10f)

        // Y-axis
        val yAxisRight = chart.axisRight
        yAxisRight.setDrawAxisLine(true)
        yAxisRight.setDrawGridLines(false)
        // Counts start at zero, and granularity 1 avoids fractional tick labels for whole-number
        // counts.
        yAxisRight.axisMinimum = 0f
        yAxisRight.granularity = 1f // Don't draw minor axis labels between values
        yAxisRight.textColor = textColor
        yAxisRight.axisLineColor = textColor

        // Bar value labels
        barData.setValueFormatter(valueFormatter)

        // Internal
        val yAxisLeft = chart.axisLeft
        // The data set is plotted against the left axis by default, so this minimum anchors the
        // bars at zero even though the axis is hidden.
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.isEnabled = false

        // Interaction
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Reads the submissions list stored on the tapped entry. It ignores entries without
            // such a list and bars with zero answers.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.data?.let { data ->
                    if (data !is List<*>) {
                        return
                    }

                    if (data.isEmpty()) {
                        return
                    }

                    // The first submission is enough to name the bar, because every submission in
                    // one group shares the same answer value or free-text hash.
                    val entry = data[0] as QuestionSubmissions
                    // Resolves the bar's label: the matching option's value for regular answers,
                    // or the typed text when the value is 9999. For any other question type the
                    // label is null.
                    val option = entry.single_answer?.let {
                        val answerValue = it.toInt()
                        if (question is SingleChoiceSurveyQuestion) {
                            if (answerValue != 9999) {
                                question.optionObjects.firstOrNull { q -> q.id == answerValue }
                                    ?.value
                            } else {
                                entry.other_answer
                            }
                        } else if (question is MultiChoiceSurveyQuestion) {
                            if (answerValue != 9999) {
                                question.optionObjects.firstOrNull { q -> q.id == answerValue }
                                    ?.value
                            } else {
                                entry.other_answer
                            }
                        } else {
                            null
                        }
                    }

                    // Converts every submission in the bar to a profile item: company-only for
                    // company surveys, account plus company for account surveys.
                    val items = data.map {
                        when (survey!!.userType) {
                            SurveyUserType.COMPANY -> {
                                ProfileListItem.fromCompany((it as QuestionSubmissions).company)
                            }
                            SurveyUserType.ACCOUNT -> {
                                val item = (it as QuestionSubmissions)
                                ProfileListItem.fromAccount(item.account, item.company)
                            }
                        }
                    }
                    // Hands the survey, the answer label and the respondents' profiles to the
                    // listener.
                    chartListener!!.onAnswerSelected(survey!!, option, ArrayList(items))
                }
            }

            override fun onNothingSelected() {
            }
        })

        // Styling
        chart.description = null
        chart.setDrawGridBackground(false)
        chart.setBorderColor(textColor)
        chart.legend.isEnabled = false
        chart.animateXY(1000, 1000)
        chart.setExtraRightOffset(40f)
    }

    /**
     * Notified when a bar is tapped. answer may be null when no option matches the stored value.
     */
    interface AnswerSelectionListener {
        fun onAnswerSelected(survey: Survey, answer: String?, profiles: ArrayList<ProfileListItem>)
    }

    /**
     * Formats both the x-axis option labels and the text beside each bar.
     */
    private class BarLabelFormatter(
        private val options: List<SurveyOption>,
        private val totalAnswerCount: Int,
        private val chartLabelWidth: Float,
    ) : ValueFormatter() {

        /**
         * Whole-number counts, so a y of 3f becomes "3".
         */
        private val countFormat = NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }
        /**
         * Percent with one decimal and grouping separators, using the default locale's symbols.
         */
        private val percentFormat = DecimalFormat("###,###,##0.0")

        /**
         * Labels only the x axis. Other axes fall back to the library's default numeric labels.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            if (axis is XAxis) {
                val paint = TextPaint()

                // Translate the progressive x-axis values into option indices.
                val optionIndex = value.toInt() - 1
                // Long labels are cut in the middle to fit chartLabelWidth, measured with a new
                // TextPaint.
                return if (optionIndex in options.indices) {
                    return TextUtils.ellipsize(options[optionIndex].value, paint, chartLabelWidth, TextUtils.TruncateAt.MIDDLE) as String
                } else {
                    ""
                }
            } else {
                return super.getAxisLabel(value, axis)
            }
        }

        override fun getBarLabel(barEntry: BarEntry): String {
            // Guards against division by zero when there are no submissions. Otherwise 4 of 10
            // gives 40.
            val valPercent = if (totalAnswerCount > 0) {
                (barEntry.y / totalAnswerCount) * 100
            } else {
                0f
            }

            // Produces text such as "4 (40.0%)".
            return "${countFormat.format(barEntry.y)} (${percentFormat.format(valPercent)}%)"
        }
    }
}
