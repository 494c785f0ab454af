/*
 * Lets the user search a paged list of profiles and pick one during login sign-up. The
 * SignUpViewModel is scoped to the login navigation graph, so the choice written here is seen by
 * the other screens in that graph. A tap stores the item in selectedProfile and pops back. Search
 * runs on submit only. memberType decides whether the hint and "cannot find" text speak of a
 * household or a company.
 */
package com.ixretec.ixretec.ui.login.pick_company

import androidx.paging.PagingData

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import auth.AuthManager

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.auth.AccountLinker
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils

import app.binding.PickCompanyFragmentBinding
import app.members.list.ProfileItemClickListener
import app.navigation.directions.ViewIds

import com.chainelsbv.ixretec.cmu.R

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.Flow

class PickCompanyFragment : PickCompanyBaseFragment(R.layout.fragment_pick_company),
    SearchView.OnQueryTextListener {

    lateinit var authManager: AuthManager

    companion object {}
    override val viewModelClass = SignUpViewModel::class.java

    /**
     * Scoping to the login_nav_graph back stack entry makes this the same instance the rest of the
     * graph uses; getBackStackEntry throws if that graph is not on the back stack.
     */
    override fun createViewModel(): SignUpViewModel {
        val signUpBackStackEntry = findNavController().getBackStackEntry(R.id.login_nav_graph)
        return ViewModelProvider(signUpBackStackEntry, defaultViewModelProviderFactory)
            .get(viewModelClass)
    }

    override val itemClickListener: ProfileItemClickListener
        get() = object : ProfileItemClickListener {
            override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                onCompanySelected(item)
            }
        }

    override val recyclerView: RecyclerView
        get() = (binding as PickCompanyFragmentBinding).recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override val pagingFlowFactory: (SignUpViewModel) -> Flow<PagingData<ProfileListItem>>
        get() = { it.profileListItems }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PickCompanyFragmentBinding.inflate(inflater, container, false)

    /**
     * The selection must be written before popping, so the previous screen reads it from the
     * shared view model when it resumes.
     */
    fun onCompanySelected(company: ProfileListItem) {
        viewModel.selectedProfile.value = company
        findNavController().popBackStack() // Navigate back
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Single-character queries are ignored, but empty and longer ones are applied: "" clears
        // the search, "a" does nothing, "ab" searches.
        if (query.length == 0 || query.length > 1) {
            viewModel.updateQuery(query)
        }
        // Returning true marks the submit as handled even when the query was skipped.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // authManager is lateinit and must be assigned before this point, or reading it throws.
        AccountLinker.linker.ensureAccountLinked(authManager, requireContext())

        // The empty observer keeps selectedCompany active for the view's lifetime; applyEntityType
        // reads its value directly instead of observing it.
        viewModel.selectedCompany.observe(viewLifecycleOwner) { }

        (binding as PickCompanyFragmentBinding).searchView.setOnQueryTextListener(this)

        viewModel.memberType.observe(viewLifecycleOwner) { type ->
            applyEntityType(type)
        }
    }

    private fun applyEntityType(type: EntityType?) {
        // Null or any type other than HOUSEHOLD falls through to the company wording.
        val household = type == EntityType.HOUSEHOLD

        adapter.setHouseholdMode(household)

        // 1. Hint
        requireView().findViewById<SearchView>(ViewIds.searchView)
            .setQueryHint(
                if (household)
                    getString(R.string.search_your_household)
                else
                    getString(R.string.search_your_company)
            )

        val res = if (household)
            R.string.cannot_find_household
        else
            R.string.cannot_find_company

        // The email is read only when memberType emits, so a later change to selectedCompany does
        // not refresh this text until memberType emits again.
        val email = viewModel.selectedCompany.value?.contact?.email

        if (email != null) {
            requireView().findViewById<TextView>(ViewIds.cannotFindText).text =
                ThemeUtils.linkText(
                    requireContext(),
                    res,
                    "mailto:$email"
                )

            // Without LinkMovementMethod, the mailto span would show but not respond to taps.
            requireView().findViewById<TextView>(ViewIds.cannotFindText).movementMethod =
                LinkMovementMethod.getInstance()
        } else {
            // With no contact email, the string is shown as parsed HTML with no mailto link.
            requireView().findViewById<TextView>(ViewIds.cannotFindText).text = HtmlUtils.parseHtml(
                getString(res)
            )
        }
    }

    /**
     * Returning false leaves typing to SearchView's default handling; the list only changes on
     * submit.
     */
    override fun onQueryTextChange(query: String): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
