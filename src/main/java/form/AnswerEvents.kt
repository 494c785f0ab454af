package form

import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.util.CurrencyFormats
import java.text.ParseException
import java.util.Date

/*
 * What a question's view reports when the user changes its input; the SurveyAnswerVisitor turns it into the answer.
 */

/** The stars given per row, by row id. */
data class RatingAnswerEvent(val ratings: Map<Int, RowAnswer>)

/** The option picked ([index] is its id), with the text of the "other" option. */
data class OptionAnswerEvent(val index: Int, val note: String?)

/** The ids of the options checked, with the text of the "other" option. */
data class MultiChoiceAnswerEvent(val selected: Set<Int>, val note: String?)

data class OpenAnswerEvent(val text: String)

/** The text typed in a money field; [amount] is its value, 0 when it is not a number. */
data class MoneyAnswerEvent(val text: String) {
    val amount: Number
        get() = try {
            CurrencyFormats.parseNumber(text)
        } catch (e: ParseException) {
            0
        }
}

data class DateTimeAnswerEvent(val date: Date?)

data class DateRangeAnswerEvent(val from: Date?, val to: Date?)

data class UploadAnswerEvent(val files: List<AttachmentItem>)
