/*
 * Shows one member account's profile screen: its name, header image, contact button and lists of
 * related items, with menu actions to edit the profile or export the member as a device contact.
 * The fragment reads the account id from its arguments in onCreate and asks ProfileViewModel to
 * load that account in onViewCreated. It then renders whatever the view model's LiveData streams
 * publish. The enter transition is postponed at creation and resumed only once the header image
 * loads or fails, no image exists, or loading errors out, so every path must call
 * startPostponedEnterTransition. Navigation to other screens goes through the injected
 * ProfileNavigator.
 */
package com.ixretec.ixretec.ui.profile

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.provider.ContactsContract
import android.transition.Fade
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.members.list.ProfileItemClickListener
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.bumptech.glide.load.engine.GlideException
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.MemberAccount
import app.binding.CompanyProfileBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment :
    ProfileFragmentBase(R.layout.activity_account_fragment),
    SwipeRefreshLayout.OnRefreshListener,
    ProfileItemClickListener {

    @Inject
    lateinit var navigationController: ProfileNavigator

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Set once in onCreate from the "accountId" argument that newInstance stores; it is reused by
     * every reload in onViewCreated and onRefresh.
     */
    private lateinit var accountId: String
    private val viewModel: ProfileViewModel by viewModels()

    private val binding by viewBinding(CompanyProfileBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the shared-element enter animation waiting until the header image is ready;
        // bindAccount, the image listener and onError each resume it.
        postponeEnterTransition()
        setHasOptionsMenu(true)
        if (SDK_INT >= LOLLIPOP) exitTransition = Fade()

        // The !! throws if the fragment was created without an "accountId" argument, so it should
        // be built through newInstance.
        accountId = requireArguments().getString("accountId")!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile, menu)
        // Tint the menu icons white
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (item.icon != null) {
                // mutate() gives this item its own drawable state, so the white tint does not leak
                // into other places that use the same icon resource.
                val wrapDrawable = item.icon!!.mutate()
                androidx.core.graphics.drawable.DrawableCompat.setTint(wrapDrawable, android.graphics.Color.WHITE)
                item.icon = wrapDrawable
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit_user_profile -> {
                navigationController.openSettings()
                true
            }
            R.id.menu_export_contact -> {
                exportContact()
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Comparing with true treats a null (not yet known) value as false, so the edit item stays
        // hidden until the view model confirms the account is the user's own.
        menu.findItem(R.id.menu_edit_user_profile).isVisible = viewModel.isMyAccount.value == true
    }

    override fun onResume() {
        super.onResume()

        val params = bundleOf("screen_name" to "user_profile")
        analytics.logEvent("screen_view", params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.companyCollapseToolbar.setExpandedTitleTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.inter_semibold))
        binding.companyCollapseToolbar.setCollapsedTitleTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.inter_semibold))

        binding.cardUserOf.setAccountActionListener(this)
        // Both cards get this fragment's tag along with this fragment as their click listener, so
        // item clicks end up in onItemClick.
        binding.cardUserOf.tag = tag

        binding.cardCommunityManagerOf.setAccountActionListener(this)
        binding.cardCommunityManagerOf.tag = tag

        (activity as AppCompatActivity).setSupportActionBar(binding.companyToolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setTitle("")

        // Set the transition image
        val transImg = arguments?.getString("TRANS_IMG")

        if (SDK_INT >= LOLLIPOP) {
            ViewCompat.setTransitionName(binding.companyToolbarHeader, transImg)
        }

        // The second argument is true only on a fresh creation and false when the view is rebuilt
        // from saved state; onRefresh always passes true.
        viewModel.selectAccount(accountId, savedInstanceState == null)

        viewModel.account.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Resource<MemberAccount>>() {
                // Binds whenever the resource carries data; a resource with null data leaves the
                // current screen unchanged.
                override fun onMessage(accountResource: Resource<MemberAccount>) {
                    val account = accountResource.data
                    if (account != null) {
                        bindAccount(account)
                    }
                }

                override fun onError(resource: Resource<MemberAccount>) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Resumes the postponed transition here too, because after an error no image
                    // load will ever resume it and the screen would stay blank.
                    activity?.supportStartPostponedEnterTransition()
                    startPostponedEnterTransition()
                    handleResult(resource)
                }

                override fun onLoading(resource: Resource<MemberAccount>) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }

                override fun onSuccess(resource: Resource<MemberAccount>) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            },
        )

        // A null list hides the card entirely, while a non-null list, even an empty one, shows it.
        viewModel.nonGroupItems.observe(viewLifecycleOwner) { nonGroupItems: List<ProfileListItem>? ->
            if (nonGroupItems != null) {
                binding.cardUserOf.show()
                binding.cardUserOf.setProfileItems(nonGroupItems)
            } else {
                binding.cardUserOf.hide()
            }
        }

        viewModel.groupItems.observe(viewLifecycleOwner) { groupItems: List<ProfileListItem>? ->
            if (groupItems != null) {
                binding.cardCommunityManagerOf.show()
                binding.cardCommunityManagerOf.setProfileItems(groupItems)
            } else {
                binding.cardCommunityManagerOf.hide()
            }
        }

        viewModel.myCommunities.observe(viewLifecycleOwner) { memberCommunities: List<ProfileListItem>? ->
            if (memberCommunities != null) {
                binding.cardMyCommunities.show()
                binding.cardMyCommunities.setProfileItems(memberCommunities)
                // The header text is picked from plurals by the list size, so 1 item and 3 items
                // use different wording.
                binding.cardMyCommunities.setHeaderText(resources.getQuantityString(R.plurals.my_communities_plural, memberCommunities.size))
            } else {
                binding.cardMyCommunities.hide()
            }
        }

        // Refresh the menu on change; the value is read in onPrepareOptionsMenu
        viewModel.isMyAccount.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }

        // Attached last, after all observers are registered, so later navigation calls have an
        // activity to work with.
        navigationController.attach(activity as AppCompatActivity)
    }

    override fun onItemClick(company: ProfileListItem, image: View) {
        navigationController.openDetailFragment(company.id, image)
    }

    private fun bindAccount(account: MemberAccount) {
        // Bind name
        var displayName = account.name
        // An empty or null name falls back to the generic no-name string before it is rendered as
        // HTML.
        if (displayName.isNullOrEmpty()) {
            displayName = getString(R.string.no_name_user)
        }

        // Update toolbar
        (activity as AppCompatActivity).supportActionBar!!.setTitle(HtmlUtils.fromHtml(displayName))
        binding.companyCollapseToolbar.title = HtmlUtils.fromHtml(displayName)

        // Bind contact
        val contact = account.contact
        // Calling is the default action; the branch below replaces it with email when there is no
        // phone. With phone null and email present the button shows a mail icon and sends email;
        // with both null it is hidden; with a phone it shows and calls.
        binding.fabPhone.setOnClickListener {
            callPhone()
        }
        if (contact?.phone == null) {
            if (contact?.email != null) {
                binding.fabPhone.setOnClickListener { sendEmail() }
                binding.fabPhone.setImageResource(R.drawable.sc_mail)
                binding.fabPhone.show()
            } else {
                binding.fabPhone.hide()
            }
        } else {
            binding.fabPhone.show()
        }

        binding.cardContact.setContact(contact)

        // Bind image
        val image = account.image
        if (image != null) {
            // The same URL with the same options is passed as the thumbnail request, so Glide can
            // show whichever result arrives first.
            val requestBuilder = Glide.with(requireContext())
                .load(image)
                .dontAnimate()
                .centerCrop()

            Glide.with(requireContext())
                .load(image)
                .dontAnimate()
                .centerCrop()
                .thumbnail(requestBuilder)
                .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                    // Returning false lets Glide continue with its normal failure handling; the
                    // only extra work is resuming the enter transition so a failed image does not
                    // block it.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        activity?.supportStartPostponedEnterTransition()
                        startPostponedEnterTransition()
                        return false
                    }

                    // Returning false lets Glide put the drawable into the header view itself;
                    // this listener only resumes the postponed transition.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
                        activity?.supportStartPostponedEnterTransition()
                        startPostponedEnterTransition()
                        return false
                    }
                })
                .into(binding.companyToolbarHeader)

            binding.companyToolbarHeader.setOnClickListener {
                navigationController.openFullsizeImage(image)
            }
        } else {
            // Without an image the header and its scrim are hidden and a placeholder icon is shown
            // in their place.
            binding.companyToolbarTypeImage.show()
            binding.companyToolbarHeader.hide()
            binding.scrimTop.hide()

            // Set the image drawable that is shown in case we don't have a header image.
            binding.companyToolbarTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_user_thumb_filled,
                ),
            )

            // No header image, so there is no tranistion animation to wait for, so we call it now.
            activity?.supportStartPostponedEnterTransition()
            startPostponedEnterTransition()
        }
    }

    private fun handleResult(resource: Resource<*>) {
        showError(resource)
    }

    fun showError(resource: Resource<*>) {
        // Requires an error-carrying resource; the !! throws if a resource without an error
        // reaches this method.
        val error = resource.error!!
        // A missing account cannot be retried, so a dialog sends the user back whether they press
        // the button or cancel it.
        if (error.errorType == Resource.ErrorType.NOTFOUND) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.snackbar_user_not_found_error)
                .setNegativeButton(R.string.back) { _, _ -> activity?.onBackPressed() }
                .setCancelable(true)
                .setOnCancelListener { activity?.onBackPressed() }
                .show()
        } else {
            // Only reached for non-NOTFOUND errors, so server errors get the server text and every
            // other type falls back to the network message.
            val textResId = when (error.errorType) {
                Resource.ErrorType.SERVER_ERROR, Resource.ErrorType.NOTFOUND -> R.string.snackbar_server_error
                else -> R.string.error_network
            }
            // The retry action reloads the account through onRefresh.
            Snackbar.make(requireView(), textResId, Snackbar.LENGTH_LONG)
                .setAction("Opnieuw") { onRefresh() }
                .show()
        }
    }

    override fun onRefresh() {
        // Always passes true, the same value used on a fresh creation, whether the reload comes
        // from a swipe or the error snackbar.
        viewModel.selectAccount(accountId, true)
    }

    @SuppressLint("IntentReset")
    private fun exportContact() {
        // Does nothing until the account has loaded data; otherwise it opens the system
        // insert-contact screen filled from that account.
        viewModel.account.value?.data?.let { user ->
            val intent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
                // The MIME type is set once inside apply, after the action, which is the case the
                // IntentReset lint suppression covers.
                type = ContactsContract.RawContacts.CONTENT_TYPE

                putExtra(ContactsContract.Intents.Insert.NAME, user.name)
                user.contact?.let {
                    it.email?.let {
                        putExtra(ContactsContract.Intents.Insert.EMAIL, it)
                        putExtra(
                            ContactsContract.Intents.Insert.EMAIL_TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_WORK,
                        )
                    }
                    it.phone?.let {
                        putExtra(ContactsContract.Intents.Insert.PHONE, it)
                        putExtra(
                            ContactsContract.Intents.Insert.PHONE_TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
                        )
                    }
                    it.remark?.let {
                        putExtra(ContactsContract.Intents.Insert.NOTES, it)
                    }
                }
                // Only the first company is exported, together with the member's function for that
                // company as the job title.
                user.companies.firstOrNull()?.let { firstCompany ->
                    putExtra(ContactsContract.Intents.Insert.COMPANY, firstCompany.name)
                    putExtra(ContactsContract.Intents.Insert.JOB_TITLE, user.getFunctionForCompany(firstCompany.id))
                }

                // Photo and website have no simple insert extra, so each becomes its own data row
                // keyed by MIME type; the list is attached even when it stays empty.
                val data = ArrayList<ContentValues>()
                user.image?.let {
                    data.add(
                        ContentValues().apply {
                            put(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                            )
                            put(ContactsContract.CommonDataKinds.Photo.PHOTO_URI, it.resizedUrlLargeOrOriginal)
                        },
                    )
                }
                user.contact?.website?.let {
                    data.add(
                        ContentValues().apply {
                            put(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                            )
                            put(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE)
                            put(ContactsContract.CommonDataKinds.Website.URL, it)
                        },
                    )
                }
                putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)
            }

            startActivity(intent)
        }
    }

    /**
     *  Start native phone activity
     */
    private fun callPhone() {
        analytics.logEvent("user_profile_open_phone", null)
        // Depends on the loaded account having a contact; the !! throws otherwise. bindAccount
        // sets this as the default handler and replaces it with sendEmail when the phone is null.
        navigationController.openPhone(viewModel.account.value?.data?.contact!!.phone)
    }

    /**
     * Start native email activity
     */
    private fun sendEmail() {
        analytics.logEvent("user_profile_open_email", null)
        // Hooked up only when the contact has an email but no phone; the !! throws if the account
        // or contact is gone by the time of the click.
        navigationController.openEmail(viewModel.account.value?.data?.contact!!.email)
    }

    override fun onDestroyView() {
        // Only defers to the superclass; the binding delegate is responsible for view references.
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The caller's extras bundle is changed in place: the account id is added to it and the
         * same bundle becomes the fragment's arguments.
         */
        fun newInstance(account: String, extras: Bundle): AccountFragment {
            val fragment = AccountFragment()
            extras.putSerializable("accountId", account)
            fragment.arguments = extras
            return fragment
        }
    }
}
