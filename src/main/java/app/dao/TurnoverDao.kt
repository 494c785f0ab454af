/*
 * Room DAO of turnover reports. Filled-in and missed reports are read newest period first, as
 * LiveData or as a paged DataSource.Factory. Open and missed reports are read as
 * OpenTurnoverReport rows. Writes go through upsertReport and upsertReports, which insert with
 * IGNORE and then update whatever was ignored. saveReports runs a delete of filled and missed
 * reports, followed by that upsert, in one transaction.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport

@Dao
abstract class TurnoverDao {
    /**
     * Rows whose status is open are kept.
     */
    @Query("DELETE FROM turnover_reports WHERE status = 'filled_in' OR status = 'missed_deadline'")
    abstract fun deleteFilledAndMissed()

    @Query("SELECT * FROM turnover_reports WHERE scheme_communityId = :communityId AND companyId = :companyId AND (status = 'filled_in' OR status = 'missed_deadline') ORDER BY period_endDate DESC LIMIT :limit")
    abstract fun getFilledReports(communityId: String, companyId: String, limit: Int): LiveData<List<TurnoverReport>>

    @Query("SELECT * FROM turnover_reports WHERE scheme_communityId = :communityId AND companyId = :companyId AND (status = 'filled_in' OR status = 'missed_deadline') ORDER BY period_endDate DESC")
    abstract fun getFilledReportsFactory(communityId: String, companyId: String): DataSource.Factory<Int, TurnoverReport>

    /**
     * Only open and missed_deadline pass the filter. Since 'missed_deadline' sorts before 'open',
     * missed reports come first, and each group is ordered by timeToDeadline ascending.
     */
    @Query("SELECT (deadline - CURRENT_TIMESTAMP) as 'timeToDeadline', scheme_id, scheme_communityId, scheme_currency, scheme_interval, scheme_name, scheme_policy, scheme_status, scheme_turnoverFields, scheme_turnoverQuestions, period_id, period_startDate, period_endDate, period_nameShort, period_nameMedium, period_nameLong, deadline, company, companyId, status FROM turnover_reports WHERE scheme_communityId = :communityId AND companyId = :companyId AND (status = 'open' OR status = 'missed_deadline') ORDER BY status ASC, timeToDeadline ASC")
    abstract fun getOpenReports(communityId: String, companyId: String): LiveData<List<OpenTurnoverReport>>

    @Query("SELECT scheme_id, scheme_communityId, scheme_currency, scheme_interval, scheme_name, scheme_policy, scheme_status, scheme_turnoverFields, scheme_turnoverQuestions, period_id, period_startDate, period_endDate, period_nameShort, period_nameMedium, period_nameLong, deadline, company, companyId, status FROM turnover_reports WHERE (status = 'open' OR status = 'missed_deadline') AND scheme_id = :schemeId AND period_id = :periodId ")
    abstract fun getOpenReport(schemeId: String, periodId: String): LiveData<OpenTurnoverReport>

    @Query("SELECT * FROM turnover_reports WHERE status = 'filled_in' AND id = :id")
    abstract fun getFilledReport(id: String): LiveData<TurnoverReport>

    /**
     * IGNORE returns -1 for a report that conflicts with a stored row. The upsert methods use this
     * to choose an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertReport(financeReport: TurnoverReport): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertReports(financeMonitorings: List<TurnoverReport>): List<Long>

    @Update
    abstract fun updateReport(financeReport: TurnoverReport)

    @Update
    abstract fun updateReports(financeMonitorings: List<TurnoverReport>)

    /** Inserts the report, or updates it when it is already stored. */
    @Transaction
    open fun upsertReport(financeReport: TurnoverReport) {
        // Example: a new report gets its row id and is done. A stored one returns -1 and is then
        // updated with the given fields.
        if (insertReport(financeReport) == -1L) updateReport(financeReport)
    }

    /** Inserts the reports, updating those that are already stored. */
    @Transaction
    open fun upsertReports(financeMonitorings: List<TurnoverReport>) {
        // Room returns one id per report in list order, so ids[i] belongs to
        // financeMonitorings[i].
        val ids = insertReports(financeMonitorings)
        // Example: reports [A new, B stored] give ids [12, -1], so only B is passed to
        // updateReports. An empty list inserts and updates nothing.
        updateReports(financeMonitorings.filterIndexed { i, _ -> ids[i] == -1L })
    }

    open fun getReport(id: String): LiveData<TurnoverReport> = getFilledReport(id)

    open fun getPagedReports(communityId: String, companyId: String): DataSource.Factory<Int, TurnoverReport> =
        getFilledReportsFactory(communityId, companyId)

    open fun getReportHistory(communityId: String, companyId: String, limit: Int): LiveData<List<TurnoverReport>> =
        getFilledReports(communityId, companyId, limit)

    /** Replaces the stored filled-in and missed reports with the given ones. */
    @Transaction
    open fun saveReports(reports: List<TurnoverReport>) {
        // Open reports survive the delete. The given reports are then upserted, so an open report
        // with a stored key is updated rather than inserted twice.
        deleteFilledAndMissed()
        upsertReports(reports)
    }
}
