/*
 * Holds the state of one survey question and supports diffing, with identity by id, equality by
 * value, and a Bundle payload of what changed.
 */
package form

import android.os.Bundle

import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

/**
 * This class represents the state of a single survey question of FormViewModel
 *
 * @see FormViewModel.formQuestions
 *
 * @param id Id of the question
 */
data class FormQuestion(
    val id: String,
    val question: SurveyQuestion,
    val answer: SurveyAnswer,
    val error: Int?
) : ContentComparableChanges {

    override fun areContentsEqual(other: ContentComparable?): Boolean {
        // Data class equality compares all four properties, so a change in question, answer or
        // error counts as different content.
        return other == this
    }

    override fun areIdsEqual(other: ContentComparable?): Boolean {
        return other is FormQuestion && other.id == id
    }

    override fun getChangePayload(other: ContentComparable?): Any? {
        val changes = Bundle()
        if (other is FormQuestion && other.answer != answer) {
            changes.putSerializable("answer", other.answer)
        }
        if (other is FormQuestion && other.error != error) {
            // A Bundle int cannot be null, so an error that is cleared to null is stored as 0.
            changes.putInt("error", other.error ?: 0)
        }
        // Returns null when neither answer nor error differs, for example when only the question
        // changed.
        return if (changes.size() == 0) null else changes
    }

    companion object
}
