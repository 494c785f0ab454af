/*
 * Converts repository results for a message into one uniform Resource of ProfileListItem lists.
 * loadList is the only public entry; it dispatches on list type to a private loader. Each loader
 * wraps a repository LiveData with Transformations.map and a matching mapper. Every mapper turns
 * missing data into an empty list and rebuilds the Resource with the same status, so the fragment
 * receives loading, success and error together with whatever data exists.
 */
package com.ixretec.ixretec.ui.dialogs

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.api.model.Vote
import com.ixretec.ixretec.mvp.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.repository2.EventRepository
import app.repository2.MessageRepository
import app.repository2.SurveyRepository

class CompanyListDialogViewModel @Inject constructor(
        private val surveyRepository: SurveyRepository,
        private val messageRepository: MessageRepository,
        private val eventRepository: EventRepository) : ViewModel() {

    /**
     * Forwards both the reload flag and the "account.companies" string to the repository.
     */
    private fun loadSurveyUsers(message: Question, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        return Transformations.map(surveyRepository.getSurveySubmissions(message, reload, "account.companies")) {
            mapSurveyUsers(message, it)
        }
    }

    private fun mapSurveyUsers(message: Question, resource: Resource<List<SurveySubmission>>): Resource<List<ProfileListItem>> {
        val submissions = resource.data
        val items = submissions?.map {
            // The survey's user type decides each item's shape: a COMPANY survey lists the
            // submitting company, and any other type lists the account together with its company.
            if (message.survey.userType == SurveyUserType.COMPANY) {
                ProfileListItem.fromCompany(it.company)
            } else {
                ProfileListItem.fromAccount(it.account, it.company)
            }
        } ?: ArrayList()

        // The status is carried over unchanged; the ERROR branch relies on the source resource
        // having a non-null error.
        return when (resource.status) {
            Resource.Status.SUCCESS -> Resource.factory.success(items)
            Resource.Status.LOADING -> Resource.factory.loading(items)
            Resource.Status.ERROR -> Resource.factory.error(resource.error!!, items)
        }
    }

    private fun loadVotes(message: Message, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        return Transformations.map(messageRepository.getVotes2(message)) {
            mapVotes(it)
        }
    }

    /**
     * Each vote becomes an account item that carries the voter's company.
     */
    private fun mapVotes(resource: Resource<List<Vote>>): Resource<List<ProfileListItem>> {
        val votes = resource.data
        val items = votes?.map {
            ProfileListItem.fromAccount(it.account, it.company)
        } ?: ArrayList()

        return when (resource.status) {
            Resource.Status.SUCCESS -> Resource.factory.success(items)
            Resource.Status.LOADING -> Resource.factory.loading(items)
            Resource.Status.ERROR -> Resource.factory.error(resource.error!!, items)
        }
    }

    private fun loadAttendees(message: Message, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        // Logs the message id before the cast below, so a crash report for a message that is not
        // an Event still carries the id.
        FirebaseCrashlytics.getInstance().log("getAttendList: ${message.id}")

        // Assumes ATTENDS is only requested for messages that are Events; any other message type
        // throws a ClassCastException here.
        return Transformations.map(eventRepository.getAttending(message as Event)) {
            mapAttendees(it)
        }
    }

    private fun mapAttendees(resource: Resource<List<Presence>>): Resource<List<ProfileListItem>> {
        val presences = resource.data
        val items = presences?.map {
            // A presence without an account falls back to its own id. A missing name falls back to
            // the company name, so a guest with only a company shows that company as its name.
            val id = it.account?.id ?: it.id
            val name = it.name ?: it.companyName
            val company = it.companyName
            val image = it.account?.image
            // Built directly as an ACCOUNT item with an empty list and a null fourth field,
            // because a presence may have no full account to map from.
            ProfileListItem(id, name, company, null, emptyList(), image, ProfileListItem.TYPE.ACCOUNT)
        } ?: ArrayList()

        return when (resource.status) {
            Resource.Status.SUCCESS -> Resource.factory.success(items)
            Resource.Status.LOADING -> Resource.factory.loading(items)
            Resource.Status.ERROR -> Resource.factory.error(resource.error!!, items)
        }
    }

    private fun loadInterests(message: Message, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        return Transformations.map(messageRepository.getInterested(message)) {
            mapInterests(it)
        }
    }

    private fun mapInterests(resource: Resource<List<Interest>>): Resource<List<ProfileListItem>> {
        val interests = resource.data
        val items = interests?.map {
            ProfileListItem.fromAccount(it.account, it.company)
        } ?: ArrayList()

        return when (resource.status) {
            Resource.Status.SUCCESS -> Resource.factory.success(items)
            Resource.Status.LOADING -> Resource.factory.loading(items)
            Resource.Status.ERROR -> Resource.factory.error(resource.error!!, items)
        }
    }

    private fun loadQuickListCompanies(message: Message, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        return Transformations.map(messageRepository.getQuickList(message)) {
            mapQuickListCompanies(it)
        }
    }

    /**
     * Null data or a null company list both yield an empty list rather than null.
     */
    private fun mapQuickListCompanies(resource: Resource<QuickList>): Resource<List<ProfileListItem>> {
        val companies = resource.data?.companies
        val items = companies?.map {
            ProfileListItem.fromCompany(it)
        } ?: ArrayList()

        return when (resource.status) {
            Resource.Status.SUCCESS -> Resource.factory.success(items)
            Resource.Status.LOADING -> Resource.factory.loading(items)
            Resource.Status.ERROR -> Resource.factory.error(resource.error!!, items)
        }
    }

    /**
     * Both survey submission types share one loader and require the message to be a Question; the
     * survey's user type, not the list type, shapes the items.
     */
    fun loadList(listType: CompanyListDialogFragment.ListType, message: Message, reload: Boolean): LiveData<Resource<List<ProfileListItem>>> {
        return when (listType) {
            CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS -> loadSurveyUsers(message as Question, reload)
            CompanyListDialogFragment.ListType.SURVEY_SUBMISSIONS_USERS -> loadSurveyUsers(message as Question, reload)
            CompanyListDialogFragment.ListType.LIKES -> loadInterests(message, reload)
            CompanyListDialogFragment.ListType.VOTES -> loadVotes(message, reload)
            CompanyListDialogFragment.ListType.ATTENDS -> loadAttendees(message, reload)
            CompanyListDialogFragment.ListType.QUICKLIST -> loadQuickListCompanies(message, reload)
            else -> TODO()
        }
    }

}
