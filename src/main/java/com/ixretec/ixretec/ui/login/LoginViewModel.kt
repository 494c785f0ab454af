package com.ixretec.ixretec.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.repository2.AccountRepository

import com.ixretec.ixretec.api.model.PasswordForgetRequest
import com.ixretec.ixretec.mvp.Resource

/**
 * View-model of the login screens, holding the busy state and requesting password resets.
 */
class LoginViewModel(
    private val accountRepository: AccountRepository
) : ViewModel() {

    /** Busy state of the login flow. */
    var isBusy = false

    fun requestPasswordReset(
        email:String
    ) : LiveData<Resource<Void>> {
        return accountRepository.forgotPassword(
            PasswordForgetRequest(
                email = email
            )
        )
    }
}
