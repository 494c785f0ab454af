/*
 * Callbacks through which recipient rows report a company being checked, unchecked or opened.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import com.ixretec.ixretec.api.model.Company

interface RecipientCheckListener {
    fun select(company: Company)
    fun deselect(company: Company)
    fun openDetails(company: Company)
}
