/*
 * Shows a paged list of profile items in a RecyclerView, with pull-to-refresh and taps that open a
 * profile screen through a shared-element transition. The adapter is built in onCreate, and the
 * binding exists only between onCreateView and onDestroyView. onViewCreated gets the view model
 * from the parent fragment and wires the list. It then starts two collectors tied to the view
 * lifecycle: one feeds the subclass's paging flow into the adapter, the other mirrors the refresh
 * state onto the spinner. Subclasses supply the binding, views, view model class and flow factory.
 */
package app.memberlist

import androidx.paging.PagingData
import androidx.paging.LoadState
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.members.list.ProfileItemClickListener
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.util.TransitionUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

abstract class BaseListFragment<VM : ViewModel, V : ViewBinding>(
    @LayoutRes layoutRes: Int
) : Fragment(layoutRes) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold a destroyed
     * view tree.
     */
    private var bindingRef: V? = null
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): V

    /**
     * Throws if read before onCreateView or after onDestroyView, because bindingRef is null then.
     */
    protected val binding: V
        get() = bindingRef!!





    protected abstract val recyclerView: RecyclerView
    protected abstract val swipeRefreshLayout: SwipeRefreshLayout?

    protected abstract val viewModelClass: Class<VM>

    private val profileClickListener: ProfileItemClickListener = object : ProfileItemClickListener {
        override fun onProfileClick(item: ProfileListItem, sharedElement: View) {
            val intent = Intent(context, CompanyActivity::class.java)
            val p: MutableList<Pair<View, String>> = ArrayList()
            // Starts with the shared elements added by TransitionUtils, then appends the tapped
            // view keyed by its transition name; a view without a transition name makes the !!
            // throw.
            TransitionUtils.addSharedElements(activity, p)
            val element2 = Pair.create(
                sharedElement,
                ViewCompat.getTransitionName(sharedElement)!!
            )
            p.add(element2)
            // Needs an attached activity, otherwise activity!! throws.
            val ops = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                *p.toTypedArray()
            )
            // Only ACCOUNT items pass activeAccountID; every other type takes the company branch,
            // and both branches open the same activity.
            if (item.profileType === ProfileListItem.TYPE.ACCOUNT) {
                analytics.logEvent(
                    "view_user_profile",
                    bundleOf("origin" to "members")
                )
                intent.putExtra("activeAccountID", item.id)
            } else {
                analytics.logEvent(
                    "view_company_profile",
                    bundleOf("origin" to "members")
                )
                intent.putExtra("activeCompanyID", item.id)
            }
            // Passes the transition name so the opened screen can match its own shared element.
            intent.putExtra("TRANS_IMG", ViewCompat.getTransitionName(sharedElement))
            startActivity(intent, ops.toBundle())
        }
    }

    protected open fun createViewModel(): VM {
        // Scoped to the parent fragment, so sibling list fragments under one parent share a single
        // instance; throws if this fragment is not nested.
        return ViewModelProvider(requireParentFragment(), requireParentFragment().defaultViewModelProviderFactory)
            .get(viewModelClass)
    }

    protected open val itemClickListener: ProfileItemClickListener
        get() = profileClickListener

    protected open fun setupAdapter(): MemberListAdapter {
        // Assigns the adapter field as well as returning it, and uses the fragment tag as the
        // adapter's logoPrefix.
        adapter = MemberListAdapter(
            requireContext(),
            itemClickListener
        ).also { prof_count_fragment ->
            prof_count_fragment!!.logoPrefix = tag
        }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, so the adapter and its loaded pages survive view recreation;
        // onViewCreated attaches it again.
        setupAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingRef = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        viewModel = createViewModel()

        // Set up RecyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BaseListFragment.context)
            adapter = this@BaseListFragment.adapter
            isVerticalFadingEdgeEnabled = true
            setHasFixedSize(false)
        }

        // Observe paging data
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a pending submit when newer PagingData arrives.
            pagingFlowFactory(viewModel).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        // Handle refresh
        swipeRefreshLayout?.setOnRefreshListener {
            adapter.refresh()
        }

        // Observe loading state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The spinner shows only while the refresh state is Loading, which covers the first
            // load as well as swipes.
            adapter.loadStateFlow.collectLatest { loadStates ->
                swipeRefreshLayout?.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }
    }

    protected abstract val pagingFlowFactory: (VM) -> Flow<PagingData<ProfileListItem>>


    protected open lateinit var viewModel: VM

    protected lateinit var adapter: MemberListAdapter

    /**
     * The click listener reads this field, so it must be set before the first tap or lateinit
     * throws.
     */
    protected lateinit var analytics: FirebaseAnalytics
}
