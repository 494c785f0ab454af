/*
 * Shows one quick list. The quicklist and community ids are read from the arguments and handed to
 * the group view model's query. Each quick list the view model emits then fills the header image,
 * the title, the description, the summary line and a tabbed pager. Only the first view creation
 * after a fresh create asks for a reload; later view recreations of the same instance don't. Tab
 * titles from getTabTitle and pages from QuickListPagerAdapter are picked by the same entity-count
 * checks in the same order, so the title at each position matches its page.
 */
package app.group.quicklist

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import app.binding.CompanyBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.group.GroupViewModel
import com.ixretec.ixretec.ui.profile.ProfileNavigator
import com.ixretec.ixretec.util.fromHtml
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics

class QuickListFragment :
    BaseLayoutFragment(R.layout.activity_quicklist_fragment) {

    private lateinit var quicklistId: String
    private lateinit var communityId: String
    /**
     * Set in onCreate and cleared once it has been passed to the view model.
     */
    private var reload = false

    /**
     * Both lateinit fields must be assigned before onResume and onViewCreated run, or reading them
     * throws.
     */
    lateinit var analytics: FirebaseAnalytics
    lateinit var navigation: ProfileNavigator

    private val binding by viewBinding { CompanyBinding.bind(it) }
    private val viewModel by viewModels<GroupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The double-bang throws if either argument is missing; newInstance writes exactly these
        // two keys.
        quicklistId = arguments?.getString("quicklistID")!!
        communityId = arguments?.getString("activeCompanyID")!!
        // Only a fresh creation forces a reload, not a recreation from saved state
        reload = savedInstanceState == null
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent("screen_view", bundleOf("screen_name" to "group"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateQuery(
            communityId = communityId,
            quicklistId = quicklistId,
            reload = reload,
        )
        // Cleared so that a view rebuilt later, for example on return from the back stack, does
        // not force another reload.
        reload = false
        binding.summaryLine.setOnlyShowGroup(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = ""

        navigation.attach(activity as AppCompatActivity)

        binding.collapsingToolbar.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.inter_semibold))
        binding.collapsingToolbar.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.inter_bold))

        viewModel.quickListLiveData.observe(viewLifecycleOwner, ::onQuickListLoaded)
    }

    /**
     * A null resource or null data binds nothing and leaves the current views as they are.
     */
    private fun onQuickListLoaded(resource: Resource<QuickList>?) {
        bindQuickList(resource?.data)
    }

    private fun bindQuickList(quickList: QuickList?) {
        if (quickList != null) {
            val image = quickList.image
            if (image != null) {
                Glide.with(requireContext())
                    .load(image.resizedUrlLargeOrOriginal)
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Starts any postponed enter transition whether the image loads or
                            // not, so the screen is never left waiting on it.
                            activity?.supportStartPostponedEnterTransition()
                            // Returning false lets Glide still hand the result to the target in
                            // the usual way.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            activity?.supportStartPostponedEnterTransition()
                            return false
                        }
                    })
                    .into(binding.toolbarHeader)

                // The click listener is set only when there is an image to open full size.
                binding.toolbarHeader.setOnClickListener { view -> onImageClicked(image, view) }
            }
            // Private lists show the recipients label instead of their own name; a null name
            // becomes empty.
            val name = when {
                quickList.isPrivate -> getString(R.string.recipients)
                else -> quickList.name ?: ""
            }

            (activity as AppCompatActivity).supportActionBar!!.title = fromHtml(name)

            binding.toolbar.title = fromHtml(name)

            binding.summaryLine.setGroup(quickList)
            // The description is hidden when it is null, empty or the list is private.
            if (quickList.description.isNullOrEmpty() || quickList.isPrivate) {
                binding.quicklistDescription.hide()
            } else {
                binding.quicklistDescription.show()
                binding.quicklistDescription.text = fromHtml(quickList.description)
            }

            // Every loaded quick list installs a new adapter and a new mediator. Both are built
            // from that same quick list, so pages and titles come from the same counts.
            binding.pager.adapter = QuickListPagerAdapter(this, quickList)
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager
            ) { tab, position -> configureTab(quickList, tab, position) }
                .attach()
        }
    }

    private fun onImageClicked(file: File, view: View) {
        navigation.openFullsizeImage(file)
    }

    private fun configureTab(quickList: QuickList, tab: TabLayout.Tab, position: Int) {
        tab.setText(getTabTitle(quickList, position))
    }

    companion object {
        /**
         * Builds titles in the adapter's page order. For example, with a company count set and the
         * household count null, the list is companies then users, so position 1 gives the users
         * title.
         */
        fun getTabTitle(quickList: QuickList, position: Int): Int {
            val titles = mutableListOf<Int>()
            if (quickList.entityCounts.company != null) {
                titles.add(R.string.pop_up_companies_title)
            }
            if (quickList.entityCounts.household != null) {
                titles.add(R.string.households)
            }
            titles.add(R.string.users)
            // A position past the end throws; the mediator only asks for positions below the
            // adapter's item count, which matches this list's size.
            return titles[position]
        }

        /**
         * Puts the ids under the keys that onCreate reads.
         */
        fun newInstance(communityId: String, quicklistId: String): QuickListFragment {
            return QuickListFragment().apply {
                arguments = Bundle().apply {
                    putString("quicklistID", quicklistId)
                    putString("activeCompanyID", communityId)
                }
            }
        }
    }
}
