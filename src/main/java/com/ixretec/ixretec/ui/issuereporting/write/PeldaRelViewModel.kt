/*
 * Holds the state shared by the issue-writing steps and turns it into a submitted issue. The steps
 * fill the public LiveData and var fields (category, description, attachments, location, contact
 * details) in any order. submitIssue reads them once when its result is observed, so category and
 * description must be set before then. Account and company come from repository flows. service and
 * privacyWarning derive from the active community, the chosen category and the account.
 * updateAccount sends only the profile fields that were filled in.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.IssueRepository2
import app.repository2.ServiceRepository
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Address
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.api.model.Point
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.message_write.LocationLiveData
import com.ixretec.ixretec.ui.messages.MessageListViewModel.CombinedLiveData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class PeldaRelViewModel(
    application: Application,
    private val serviceRepo: ServiceRepository,
    private val accountRepository: AccountRepository,
    private val issueRepo: IssueRepository2
) : AndroidViewModel(application) {

    /**
     * The chosen category, read by privacyWarning and force-unwrapped by submitIssue.
     */
    val category: MutableLiveData<IssueCategory> = MutableLiveData()
    val categories: MutableLiveData<List<IssueCategory>?> = MutableLiveData()
    var description: String? = null
    var attachments: List<File> = java.util.ArrayList()
    var selectedItem: AttachmentItem? = null
    var selectedItems: List<AttachmentItem>? = null
    /**
     * Set by the category step when its policy dialog is dismissed. It is not persisted, so a new
     * view model shows the policy again.
     */
    var policyAccepted = false

    val account: LiveData<Account?>
    val company: LiveData<FullCompany?>
    val address: LiveData<Address?>

    init {
        // asLiveData collects the repository flows within viewModelScope while the LiveData is
        // observed, so collection ends once the view model is cleared.
        account = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)
        company = accountRepository.getFullCompanyFlow().asLiveData(viewModelScope.coroutineContext)
        // address is null whenever the company is null or has no address.
        address = company.map { it?.address }
    }

    /**
     * Decides which location parts submitIssue sends; it defaults to COMPANY, which sends both
     * point and name.
     */
    var locationType = IssueLocationType.COMPANY
    private val _location: MutableLiveData<LatLng> = MutableLiveData()
    val location: LiveData<LatLng>
        get() = _location
    private val _locationName: MutableLiveData<String> = MutableLiveData()
    val locationName: LiveData<String>
        get() = _locationName
    val mediaHelper: LocationLiveData = LocationLiveData(getApplication())

    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var profileImage: File? = null

    /**
     * Each call builds a new LiveData whose block runs only once it is observed. NONE sends
     * neither point nor name, OTHER sends only the name, and other types send both. For example,
     * LatLng(52.1, 4.3) becomes coordinates [4.3, 52.1]. A null category or description throws
     * inside the block, and without an active community or its id the result never emits.
     */
    fun submitIssue(): LiveData<Resource<IssueV2>> {
        return liveData(viewModelScope.coroutineContext) {
            // Coordinates are stored in longitude, latitude order
            val point = if (locationType != IssueLocationType.NONE && locationType != IssueLocationType.OTHER) location.value
                ?.let { Point(coordinates = doubleArrayOf(it.longitude, it.latitude)) }
            else null
            val locationName =
                if (locationType != IssueLocationType.NONE) _locationName.value else null
            val request: IssueV2Request = IssueV2Request(
                locationName,
                point,
                locationType,
                category.value!!,
                description!!,
                attachments
            )
            val community = accountRepository.getActiveCommunity()
            if (community != null) {
                val communityId = community.id ?: return@liveData
                emitSource(issueRepo.saveIssue(communityId, request));
            }
        };
    }

    /**
     * Only non-null fields enter the map, so unset fields are left out of the edit rather than
     * cleared. For example, with only phone set, the map holds just "contact" carrying that phone.
     * The edit runs in viewModelScope, and its outcome is not reported to the caller.
     */
    fun updateAccount() {
        val account: MutableMap<String, Any?> = LinkedHashMap()
        if (firstName != null) {
            account["first_name"] = firstName
        }
        if (lastName != null) {
            account["last_name"] = lastName
        }
        if (phone != null) {
            val contact: Contact = Contact()
            contact.phone = phone
            account["contact"] = contact
        }
        if (profileImage != null) {
            account["image"] = profileImage
        }
        viewModelScope.launch(viewModelScope.coroutineContext) {
            accountRepository.editAccount(
                fields = account,
            )
        }
    }


    fun setLocationName(locationName: String) {
        _locationName.setValue(locationName)
    }

    fun setLocation(location: LatLng) {
        _location.setValue(location)
    }

    /**
     * After this call, submitIssue sends a null point and location name whatever locationType is.
     */
    fun clearLocation() {
        _locationName.setValue(null)
        _location.setValue(null)
    }

    /**
     * Starts when first observed and emits nothing if there is no active community; otherwise it
     * relays the repository's issue-reporting service resource.
     */
    val service: LiveData<Resource<Service>> = liveData<Resource<Service>> {
        val community = accountRepository.getActiveCommunity()
        if (community != null) {
            emitSource(
                serviceRepo.getIxretecService(
                    community.id,
                    IxretecService.ISSUEREPORTING,
                    false
                )
            )
        }
    }

    // True when a public category is picked by an account with private visibility
    val privacyWarning: LiveData<Boolean> = CombinedLiveData(
        category, account
    ) { category: IssueCategory?, account: Account? ->
        category != null && account != null && category.visibility == IssueCategory.Visibility.PUBLIC && account.visibility == Account.Visibility.PRIVATE
    }
}
