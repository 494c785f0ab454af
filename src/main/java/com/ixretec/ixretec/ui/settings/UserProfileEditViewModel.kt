/*
 * Exposes the signed-in account as LiveData, splits its companies into group and non-group list
 * items, and saves profile edits. Each updateAccount call returns its own LiveData that emits
 * loading, optionally uploads the picture and puts its URL under "image" in the caller's map, then
 * edits the account, refreshes it and caches the refreshed copy before emitting success. isLoading
 * mirrors that progress for observers that do not hold the returned LiveData.
 */
package com.ixretec.ixretec.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.filterNotNull
import app.repository2.AccountRepository
import app.repository2.MembersRepository2
import upload.FileUploader

class UserProfileEditViewModel(
    private val accountRepository: AccountRepository,
    private val profileRepository: MembersRepository2,
    private val fileUploader: FileUploader
) : ViewModel() {

    /**
     * Null emissions are dropped, so account.value stays null until the first real account
     * arrives.
     */
    val account: LiveData<Account> = accountRepository.getAccountFlow().filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * A null company list becomes empty, so both derived lists are empty rather than never
     * emitting.
     */
    private val companies = Transformations.map(account) { it.companies ?: listOf() }
    val groupCompanies = Transformations.map(companies) { companies ->
        companies.filter { it.group }.map { ProfileListItem.fromCompany(it) }
    }
    val nonGroupCompanies = Transformations.map(companies) { companies ->
        companies.filter { !it.group }.map { ProfileListItem.fromCompany(it) }
    }

    val isLoading = MutableLiveData<Boolean>(false)

    fun updateAccount(data: MutableMap<String, Any?>, profilePicture: AttachmentItem?): LiveData<Resource<Unit>> {
        return liveData {
            emit(Resource.loading<Unit>(null))
            isLoading.value = true
            try {
                profilePicture?.let {
                    // If no account has loaded yet, account.value!! throws and the catch reports
                    // an error; a null upload result leaves "image" unset and the edit proceeds
                    // without it.
                    fileUploader.upload(profilePicture, account.value!!.activeCompany)?.also { upload ->
                        data["image"] = upload.url()
                    }
                }
                accountRepository.editAccount(data)
                // Only a non-null refreshed account is cached.
                accountRepository.updateAccount()?.also { profileRepository.cacheAccount(it) }
                isLoading.value = false
                emit(Resource.success(Unit))
            } catch (e: Throwable) {
                isLoading.value = false
                // Every failure, including a failed upload or the missing-account case, is
                // reported as NETWORK_ERROR with no message.
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }
    }
}
