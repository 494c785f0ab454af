/*
 * Exposes a Bookable flow as a flow of survey question lists, where collecting it collects
 * upstream through a SurveyQuestionsCollector.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.SurveyQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurveyQuestionsFlow(private val upstream: Flow<Bookable>) : Flow<List<SurveyQuestion>> {
    override suspend fun collect(collector: FlowCollector<List<SurveyQuestion>>) {
        // The caller's collector is wrapped anew for each collection.
        upstream.collect(SurveyQuestionsCollector(collector))
    }
}
