/*
 * Stores survey submissions and their answers in two tables and reads them back. A write saves the
 * submissions, then flattens every answer into one CompleteSurveyAnswer row with a column for each
 * answer kind, all in one transaction. Reads observe one message's submissions, or the answers to
 * given questions joined with the submission that gave them.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.MultiChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.RatingSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.db.CompleteSurveyAnswer
import com.ixretec.ixretec.db.QuestionSubmissions

@Dao
abstract class BaseSurveyDao {
    @Query("DELETE FROM survey_submissions")
    abstract fun deleteAll()

    @Query("SELECT * FROM survey_submissions WHERE messageId = :messageId")
    abstract fun getSubmissionsByMessage(messageId: String): LiveData<List<SurveySubmission>>

    /**
     * The inner join adds submission columns to each answer row, so an answer whose submission is
     * not stored is left out.
     */
    @Query("SELECT survey_answers.id, createdAt, questionId, open_answer, single_answer, multi_answer, upload_answer, rating_answer, other_answer, company, account FROM survey_answers JOIN survey_submissions ON survey_answers.submissionId = survey_submissions.id WHERE questionId IN (:questionIds)")
    abstract fun getAnswersByQuestionIds(questionIds: List<String>): LiveData<List<QuestionSubmissions>>

    /** Stores the submissions with their answers. */
    @Transaction
    open fun upsertSubmissions(submissions: List<SurveySubmission>) {
        insertSubmissions(submissions)
        // Answers are inserted after their submissions, and a failure in either rolls both back.
        insertAnswers(submissions.flatMap { submission ->
            submission.answers.map {
                // An answer without its own id gets the submission id followed by the question id:
                // submission s1 with question q7 gives s1q7, so saving it again replaces the row.
                // Only the column matching the answer's subclass is filled. other_answer comes
                // from a single-choice answer first, else from a multi-choice one.
                CompleteSurveyAnswer(
                    id = it.id ?: submission.id + it.questionId,
                    questionType = it.questionType,
                    answerType = it.answerType,
                    questionId = it.questionId,
                    submissionId = submission.id,
                    open_answer = (it as? OpenSurveyAnswer)?.answer,
                    multi_answer = (it as? MultiChoiceSurveyAnswer)?.answers,
                    rating_answer = (it as? RatingSurveyAnswer)?.answers,
                    single_answer = (it as? SingleChoiceSurveyAnswer)?.answer,
                    upload_answer = (it as? UploadSurveyAnswer)?.answers,
                    other_answer = (it as? SingleChoiceSurveyAnswer)?.otherOptionValue
                        ?: (it as? MultiChoiceSurveyAnswer)?.otherOptionValue
                )
            }
        })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAnswers(answers: List<CompleteSurveyAnswer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSubmissions(submissions: List<SurveySubmission>)

    /**
     * upsert here and insertMany below run the same transactional write.
     */
    open fun upsert(submissions: List<SurveySubmission>) = upsertSubmissions(submissions)

    open fun insertMany(submissions: List<SurveySubmission>) = upsertSubmissions(submissions)

    open fun getSubmissions(messageId: String): LiveData<List<SurveySubmission>> = getSubmissionsByMessage(messageId)

    open fun getQuestionSubmissions(questionIds: List<String>): LiveData<List<QuestionSubmissions>> =
        getAnswersByQuestionIds(questionIds)
}
