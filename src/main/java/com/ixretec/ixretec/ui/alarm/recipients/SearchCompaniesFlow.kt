/*
 * Turns a recipient search query into paged company results. A null or empty query text emits one
 * empty PagingData without calling the repository. Any other text forwards the repository's search
 * flow for that community.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.SearchResponseType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.repository2.MembersRepository

class SearchCompaniesFlow(
    private val service: MembersRepository,
) : suspend (FlowCollector<PagingData<AlarmRecipientCompany>>, AlarmRecipientsViewModel2.SearchRecipientsQuery) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<AlarmRecipientCompany>>, query: AlarmRecipientsViewModel2.SearchRecipientsQuery) {
        collector.emitAll(
            if (query.query.isNullOrEmpty()) {
                kotlinx.coroutines.flow.flowOf(PagingData.empty())
            } else {
                // The text is sent as the q parameter, and the include value requests each
                // company's app users, which the adapters count for the row text and the enabled
                // rule.
                service.searchAlarmRecipients(MembersRepository.MemberListQuery(query.communityId, SearchResponseType.COMPANIES, mapOf("q" to (query.query.orEmpty())), true, include = "companies.object.app_users"))
            }
        )
    }
}
