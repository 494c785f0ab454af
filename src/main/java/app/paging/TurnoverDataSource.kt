/*
 * Builds the Retrofit calls that page one community's active-company turnover reports into the
 * inherited boundary-callback flow. The first call always asks for page 1, and each response
 * passed to dispatchResponse advances a page counter that later calls read.
 */
package app.paging

import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.services.TurnoverApi
import com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel
import com.ixretec.ixretec.util.PagingRequestHelper
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.Executor

internal class TurnoverDataSource(
    turnoverQuery: TurnoverListViewmodel.TurnoverQuery,
    webservice: TurnoverApi,
    handleResponse: (TurnoverListViewmodel.TurnoverQuery, List<TurnoverReport>?) -> Unit,
    ioExecutor: Executor,
    networkPageSize: Int
) : ListingBoundaryCallback<TurnoverReport, List<TurnoverReport>, TurnoverApi, TurnoverListViewmodel.TurnoverQuery>(
    turnoverQuery,
    webservice,
    handleResponse,
    ioExecutor,
    networkPageSize
) {

    private val query2 = turnoverQuery
    /**
     * Page number for the next after-call. Starting from 1, one dispatched response makes it 2.
     */
    var nextPage = 1

    override fun createInitialCall(): Call<List<TurnoverReport>> {
        // The !! operators throw if the query has no community or no active company.
        return (webService as TurnoverApi).getTurnoverReportsOfCompany(
            query2.community!!,
            query2.activeCompany!!,
            "turnover_question_answers",
            1,
            networkPageSize
        )
    }

    override fun dispatchResponse(
        response: Response<List<TurnoverReport>>,
        it: PagingRequestHelper.Request.Callback
    ) {
        super.dispatchResponse(response, it)
        // Runs after the base handling, for every dispatched response whatever its content.
        nextPage++
    }

    /**
     * itemAtEnd is not read; the page comes only from nextPage.
     */
    override fun createAfterCall(itemAtEnd: TurnoverReport): Call<List<TurnoverReport>> {
        return (webService as TurnoverApi).getTurnoverReportsOfCompany(
            query2.community!!,
            query2.activeCompany!!,
            "turnover_question_answers",
            nextPage,
            networkPageSize
        )
    }
}
