/*
 * Holds the state of a multi-step sign-up flow. A brand id loads its communities, the chosen
 * community card drives a member search, and the chosen member type, profile and entered personal
 * details end up in an account-creation request. Community loading, the search text and the
 * selected card are combined into the card list. Each community or member-type change rewrites the
 * single list query that feeds the paged profile search. Steps must run in order: community card,
 * then member type, then profile, then validateSignup before createAccount, since later steps
 * dereference earlier values with !!.
 */
package com.ixretec.ixretec.ui.login.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository2.BrandRepository
import app.repository2.MembersRepository
import app.repository2.MembersRepository.MemberListQuery
import app.repository2.SignupRepository
import app.signup.CommunityCardItem
import app.signup.MemberTypeRadioButton
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.CreateAccount
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SignupValidationRequest
import com.ixretec.ixretec.api.model.SignupValidationResult
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class SignUpViewModel(private val brandRepository: BrandRepository, private val membersRepository: MembersRepository, private val signUpRepository: SignupRepository) :
    ViewModel() {
    private val brandId = MutableLiveData<String>()
    /**
     * Refetches communities whenever brandId gets a new value; setBrandId skips equal ids, so a
     * repeated call does not reload.
     */
    private val communities: LiveData<Resource<List<CommunityEntity>>> = Transformations.switchMap(brandId) {
        brandRepository.getCommunitiesOfBrand(it, true)
    }
    /**
     * Reduces the community resource to whether at least one community exists; error and loading
     * states carry false as their data.
     */
    val hasCommunitiesResult = communities.map {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                Resource.factory.success(it.data.isNullOrEmpty().not())
            }
            Resource.Status.ERROR -> Resource.factory.error(it.error!!, false)
            Resource.Status.LOADING -> Resource.factory.loading(false)
        }
    }
    val selectedCommunityCard = MutableStateFlow<CommunityCardItem?>(null)

    // A fresh LiveData view of the selected card on every access
    val selectedCommunityCardLiveData: LiveData<CommunityCardItem?>
        get() = selectedCommunityCard.asLiveData(viewModelScope.coroutineContext)

    val searchQuery = MutableStateFlow<String?>(null)

    /**
     * Rebuilds the card list whenever the communities, the selection or the search text change.
     * The selected flag is null while nothing is picked, otherwise true only for the card with the
     * matching id. A null search text matches every name, and "ab" keeps "Lab" because matching
     * ignores case.
     */
    val communityCards = combine(
        communities.asFlow(), selectedCommunityCard, searchQuery, { resource, selectedCard, searchText ->
            val list = resource.data?.map {
                CommunityCardItem(
                    it.id,
                    it.name,
                    it.covers?.first(),
                    it.logoResourceSquare,
                    if (selectedCard == null) null else it.id == selectedCard.id,
                    it.communityMetaData.memberTypes,
                    it.communityMetaData.additionalTerms
                )
            }?.filter { it.name.contains(searchText.orEmpty(), ignoreCase = true) }
            // SUCCESS assumes the data is present; error and loading keep whatever filtered list
            // exists.
            when (resource.status) {
                Resource.Status.SUCCESS -> Resource.factory.success(list!!)
                Resource.Status.ERROR -> Resource.factory.error(
                    resource.error!!,
                    list
                )
                Resource.Status.LOADING -> Resource.factory.loading(list)
            }
        }).asLiveData(viewModelScope.coroutineContext)

    private val _memberType = MutableLiveData<EntityType?>()
    val memberType: LiveData<EntityType?>
        get() = _memberType
    /**
     * Radio buttons come from the selected card's member types. Each one's checked flag is null
     * until a type is chosen, then true only for the equal type. With no card selected the list is
     * null.
     */
    val memberTypeItems: LiveData<List<MemberTypeRadioButton>?> =
        MessageListViewModel.CombinedLiveData(selectedCommunityCardLiveData, _memberType) { card: CommunityCardItem?, type: EntityType? ->
            card?.memberTypes?.map {
                MemberTypeRadioButton(
                    it,
                    card.name,
                    type?.let { it1 -> it == it1 })
            }
        }

    /**
     * Any type other than HOUSEHOLD, null included, gets the company title.
     */
    val titles = _memberType.map { type ->
        if (type == EntityType.HOUSEHOLD) TurnoverReportingViewModel.FormattedTitle(R.string.signup_title_select_household) else TurnoverReportingViewModel.FormattedTitle(
            R.string.signup_title_select_company
        )
    }

    private val listQuery = MutableLiveData<MemberListQuery>()

    /**
     * distinctUntilChanged skips an equal query, and flatMapLatest drops the running search once a
     * new query arrives. cachedIn keeps the paged results in viewModelScope across collectors.
     */
    val profileListItems = listQuery.asFlow().distinctUntilChanged().flatMapLatest {
        membersRepository.searchProfiles(it)
    }.cachedIn(viewModelScope)

    /**
     * Follows the community id of the current query and is null when there is no query or id.
     */
    val selectedCompany: LiveData<FullCompany?> = listQuery.map { query ->
        query?.communityId?.let { communityId ->
            findCompanyById(communityId)
        }
    }

    private fun findCompanyById(id: String): FullCompany? {
        // Looks only in the communities already loaded and is null when none are loaded.
        return communities.value?.data?.first { it.id == id }
    }

    private val submitting = MutableLiveData<Boolean>()
    val selectedProfile = MutableLiveData<ProfileListItem?>()
    /**
     * Passed by reference into createAccount, so edits to its fields made before that call end up
     * in the request.
     */
    val contact = Contact()
    private var firstName: String? = null
    private var lastName: String? = null
    var email: String? = null
        private set
    var password: String? = null
    private var phone: String? = null
    private var function: String? = null
    private var phoneHidden: Boolean? = null
    private var emailHidden: Boolean? = null

    fun setEmailHidden(emailHidden: Boolean?) {
        this.emailHidden = emailHidden
    }

    fun setPhoneHidden(phoneHidden: Boolean?) {
        this.phoneHidden = phoneHidden
    }

    /**
     * Needs a selected community and profile, an email stored by validateSignup, and a first name,
     * last name and password; if any is missing, a !! throws. Hidden flags left null are sent as
     * false.
     */
    fun createAccount(): LiveData<Resource<Void>> {
        val i = CreateAccount(
            listQuery.value!!.communityId,
            selectedProfile.value!!.id,
            email!!,
            firstName!!,
            lastName!!,
            password!!,
            true,
            contact,
            function,
            listOf(
                mapOf("field" to "email", "is_hidden" to (emailHidden ?: false)),
                mapOf("field" to "phone", "is_hidden" to (phoneHidden ?: false))
            )
        )
        return signUpRepository.createAccount(
            i
        )
    }

    fun setBrandId(brandId: String) {
        if (this.brandId.value != brandId) {
            this.brandId.value = brandId
        }
    }

    val termsAccepted = MutableLiveData<Boolean>()

    fun updateQuery(query: String?) {
        // Replaces the whole query map while keeping the community and type: "abc" gives mapOf("q"
        // to "abc"), and null gives "". It starts from the current query, so a community must be
        // selected first.
        val q = listQuery.value?.copy(query = mapOf("q" to query.orEmpty()))
        listQuery.value = q
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun selectCommunityCard(communityCardItem: CommunityCardItem) {
        if (selectedCommunityCard.value != communityCardItem) {
            selectedCommunityCard.value = communityCardItem
            // A new community starts a fresh company search with empty text. Member type and
            // profile are cleared because they belonged to the previous community.
            listQuery.value = MemberListQuery(
                communityCardItem.id,
                SearchResponseType.COMPANIES,
                mapOf("q" to ""),
                loggedIn = false,
                include = "households"
            )
            _memberType.value = null
            selectedProfile.value = null
        }
    }

    fun selectMemberType(memberType: EntityType) {
        if (_memberType.value != memberType) {
            _memberType.value = memberType
            // HOUSEHOLD searches households; every other type searches companies.
            val type = if (memberType == EntityType.HOUSEHOLD) {
                SearchResponseType.HOUSEHOLD
            } else SearchResponseType.COMPANIES
            // Requires an existing query, so selectCommunityCard must come first. The profile is
            // cleared because it came from the old result type.
            listQuery.value = listQuery.value!!.copy(
                type = type
            )
            this@SignUpViewModel.selectedProfile.value = null
        }
    }

    fun validateSignup(mail: String): LiveData<Resource<SignupValidationResult>> {
        // Stored here so createAccount can use it. The check sends the community, the profile and
        // the address, so both selections must exist.
        email = mail
        return signUpRepository.verifyEmail(
            SignupValidationRequest(
                this.listQuery.value!!.communityId,
                selectedProfile.value!!.id,
                mail
            )
        )
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setFunction(function: String?) {
        this.function = function
    }
}
