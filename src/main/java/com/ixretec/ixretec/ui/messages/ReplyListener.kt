/*
 * Callbacks the reply adapters fire when a reply's company or account is tapped.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company

interface ReplyListener {
    fun onCompanyClick(company: Company)
    fun onAccountClick(account: Account)
}
