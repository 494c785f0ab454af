/*
 * Loads a turnover report from the repository whenever a new report id is set, and exposes that
 * report's revisions from the loaded data.
 */
package com.ixretec.ixretec.ui.turnover.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.Revision
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.mvp.Resource
import app.repository2.TurnoverRepository

class TurnoverReportViewModel(private val turnoverRepository: TurnoverRepository) : ViewModel() {
    private val reportId: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * switchMap drops the previous id's source, so observers only see the result for the latest
     * id.
     */
    val report: LiveData<Resource<TurnoverReport>> = switchMap(reportId) { turnoverRepository.getTurnoverReport(it, false) }

    /**
     * Null whenever the resource has no data yet.
     */
    val revisions: LiveData<List<Revision>?> = map(report) { it.data?.revisions }

    fun setReportId(reportId: String) {
        // Skipping an unchanged id keeps switchMap from starting a second repository load for the
        // same report.
        if (this.reportId.getValue() != reportId) this.reportId.setValue(reportId)
    }
}
