/*
 * Serves survey submissions and messages by combining Retrofit API calls with DAOs, returning
 * LiveData of Resource. The two read methods build NetworkBoundResource objects that load from a
 * DAO, decide whether to call the API, and save the response back through a DAO. Saving a
 * submission goes through NetworkOnlyResource, whose save step refetches the parent message. That
 * refetch stores the message on the disk executor.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.BaseSurveyDao
import app.dao.CompleteMessageDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.services.SurveyApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.db.QuestionSubmissions
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SurveyRepository(
    private val appExecutors: AppExecutors,
    private val surveyApi: SurveyApi,
    private val surveyDao: BaseSurveyDao,
    private val messagesApi: MessagesApi,
    private val messagesDao: CompleteMessageDao,
    private val msgTransformer: CompleteMessageTransformer
) {

    fun getSurveySubmissions(
        message: Message,
        refresh: Boolean,
        include: String
    ): LiveData<Resource<List<SurveySubmission>>> {
        return object : NetworkBoundResource<List<SurveySubmission>, List<SurveySubmission>>(appExecutors) {
            override fun saveCallResult(item: List<SurveySubmission>) {
                surveyDao.upsert(item)
            }

            /**
             * Fetches when nothing is cached, the cached list is empty, or refresh is requested;
             * for example, three stored submissions with refresh false give false.
             */
            override fun shouldFetch(list: List<SurveySubmission>?) = list == null || list.isEmpty() || refresh

            override fun createCall(): Call<List<SurveySubmission>> = surveyApi.getSubmissions(message.id, include)

            override fun loadFromDb(): LiveData<List<SurveySubmission>> {
                return surveyDao.getSubmissions(message.id)
            }
        }.asLiveData
    }

    /**
     * The DB side returns QuestionSubmissions filtered by questionIds, while the network side
     * returns SurveySubmission lists for the whole message with answers included, so the two
     * generic types differ.
     */
    fun getSubmissionsOfSurvey(message: Message, questionIds: List<String>, refresh: Boolean): LiveData<Resource<List<QuestionSubmissions>>> {
        return object : NetworkBoundResource<List<QuestionSubmissions>, List<SurveySubmission>>(appExecutors) {

            override fun saveCallResult(item: List<SurveySubmission>) {
                surveyDao.insertMany(item)
            }

            override fun shouldFetch(list: List<QuestionSubmissions>?): Boolean {
                return list == null || list.isEmpty() || refresh
            }

            override fun loadFromDb(): LiveData<List<QuestionSubmissions>> {
                return surveyDao.getQuestionSubmissions(questionIds)
            }

            override fun createCall(): Call<List<SurveySubmission>> {
                return surveyApi.getSubmissions(message.id, "answers")
            }
        }.asLiveData
    }

    /**
     * Returns nothing to the caller, and the stored message changes only when a successful
     * response arrives; the include string asks for targets, replies, interested entries and
     * survey data in one response.
     */
    fun fetchMessage(msgId: String) {
        messagesApi.getMessage(msgId, "targets.companies,latest_replies,latest_interested,survey.questions,survey.latest_submissions")
            .enqueue(object : Callback<Message> {
                override fun onResponse(call: Call<Message?>, response: Response<Message?>) {
                    if (response.isSuccessful) {
                        // Retrofit delivers callbacks on the Android main thread, so the transform
                        // and upsert are moved to the disk IO executor.
                        appExecutors.diskIO().execute {
                            messagesDao.upsert(msgTransformer.toCompleteMessage(response.body()))
                        }
                    }
                }

                // Failures leave the stored message unchanged and are not reported anywhere.
                override fun onFailure(call: Call<Message?>, t: Throwable) {

                }
            })
    }

    fun saveSurveySubmission(message: Message, surveySubmission: SurveySubmissionRequest): LiveData<Resource<SurveySubmission>> {
        return object : NetworkOnlyResource<SurveySubmission>() {
            override fun createCall(): Call<SurveySubmission> {
                return surveyApi.saveSurveySubmission(message.id, surveySubmission)
            }

            /**
             * The returned submission is not stored here; the message is refetched so its stored
             * copy, including survey latest submissions, is reloaded.
             */
            override fun saveCallResult(submission: SurveySubmission) {
                fetchMessage(message.id)
            }
        }.asLiveData
    }
}
