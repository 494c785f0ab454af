/*
 * Describes an open turnover report for a company that can be compared by identity and by content:
 * identity is the scheme plus the period, and content adds the status.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

data class OpenTurnoverReport(val scheme: TurnoverScheme,
                              val deadline: Date,
                              val period: TurnoverPeriod,
                              val company: Company,
                              val status: TurnoverReport.Status) : Serializable, ContentComparable {

    /**
     * Because this is a body property, it is taken from company.id at construction and left out of
     * the generated equals, hashCode and toString.
     */
    var companyId: String = company.id

    override fun areContentsEqual(o: ContentComparable): Boolean {
        return (o is OpenTurnoverReport &&
                o.scheme == scheme &&
                o.period == period &&
                o.status == status)
    }

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return (o is OpenTurnoverReport &&
                o.scheme == scheme &&
                o.period == period)
    }

    /**
     * Reads the clock on every access and is true only once the current time is strictly after the
     * deadline.
     */
    val isDeadlinePassed: Boolean get() {
        return Date().compareTo(deadline) > 0
    }
}
