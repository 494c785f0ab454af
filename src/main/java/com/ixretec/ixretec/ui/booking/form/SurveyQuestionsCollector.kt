package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.SurveyQuestion
import kotlinx.coroutines.flow.FlowCollector

// Emits the bookable's questions, or an empty list when it has none.
class SurveyQuestionsCollector(private val collector: FlowCollector<List<SurveyQuestion>>) : FlowCollector<Bookable> {
    override suspend fun emit(bookable: Bookable) {
        val list: List<SurveyQuestion> = bookable.questions ?: emptyList()
        collector.emit(list)
    }
}
