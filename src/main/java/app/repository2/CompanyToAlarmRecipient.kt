/*
 * Suspend mapper that turns a holder's Company into an AlarmRecipientCompany; the cast throws
 * ClassCastException for any other obj.
 */
package app.repository2

import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.SearchResultHolder

internal class CompanyToAlarmRecipient : suspend (SearchResultHolder<*>) -> AlarmRecipientCompany {
    override suspend fun invoke(holder: SearchResultHolder<*>): AlarmRecipientCompany = AlarmRecipientCompany(holder.obj as Company)
}
