/*
 * Holds the state of one message being written and sends it. The account, active community and
 * company come from repository flows turned into LiveData. Issue types and channels are queried
 * again through switchMap whenever the active community changes, and quick lists whenever the
 * selected channel changes. Screens set a channel, call newMessage to create a typed Message, and
 * fill it through the setters. Finally they call sendMessage, which routes the message to the
 * issue, event or message repository by its runtime type.
 */
package com.ixretec.ixretec.ui.message_write

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.DynamicSupply
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.mvp.Resource
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import app.repository2.AccountRepository
import app.repository2.ChannelRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.MembersRepository
import app.repository2.MessageRepository
import app.repository.LiveDataUtils

 class MessageWriteViewModel(
    application: Application,
    accountRepository: AccountRepository,
    private var messageRepository: MessageRepository,
    private var membersRepository: MembersRepository,
    private var issueRepository: IssueRepository,
    private var eventRepository: EventRepository,
    private var channelRepository: ChannelRepository
) :
    AndroidViewModel(application) {

    /**
     * Held for the screens to read back; sendMessage does not read it.
     */
    private var selectedItems: List<AttachmentItem>? = null

    /**
     * Passed as the third argument to the event and generic message saves; the Issue branch of
     * sendMessage does not use it.
     */
    private var scheduled: Boolean = false
    private val account: LiveData<Account?> =
        accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)
    /**
     * asLiveData collects the flow only while the LiveData has an active observer. Until then
     * value stays null, and sendMessage reads activeCommunity.value directly.
     */
    private val activeCommunity: LiveData<CommunityEntity?> =
        accountRepository.getCommunityFlow().asLiveData(viewModelScope.coroutineContext)

    private val message = MutableLiveData<Message>()
    private val text = MutableLiveData<String>()
    private val location = MutableLiveData<LatLng>()

    private val quickList = MutableLiveData<QuickList>()

    private val issueType = MutableLiveData<IssueType>()
    private val selectedChannel = MutableLiveData<Channel>()
    fun getIssueTypes() = issueTypes

    /**
     * A null community yields an absent LiveData instead of a query, and each new community
     * replaces the previous repository LiveData.
     */
    private val issueTypes: LiveData<Resource<List<IssueType>>> = Transformations.switchMap(activeCommunity){
        if(it!=null){
            issueRepository.getIssueTypes(it.id)
        }else{
            LiveDataUtils.getAbsentLiveData()
        }
    }


    fun getAttachmentHelper(): LocationLiveData = attachmentHelper

    private var attachmentHelper = LocationLiveData(application)
    fun getSelectedChannel(): LiveData<Channel> = selectedChannel


    fun getIssueType(): MutableLiveData<IssueType> = issueType
    fun getQuickList(): LiveData<QuickList> = quickList
    fun getMessage(): LiveData<Message> = message

    /**
     * Any enum value without its own subclass, including MESSAGE, gets a plain Message.
     * setSelectedChannel must have run first, otherwise the channel lookup throws a
     * NullPointerException.
     */
    fun newMessage(typeEnum: MsgTypeEnum) {
        val msg: Message = when (typeEnum) {
            MsgTypeEnum.ISSUE -> Issue()
            MsgTypeEnum.QUESTION -> Question()
            MsgTypeEnum.EVENT -> Event()
            MsgTypeEnum.DYNAMICSUPPLY -> DynamicSupply()
            MsgTypeEnum.MESSAGE->Message()
            else -> Message()
        }
        msg.msgType = typeEnum
        msg.channelId = getSelectedChannel().value!!.id
        message.value = msg
    }

    /**
     * The active community must have a value, and newMessage or setMessage must have run, or the
     * !! reads throw. A non-null scheduleAt marks the message SCHEDULED and copies its Date into
     * scheduledAt. A null one leaves publishStatus as it was.
     */
    fun sendMessage(scheduleAt: Calendar?): LiveData<Resource<Message>> {
        val communityId = activeCommunity.value!!.id
        val msg = message.value!!

        if(scheduleAt!=null){
            msg.publishStatus=PublishStatus.SCHEDULED
            msg.scheduledAt=scheduleAt.time
        }


        // Dispatch is by runtime type: Issue goes to saveIssue, Event to saveEvent, and everything
        // else, including Question and DynamicSupply, to saveMessage2.
        return when (msg) {
            is Issue -> {
                val i = (msg )
                issueRepository.saveIssue(
                    communityId,
                    i
                )
            }
            is Event -> eventRepository.saveEvent(communityId, msg,scheduled)
            else -> {
                messageRepository.saveMessage2(
                    activeCommunity.value!!.id,
                    msg ,scheduled
                )
            }
        }

    }

    fun setSelectedItems(v: List<AttachmentItem>?) {
        selectedItems = v
    }



    fun getSelectedItems(): List<AttachmentItem>? {
        return selectedItems

    }

    fun setSelectedChannel(channel: Channel) {
        selectedChannel.value = channel
    }

    /**
     * Same switchMap pattern as issueTypes, fetched with the fixed flags false and true, a null
     * argument and the ViewModel's scope.
     */
    private val channels: LiveData<Resource<List<Channel>>> = Transformations.switchMap(activeCommunity){
        if(it!=null){
            channelRepository.getChannels(it.id, false, true, null, viewModelScope)
        }else{
            LiveDataUtils.getAbsentLiveData()
        }
    }
    fun getChannels(): LiveData<Resource<List<Channel>>> {

        return channels
    }


    fun getLocation(): LiveData<LatLng> {
        return location
    }



    fun getCompany(): LiveData<FullCompany?> {
        return company
    }

    fun setIssueType(
        target: IssueType
    ) {
        issueType.value = target
    }


    fun setQuickList(list: QuickList?) {
        quickList.value = list
    }

    fun setScheduled(w: Boolean) {
        scheduled = w
    }

    // When active, the point is only taken if no location is set yet
    fun setLocation(point: LatLng, active: Boolean) {
        // With active false the point always replaces the current location; the whole condition
        // reduces to !active || location.value == null.
        if (!active || active && location.value == null)
            location.value = point
    }

    fun setMessage(message: Message) {
        this.message.value = message
    }

    private val company: LiveData<FullCompany?> =
        accountRepository.getFullCompanyFlow().asLiveData(viewModelScope.coroutineContext)

    /**
     * Keyed on the selected channel, so picking a channel fetches groups for its communityId and
     * id again. A null channel gives an absent LiveData.
     */
    private val quickLists: LiveData<Resource<List<QuickList>>> = Transformations.switchMap(getSelectedChannel()){
        if(it!=null){
            membersRepository.getGroups2(it.communityId,it.id)
        }else{
            LiveDataUtils.getAbsentLiveData()
        }
    }

    /**
     * Clears the message, location, text, quick list and channel values and the scheduled flag;
     * selectedItems and issueType are left as they are.
     */
    override fun onCleared() {
        super.onCleared()
        message.value = null
        location.value = null
        text.value = null
        quickList.value = null
        selectedChannel.value = null
        scheduled = false
    }

    fun getAccount(): LiveData<Account?> {
        return account
    }

    fun getActiveCommunity(): LiveData<CommunityEntity?> {
        return activeCommunity
    }


}
