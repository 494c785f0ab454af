/*
 * Backs the sign-up confirmation screen. It exposes the stored account as LiveData, passes on the
 * repository's resend-confirmation-email result, and uploads a new account image. The image upload
 * reports progress as a loading then success Resource.
 */
package com.ixretec.ixretec.ui.login.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.repository2.AccountRepository
import app.repository2.SignupRepository

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.mvp.Resource

import kotlinx.coroutines.flow.filterNotNull

class SignUpConfirmationViewModel(
    private val accountRepository: AccountRepository,
    private val signUpRepository: SignupRepository
) : ViewModel() {

    /**
     * filterNotNull drops null emissions, so observers only ever receive an actual Account;
     * collection runs in viewModelScope's context.
     */
    val account: LiveData<Account> = accountRepository.getAccountFlow().filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun getSignUpStatus(): LiveData<Resource<Void>> {
        return signUpRepository.resendEmailConfirmation()
    }

    /**
     * Emits loading first, then success only if both editAccount and refreshAccount return without
     * throwing; on any Throwable nothing further is emitted, so observers keep the loading state.
     */
    fun updateAccount(image: File): LiveData<Resource<Unit>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(Unit))
        try {
            accountRepository.editAccount(
                mapOf("image" to image)
            )
            accountRepository.refreshAccount()
            emit(Resource.success(Unit))
        } catch (t: Throwable) {
            // Failures are ignored
        }
    }
}
