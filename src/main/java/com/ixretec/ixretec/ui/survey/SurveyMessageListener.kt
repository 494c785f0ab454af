/*
 * Reply listener whose account and company click callbacks do nothing, so such clicks have no
 * effect wherever it is attached.
 */
package com.ixretec.ixretec.ui.survey

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.ui.messages.ReplyListener

/**
 * The internal constructor limits creation to this module.
 */
class SurveyMessageListener internal constructor() : ReplyListener {
    override fun onAccountClick(account: Account) {
        // Not used here
    }

    override fun onCompanyClick(company: Company) {
        // Not used here
    }
}
