/*
 * Forwards password reset requests to the account repository, returning the result as LiveData.
 */
package com.ixretec.ixretec.ui.intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository2.AccountRepository
import com.ixretec.ixretec.api.model.PasswordResetRequest
import com.ixretec.ixretec.mvp.Resource

class IntentViewModel(private val accountRepository: AccountRepository) : ViewModel() {
    /**
     * The request takes the token before the aid, the reverse of this method's parameter order.
     */
    fun requestPasswordReset(aid: String, token: String, password: String): LiveData<Resource<Void>> =
        accountRepository.resetPassword(PasswordResetRequest(token, aid, password))

}
