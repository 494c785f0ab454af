/*
 * Forwards all values of the repository's recipient-count flow into the collector; the Boolean
 * argument is not read.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RecipientsFlow(
    private val model: AlarmRecipientsViewModel2,
) : suspend (FlowCollector<Int>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, request: Boolean) {
        collector.emitAll(model.recipientsRepository.observeRecipientCount())
    }
}
