/*
 * Shows a member screen with a horizontal strip of favorite quick lists above a tabbed pager, and
 * swaps the tabs for a search child fragment while a search query is set. The view model holds the
 * state: page types, quick lists and the search query are observed from onViewCreated and pushed
 * into the pager, the favorites adapter and the search toggle. The search menu writes the query
 * into the view model on submit and clears it on collapse, so the screen follows the view model's
 * query rather than the SearchView text. favoriteAdapter is created in onCreate and must exist
 * before onViewCreated attaches it to the list.
 */
package app.memberlist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MembersTabsBinding
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.util.TransitionUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics

class MemberListFragment : BaseTabFragment(R.layout.fragment_section_contacts), SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel by viewModels<MemberListViewModel>()

    private val binding by viewBinding(MembersTabsBinding::bind)
    private lateinit var favoriteAdapter: FavoriteListAdapter

    lateinit var analytics: FirebaseAnalytics

    /**
     * Maps the page type at a position to its tab title; any type other than "account" or
     * "household" falls back to the companies title, so for ["account", "other"] position 1 gives
     * R.string.pop_up_companies_title.
     */
    private fun tabTitleRes(tabTypes: List<String>, position: Int): Int {
        return when (tabTypes[position]) {
            "account" -> R.string.users
            "household" -> R.string.households
            else -> R.string.pop_up_companies_title
        }
    }

    /**
     * Each emission of page types builds a new pager adapter and attaches a new mediator, so the
     * tab titles always come from the same list the pages were built from.
     */
    private fun bindTabs(tabTypes: List<String>) {
        binding.membersTabsPager.adapter = MemberPagerAdapter(this, tabTypes)
        TabLayoutMediator(binding.memberTabs, binding.membersTabsPager) { tab, position ->
            configureTab(tabTypes, tab, position)
        }.attach()
    }

    private fun configureTab(tabTypes: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabTitleRes(tabTypes, position))
    }

    /**
     * A null emission leaves the current favorites in place instead of clearing the strip.
     */
    private fun updateFavorites(items: List<QuickList>?) {
        if (items != null) {
            favoriteAdapter.items = items
        }
    }

    // Shows the search results in place of the tabs while a query is set
    private fun toggleSearchFragment(query: String?) {
        // A null or empty query acts only if a search fragment exists: it restores the tabs and
        // removes that fragment, so the next query starts with a fresh MemberArchiveFragment.
        if (query.isNullOrEmpty()) {
            if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
                binding.content.show()
                binding.searchFragment.hide()

                val existingFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                if (existingFragment != null) {
                    childFragmentManager.beginTransaction().remove(existingFragment).commit()
                }
            }
        } else {
            binding.content.hide()
            binding.searchFragment.show()
            // The tag lookup keeps repeated queries from adding duplicate search fragments; the
            // existing one stays when only the query changes.
            if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                val fragment = MemberArchiveFragment()
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.search_fragment, fragment, FRAGMENT_TAG)
                        .commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val context = requireContext()

        // A tap on a favorite logs a view_group event and registers the tapped view as a shared
        // element named "quicklist_image". It then opens CompanyActivity with the quick list id
        // and community id as extras, animated from that view.
        favoriteAdapter = FavoriteListAdapter(context){ group, v ->

            val bundle = Bundle()
            bundle.putString("origin","members")
            analytics.logEvent("view_group",bundle)
            val pair = Pair.create(v, "quicklist_image")
            val pairs = mutableListOf(pair)
            TransitionUtils.addSharedElements(activity, pairs)
            val intent = Intent(getContext(), CompanyActivity::class.java)
            intent.putExtra("quicklistID", group.id)
            intent.putExtra("activeCompanyID", group.communityId)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs.toTypedArray())
            startActivity(intent, options.toBundle())

        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = true
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        // Collapsing the search action clears the query in the view model, and the searchQuery
        // observer then hides the results and shows the tabs again.
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                analytics.logEvent("members_search_member", null)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.setSearchQuery(null)
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            viewModel.refresh()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "members"))
        analytics.logEvent("view_members",null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val fab = activity?.findViewById<ExtendedFloatingActionButton>(R.id.fab)
        fab?.shrink()

        // The layout manager scrolls horizontally, so favorites form a single row.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.favoriteGroups.run {
            setHorizontalFadingEdgeEnabled(true)
            layoutManager = linearLayoutManager
            adapter = favoriteAdapter
        }

        viewModel.memberPageTypes.observe(viewLifecycleOwner) { pages ->
            bindTabs(pages)
        }

        // These observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are set up again when it is recreated.
        viewModel.quickLists
                .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner) { items ->
                    updateFavorites(items)
                }

        viewModel.searchQuery
                .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner) { query ->
                    toggleSearchFragment(query)
                }

        // The refresh runs only on first creation; after recreation the view model, which outlives
        // configuration changes, already holds its data.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Only a submitted query reaches the view model; onQueryTextChange leaves it unchanged, so
     * typing alone does not open the search results.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.setSearchQuery(query)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This tag is used to find, add and remove the search child fragment inside
         * R.id.search_fragment.
         */
        const val FRAGMENT_TAG = "search"
    }
}
