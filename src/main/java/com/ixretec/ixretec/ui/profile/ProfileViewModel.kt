/*
 * Loads profile data for a selected company or account and exposes it as LiveData for profile
 * screens. Selections go into two MutableLiveData, each holding an id and a force-refresh flag.
 * switchMap turns each new selection into repository loads, and map steps convert the results into
 * a FullCompany, ProfileListItem lists, or group and non-group company items. Account selections
 * are also combined as flows with the signed-in account and its environments, to tell whether the
 * profile is the user's own and to list that user's communities. Nothing loads until selectCompany
 * or selectAccount is called.
 */
package com.ixretec.ixretec.ui.profile

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.MembersRepository2
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.combine

class ProfileViewModel(
    profileRepository: MembersRepository2,
    accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Each value is an id paired with a force-refresh flag. A new value restarts every switchMap
     * fed by the same source, so one company selection loads both the profile and its member
     * accounts.
     */
    private val companyIds = MutableLiveData<Pair<String, Boolean>>()
    private val accountIds = MutableLiveData<Pair<String, Boolean>>()

    private val companyResource: LiveData<Resource<MemberCompanyEntity>> = companyIds.switchMap { input: Pair<String, Boolean> -> loadCompany(profileRepository, input) }
    val company: LiveData<FullCompany?> = companyResource.map { extractFullCompany(it) }
    private val memberAccountsResource: LiveData<Resource<List<MemberAccount>>> = companyIds.switchMap { input: Pair<String, Boolean> -> loadMemberAccounts(profileRepository, input) }
    /**
     * Member account items are built with whatever company value is loaded at the moment of
     * mapping; a later company update does not rebuild them.
     */
    val memberAccountItems: LiveData<Resource<List<ProfileListItem>>> = memberAccountsResource.map { resource: Resource<List<MemberAccount>> -> mapMemberAccounts(this, resource) }
    private val accountResource: LiveData<Resource<MemberAccount>> = accountIds.switchMap { input: Pair<String, Boolean> -> loadAccount(profileRepository, input) }
    /**
     * Both item lists derive from the same account resource. Companies with the group flag set go
     * to groupItems, and the rest go to nonGroupItems.
     */
    val nonGroupItems: LiveData<List<ProfileListItem>?> = accountResource.map { toNonGroupItems(it) }
    val groupItems: LiveData<List<ProfileListItem>?> = accountResource.map { toGroupItems(it) }

    // Communities of the signed-in user's environments; empty unless the
    // selected account is the user's own.
    val myCommunities: LiveData<List<ProfileListItem>> = combine(
        accountIds.asFlow(),
        accountRepository.getAccountFlow(),
        accountRepository.getEnvironmentsFlow()
    ) { input, account, environments ->
        if (account != null && input.first == account.id) {
            // Environments without a community are dropped, and items sharing an id collapse to
            // the first one, so two environments of one community give a single item.
            environments
                .mapNotNull { environment -> environment.community }
                .map { community -> ProfileListItem.fromCommunity(community) }
                .distinctBy { item -> item.id }
        } else {
            // Another member's account also yields an empty list. Because combine waits for a
            // first value from every flow, nothing is emitted at all before selectAccount is
            // called.
            emptyList()
        }
    }
        .asLiveData(viewModelScope.coroutineContext)

    // True when the selected account is the signed-in user's own account.
    val isMyAccount: LiveData<Boolean> = accountIds.asFlow()
        .combine(accountRepository.getAccountFlow()) { input, account ->
            account != null && input.first == account.id
        }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Exposes the same LiveData instance that feeds the group and non-group lists, so all three
     * observers share one account load.
     */
    val account: LiveData<Resource<MemberAccount>> get() = accountResource

    fun getCompanyResource(): LiveData<Resource<MemberCompanyEntity>> {return companyResource}

    /**
     * Select a company to load
     * @param companyId The company ID to load
     * @param forceRefresh Reload even if this company is already selected
     */
    fun selectCompany(companyId: String, forceRefresh: Boolean) {
        // Duplicate selections are dropped. Calling selectCompany("c1", false) twice stores one
        // value and triggers one load, while selectCompany("c1", true) always stores a new value
        // and reloads.
        val input = companyIds.value
        if (input == null || companyId != input.first || forceRefresh) {
            companyIds.value = Pair(companyId, forceRefresh)
        }
    }

    /**
     * Select a account to load
     * @param accountId The account ID to load
     * @param forceRefresh Reload even if this account is already selected
     */
    fun selectAccount(accountId: String, forceRefresh: Boolean) {
        // Follows the same rule as selectCompany; assigning value must happen on the main thread,
        // as with any MutableLiveData.
        val input = accountIds.value
        if (input == null || accountId != input.first || forceRefresh) {
            accountIds.value = Pair(accountId, forceRefresh)
        }
    }

    companion object {
        private fun loadCompany(profileRepository: MembersRepository2, input: Pair<String, Boolean>): LiveData<Resource<MemberCompanyEntity>> {
            return profileRepository.getProfile(input.first, input.second)
        }

        private fun loadMemberAccounts(profileRepository: MembersRepository2, input: Pair<String, Boolean>): LiveData<Resource<List<MemberAccount>>> {
            return profileRepository.getAccountsOfCompany(input.first, input.second)
        }

        private fun loadAccount(profileRepository: MembersRepository2, input: Pair<String, Boolean>): LiveData<Resource<MemberAccount>> {
            return profileRepository.getAccount(input.first, input.second)
        }

        /**
         * The status is carried over while the data is replaced by mapped items. Missing data
         * becomes an empty list, so loading and error states still deliver a non-null list.
         */
        private fun mapMemberAccounts(viewModel: ProfileViewModel, resource: Resource<List<MemberAccount>>): Resource<List<ProfileListItem>> {
            val memberAccounts = resource.data
            val profileItems =
                memberAccounts?.map { memberAccount -> ProfileListItem.fromMemberAccount(memberAccount, viewModel.company.value) }
                    ?: emptyList()
            return when (resource.status) {
                Resource.Status.SUCCESS -> Resource.factory.success(profileItems)
                Resource.Status.LOADING -> Resource.factory.loading(profileItems)
                Resource.Status.ERROR -> Resource.factory.error(resource.error!!, profileItems)
            }
        }

        /**
         * Function and roles are looked up on the account by the company's id, so the same company
         * can show different values for different accounts.
         */
        private fun toCompanyItem(account: MemberAccount, company: Company): ProfileListItem {
            return ProfileListItem(
                company.id,
                company.name,
                account.getFunctionForCompany(company.id),
                company.addressLine,
                account.getRolesForCompany(company.id),
                company.logoResourceSquare,
                ProfileListItem.TYPE.COMPANY
            )
        }

        private fun toGroupItems(resource: Resource<MemberAccount>): List<ProfileListItem>? {
            // Null means the account or its company list is not available; an empty list means the
            // account has companies but none with the group flag.
            val account = resource.data ?: return null
            val companies = account.companies ?: return null
            return companies.filter(Company::getGroup)
                .map { company -> toCompanyItem(account, company) }
        }

        private fun toNonGroupItems(resource: Resource<MemberAccount>): List<ProfileListItem>? {
            val account = resource.data ?: return null
            val companies = account.companies ?: return null
            return companies.filter({ g -> !g.group })
                .map { company -> toCompanyItem(account, company) }
        }

        private fun extractFullCompany(resource: Resource<MemberCompanyEntity>): FullCompany? {
            // Returns the resource data viewed as a FullCompany, or null while no data is present.
            return resource.data as FullCompany?
        }
    }
}
