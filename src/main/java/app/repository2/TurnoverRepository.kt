/*
 * Supplies turnover reports to the UI by combining the Retrofit TurnoverApi with the local
 * TurnoverDao, and screens observe the data through the DAO. Single reports, open reports and
 * report history are wrapped in NetworkBoundResource objects, whose hooks read from the DAO,
 * decide whether to fetch, call the API and write the results back. Submission goes through
 * NetworkOnlyResource and then upserts the returned report. The paged list reads from a DAO data
 * source factory, while a TurnoverDataSource boundary callback loads further pages into the
 * database. Every write path copies company.id into companyId before storing, so rows carry the
 * company key that the DAO lookups take.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.network.NetworkState
import com.ixretec.ixretec.api.services.TurnoverApi
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import app.dao.TurnoverDao
import app.navigation.directions.AppExecutors
import app.listing.Listing
import app.paging.TurnoverDataSource
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state beyond the three injected collaborators, so each call builds a fresh resource or
 * listing.
 */
class TurnoverRepository(
    private val appExecutors: AppExecutors,
    private val turnoverApi: TurnoverApi,
    private val turnoverDao: TurnoverDao
) {

    /**
     * The API call asks to include turnover_question_answers, so a stored report holds the answers
     * that shouldFetch checks for.
     */
    fun getTurnoverReport(reportId: String, forceRefresh: Boolean): LiveData<Resource<TurnoverReport>> =
        object : NetworkBoundResource<TurnoverReport, TurnoverReport>(appExecutors) {

            override fun saveCallResult(item: TurnoverReport) {
                item.companyId = item.company.id
                turnoverDao.insertReport(item)
            }

            // Refetches when there is no row, when refresh is forced, or when the answers are null
            // or empty. Rows built in getOpenTurnoverReports pass no answers to the constructor,
            // so opening such a report takes the network path even without forceRefresh.
            override fun shouldFetch(report: TurnoverReport?): Boolean =
                report === null ||
                        forceRefresh ||
                        report.turnoverQuestionAnswers === null ||
                        report.turnoverQuestionAnswers.isEmpty()

            override fun createCall(): Call<TurnoverReport> =
                turnoverApi.getTurnoverReport(reportId, "turnover_question_answers")

            override fun loadFromDb(): LiveData<TurnoverReport> = turnoverDao.getReport(reportId)
        }.asLiveData

    /**
     * Reads only from the database, keyed by the identifier's schemeId and periodKey, and never
     * triggers a network call.
     */
    fun getOpenTurnoverReport(openReportId: TurnoverIdentifier): LiveData<OpenTurnoverReport> =
        turnoverDao.getOpenReport(openReportId.schemeId, openReportId.periodKey)

    fun getOpenTurnoverReports(
        communityId: String,
        companyId: String,
        forceRefresh: Boolean
    ): LiveData<Resource<List<OpenTurnoverReport>>> =
        object :NetworkBoundResource<List<OpenTurnoverReport>, List<OpenTurnoverReport>>(appExecutors){

            // An empty cached list counts as missing, so a company with no open reports causes a
            // network call on each request.
            override fun shouldFetch(list: List<OpenTurnoverReport>?): Boolean =
                list === null || list.isEmpty() || forceRefresh

            override fun createCall(): Call<List<OpenTurnoverReport>> =
                turnoverApi.getOpenTurnoverReportsOfCompany(
                    communityId,
                    companyId
                )

            // Each open report is stored as a TurnoverReport built from only scheme, deadline,
            // period, company and status, and getOpenReports later reads these rows back as
            // OpenTurnoverReport.
            override fun saveCallResult(items: List<OpenTurnoverReport>) {
                turnoverDao.insertReports(
                    items.map {
                        TurnoverReport(
                            it.scheme,
                            it.deadline,
                            it.period,
                            it.company,
                            it.status
                        ).apply {
                            this.companyId = company.id
                        }
                    }
                )
            }

            override fun loadFromDb(): LiveData<List<OpenTurnoverReport>> {
                return turnoverDao.getOpenReports(communityId, companyId)
            }
        }.asLiveData

    fun getPagedTurnoverReports(query: TurnoverListViewmodel.TurnoverQuery): Listing<TurnoverReport> {
        val boundaryCallback = TurnoverDataSource(
            query,
            turnoverApi,
            this::insertResultIntoDb,
            appExecutors.diskIO(),
            PAGE_SIZE
        )
        // The !! operators throw if the query has no community or no active company, so both must
        // be set before paging starts.
        val dataSourceFactory = turnoverDao.getPagedReports(query.community!!, query.activeCompany!!)

        val refreshTrigger = MutableLiveData<Unit>()
        // Each value pushed into refreshTrigger runs requestFirstPage again, and switchMap swaps
        // refreshState over to the network state of that newest request.
        val refreshState = Transformations.switchMap(refreshTrigger) { requestFirstPage(boundaryCallback) }

        val livePagedList = LivePagedListBuilder(dataSourceFactory, PAGE_SIZE)
            .setBoundaryCallback(boundaryCallback)
            .build()

        return Listing(
            livePagedList,
            boundaryCallback.networkState,
            refreshState,
            { refreshTrigger.value = null },
            { boundaryCallback.helper.retryAllFailed() }
        )
    }

    fun getTurnoverReportHistory(
        communityId: String,
        companyId: String,
        forceRefresh: Boolean
    ): LiveData<Resource<List<TurnoverReport>>> {
        return object :
            NetworkBoundResource<List<TurnoverReport>, List<TurnoverReport>>(appExecutors) {

            override fun saveCallResult(items: List<TurnoverReport>) {
                items.forEach { it.companyId = it.company.id }
                turnoverDao.saveReports(items)
            }

            override fun shouldFetch(list: List<TurnoverReport>?): Boolean =
                list === null || list.isEmpty() || forceRefresh

            /**
             * Requests 20 reports with their answers, while loadFromDb passes 5 to the DAO.
             */
            override fun createCall(): Call<List<TurnoverReport>> {
                return turnoverApi.getTurnoverReportsOfCompany(
                    communityId,
                    companyId,
                    "turnover_question_answers",
                    count = 20
                )
            }

            override fun loadFromDb(): LiveData<List<TurnoverReport>> {
                return turnoverDao.getReportHistory(
                    communityId,
                    companyId,
                    5
                )
            }
        }.asLiveData
    }

    fun submitReport(
        scheme: TurnoverScheme,
        period: TurnoverPeriod,
        submission: TurnoverReportSubmission
    ): LiveData<Resource<TurnoverReport>> {
        return object : NetworkOnlyResource<TurnoverReport>() {
            override fun createCall(): Call<TurnoverReport> {
                return turnoverApi.saveReport(
                    scheme.id,
                    period.id,
                    submission
                )
            }

            /**
             * The super call comes first. The DAO upsert then runs on the disk executor rather
             * than on whichever thread called this hook, and a null report is not stored.
             */
            override fun saveCallResult(report: TurnoverReport?) {
                super.saveCallResult(report)
                appExecutors.diskIO().execute {
                    if (report != null) {
                        report.companyId = report.company.id
                        turnoverDao.upsertReport(report)
                    }
                }
            }
        }.asLiveData
    }

    /**
     * Passed to TurnoverDataSource as its page callback. A null page is ignored, and otherwise
     * companyId is filled in before the insert.
     */
    private fun insertResultIntoDb(query: TurnoverListViewmodel.TurnoverQuery, items: List<TurnoverReport>?) {
        items?.forEach { it.companyId = it.company.id }
        items?.let { turnoverDao.insertReports(items) }
    }

    /**
     * Resets the boundary callback to page 1 and loads that page. The returned LiveData reports
     * success or failure only for this request.
     */
    private fun requestFirstPage(boundaryCallback: TurnoverDataSource): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        boundaryCallback.nextPage = FIRST_PAGE_INDEX
        boundaryCallback.createInitialCall().enqueue(object : Callback<List<TurnoverReport>> {

            override fun onResponse(call: Call<List<TurnoverReport>>, response: Response<List<TurnoverReport>>) {
                if (!response.isSuccessful) {
                    // A non-2xx reply becomes an error state whose message carries the status. For
                    // example, a 500 reply with the message Internal Server Error gives "HTTP 500
                    // Internal Server Error".
                    networkState.value = NetworkState.fromThrowable(Exception("HTTP ${response.code()} ${response.message()}"))
                    return
                }
                // Moves nextPage from 1 to 2 so the boundary callback asks for the second page
                // next. This happens before the database write finishes.
                boundaryCallback.nextPage++
                appExecutors.diskIO().execute {
                    val items = response.body()
                    items?.forEach { it.companyId = it.company.id }
                    items?.let { turnoverDao.saveReports(it) }
                    // Uses postValue because this runs on the disk executor. A null body stores
                    // nothing but is still reported as success.
                    networkState.postValue(NetworkState.success())
                }
            }

            override fun onFailure(call: Call<List<TurnoverReport>>, t: Throwable) {
                networkState.value = NetworkState.fromThrowable(t)
            }
        })
        return networkState
    }

    companion object {
        /**
         * Pages are numbered from 1.
         */
        private const val FIRST_PAGE_INDEX = 1
        /**
         * Serves as both the Room page size and the page size TurnoverDataSource is given.
         */
        private const val PAGE_SIZE = 20
    }
}
