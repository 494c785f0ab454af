/*
 * Shows a company's profile screen, with a collapsing header, about, contact and opening-hours
 * cards, a lite-mode map, a member list and a FAB for calling or emailing. The company id comes
 * from the fragment arguments and is passed to the activity-scoped ProfileViewModel. Three
 * LiveData streams drive the UI: loading state, the company itself and its member items. The enter
 * transition is postponed in onCreate and resumed once the logo loads or fails, when there is no
 * logo, or on a load error. The overflow menu exports the company into the system's contact-insert
 * screen.
 */
package com.ixretec.ixretec.ui.profile

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Build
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
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.members.list.ProfileItemClickListener
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.databinding.ActivityCompanyFragmentBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import media.AttachmentImageCallback
import javax.inject.Inject

@AndroidEntryPoint
class CompanyProfileFragment : ProfileDetailFragmentBase(R.layout.activity_company_fragment),
    SwipeRefreshLayout.OnRefreshListener, ProfileItemClickListener {
    /**
     * The binding is valid only while the view exists, so every use sits in view callbacks or in
     * observers tied to viewLifecycleOwner.
     */
    private val binding: ActivityCompanyFragmentBinding by viewBinding(ActivityCompanyFragmentBinding::bind)
    private val viewModel: ProfileViewModel by activityViewModels()
    /**
     * The map fragment lives as long as this fragment instance, so it is created and added only
     * once even if the view is recreated.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Stays null until getMapAsync delivers the map; bindCompany skips the marker while it is
     * null, and onMapReady adds it later instead.
     */
    private var googleMap: GoogleMap? = null

    @Inject
    lateinit var navigationController: ProfileNavigator

    @Inject
    lateinit var analytics: FirebaseAnalytics
    /**
     * Set in onCreate from the "activeCompanyID" argument and reused for every load and refresh.
     */
    private lateinit var companyId: String
    /**
     * The latest member list from the view model, kept so onCompanyLoaded can pass it to the card
     * whichever stream emits first.
     */
    private var profileItems: List<ProfileListItem>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until the header image settles; every path through bindCompany, and the error path
        // in onLoadingChanged, starts it again.
        postponeEnterTransition()
        setHasOptionsMenu(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            exitTransition = Fade()
        }
        // newInstance writes this key; a fragment built without it fails here on the non-null
        // assertion.
        companyId = requireArguments().getString("activeCompanyID")!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.icon != null) {
                // mutate() gives this item its own drawable state, so the tint does not reach
                // other users of the same icon resource.
                val icon = item.icon.mutate()
                // Tint the menu icon white
                androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.WHITE)
                item.icon = icon
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the export item is consumed, and it returns true even when the company is not
        // loaded yet and nothing happens; other items return false so other handlers can take
        // them.
        var consumed = false
        if (item.itemId == R.id.menu_export_contact) {
            val company = viewModel.company.value
            if (company != null) {
                shareContact(company)
            }
            consumed = true
        }
        return consumed
    }

    /**
     * Builds an Insert intent for the system contacts screen; each of email, phone and notes is
     * added only when present, and email and phone are marked as work entries.
     */
    private fun shareContact(company: FullCompany) {
        var contactIntent = Intent(ContactsContract.Intents.Insert.ACTION)
        contactIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, company.name)
        company.contact?.email?.let {
            contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, it)
            contactIntent.putExtra(
                ContactsContract.Intents.Insert.EMAIL_TYPE,
                ContactsContract.CommonDataKinds.Email.TYPE_WORK
            )
        }
        company.contact?.phone?.let {
            contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, it)
            contactIntent.putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            )
        }
        company.contact?.remark?.let {
            contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES, it)
        }
        // The website has no direct Insert extra, so it goes in as a data row; the DATA list is
        // always attached and is empty when there is no website.
        val contactData = java.util.ArrayList<ContentValues>()
        if (company.contact?.website != null) {
            val website = ContentValues()
            website.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
            )
            website.put(
                ContactsContract.CommonDataKinds.Website.TYPE,
                ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE
            )
            website.put(
                ContactsContract.CommonDataKinds.Website.URL,
                company.contact?.website
            )
            contactData.add(website)
        }
        contactIntent.putParcelableArrayListExtra(
            ContactsContract.Intents.Insert.DATA,
            contactData
        )
        startActivity(contactIntent)
    }

    override fun onResume() {
        // Logs a screen view on every resume, including when the user comes back to this screen,
        // not just on first display.
        super.onResume()
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "company_profile")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.collapsingToolbar.setExpandedTitleTypeface(
            androidx.core.content.res.ResourcesCompat.getFont(
                requireContext(),
                R.font.inter_semibold
            )
        )
        binding.collapsingToolbar.setCollapsedTitleTypeface(
            androidx.core.content.res.ResourcesCompat.getFont(
                requireContext(),
                R.font.inter_semibold
            )
        )
        // A pull-to-refresh calls onRefresh, which reloads the company with the flag set to true.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle("")
        }
        // Gives the profile image the transition name passed in by the previous screen, so the
        // shared-element animation can match it.
        androidx.core.view.ViewCompat.setTransitionName(
            binding.cardAbout.binding.profileImage,
            arguments?.getString("TRANS_IMG")
        )
        // Lite mode draws a static map image. executePendingTransactions runs the add right away
        // instead of later on the main thread.
        if (mapFragment == null) {
            mapFragment =
                GoogleMapOptions()
                    .liteMode(true)
                    .mapType(GoogleMap.MAP_TYPE_NORMAL)
                    .let { SupportMapFragment.newInstance(it) }
                    .also {
                        childFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.map,
                                it,
                                "mapFragment"
                            )
                            .commit()
                        childFragmentManager
                            .executePendingTransactions()
                    }
        }
        mapFragment!!.getMapAsync { googleMap -> onMapReady(googleMap) }
        // Passes true only on a first creation with no cached member list. It passes false after a
        // state restore, or when the view is rebuilt while profileItems is still held.
        viewModel.selectCompany(
            companyId,
            savedInstanceState == null && profileItems == null
        )
        binding.contactListCard.setAccountActionListener(this)
        binding.contactListCard.tag = tag
        viewModel.getCompanyResource().observe(viewLifecycleOwner) { resource: Resource<*> ->
            onLoadingChanged(
                resource
            )
        }
        viewModel.company.observe(viewLifecycleOwner) { company: FullCompany? ->
            onCompanyLoaded(
                company
            )
        }
        viewModel.memberAccountItems.observe(viewLifecycleOwner) { resource: Resource<*>? ->
            onContactsLoaded(
                resource
            )
        }
        // Binds the navigator to the host activity, which the open* calls below rely on.
        navigationController.attach(activity as AppCompatActivity)
    }

    /**
     * Handles the case where the company loaded before the map was ready; if the map was ready
     * first, bindCompany places the marker. Both paths use latitude and longitude.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Whichever of this method and bindCompany runs last sets the zoom, 16 here and 15 there.
        val company = viewModel.company.value
        if (company != null && company.address != null && company.address.latitude != null) {
            val latLng = LatLng(company.address.latitude!!.toDouble(), company.address.longitude!!.toDouble())
            this.googleMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp))
            )
            this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }
    }

    private fun onLoadingChanged(resource: Resource<*>) {
        // Any status other than LOADING stops the refresh spinner, success included.
        binding.swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
        if (resource.status == Resource.Status.ERROR) {
            // The transition is released on error too, so the screen is not left waiting for an
            // image that will never load.
            activity?.supportStartPostponedEnterTransition()
            startPostponedEnterTransition()
            showError(resource)
        }
    }

    private fun onCompanyLoaded(company: FullCompany?) {
        if (company != null) {
            bindCompany(company)
        }
        // The member list is applied after binding, so items that arrived earlier are shown as
        // soon as the company exists.
        binding.contactListCard.setProfileItems(profileItems ?: emptyList())
    }

    /**
     * The list is cached even without a company, but it goes to the card only once a company is
     * present; onCompanyLoaded pushes it otherwise, so the order of emissions does not matter.
     */
    private fun onContactsLoaded(resource: Resource<*>?) {
        profileItems = if (resource == null) null else resource.data as List<ProfileListItem>?
        if (viewModel.company.value != null) {
            binding.contactListCard.setProfileItems(profileItems ?: emptyList())
        }
        if ((if (resource != null) resource.status else null) === Resource.Status.ERROR) {
            showError(resource)
        }
    }

    private fun showError(error: Resource<*>?) {
        showErrorSnackbar(error)
    }

    private fun bindCompany(company: FullCompany) {
        (activity as AppCompatActivity).supportActionBar!!.setTitle(HtmlUtils.fromHtml(company.name))
        binding.collapsingToolbar.title = HtmlUtils.fromHtml(company.name)
        // This dial listener stays when a phone number exists. With only an email, the next branch
        // replaces it with the mail action and icon. With neither, the FAB is hidden.
        binding.phoneFab.setOnClickListener { v -> onPhoneClicked(company, v) }
        if (company.contact?.phone != null) {
        binding.phoneFab.show()
        } else if (company.contact?.email != null) {
            binding.phoneFab.setOnClickListener { v -> onEmailClicked(company, v) }
            binding.phoneFab.setImageResource(R.drawable.sc_mail)
            binding.phoneFab.show()
        } else {
            binding.phoneFab.hide()
        }
        // The address card reads the address itself; map visibility is decided separately at the
        // end of this method.
        binding.cardAbout.setAbout(company)
        binding.cardAbout.setAddress(company)
        binding.contactCard.setContact(company.contact)
        binding.openingHoursCard.setAbout(company.about)

        // Without a logo there is no image to wait for, so resume the postponed transition now
        if (company.logoResource == null) {
            activity?.supportStartPostponedEnterTransition()
            startPostponedEnterTransition()
        }
        // The image callback releases the postponed transition on success or failure alike, so a
        // broken logo does not block the enter animation.
        var factory = Profile
        factory.loadImage(
            requireContext(),
            company,
            binding.cardAbout.binding.profileImage,
            Profile.Size.LARGE,
            object : AttachmentImageCallback {
                override fun onSuccess() {
                    activity?.supportStartPostponedEnterTransition()
                    startPostponedEnterTransition()
                }

                override fun onError() {
                    activity?.let {
                        activity!!.supportStartPostponedEnterTransition()
                    }
                    startPostponedEnterTransition()
                }
            })
        // With no cover, the header shows an icon for the entity type: HOUSEHOLD gets the house
        // icon, and any other or null type gets the company icon. Otherwise the first cover is
        // used.
        if (company.covers.size == 0) {
            binding.companyToolbarTypeImage.show()
            binding.companyToolbarHeader.hide()
            binding.scrimTop.hide()
            val type = company.entityType ?: null
            val drawable = when(type) {
                EntityType.HOUSEHOLD -> R.drawable.ic_house_filled
                else -> R.drawable.ic_company_filled
            }
            binding.companyToolbarTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    drawable
                )
            )
        } else {
            binding.companyToolbarTypeImage.hide()
            binding.companyToolbarHeader.show()
            binding.scrimTop.show()
            val cover = company.covers[0]
            // The first cover is cropped to fill the header and fades in. A tap opens that same
            // file at full size.
            com.bumptech.glide.Glide.with(requireContext())
                .load(cover.getResizedUrlLargeOrOriginal())
                .dontAnimate()
                .centerCrop()
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(binding.companyToolbarHeader)
            binding.collapsingToolbar.setContentScrimResource(R.drawable.scrim_top)
            binding.companyToolbarHeader.setOnClickListener { v ->
                onCoverClicked(
                    cover,
                    v
                )
            }
        }
        // The map card is hidden when the address or its latitude is missing.
        if (company.address != null && company.address.latitude != null) {
            binding.mapCard.visibility = View.VISIBLE
            // A null map here means onMapReady has not run yet; it will place the marker from the
            // view model's company when it does.
            if (googleMap != null) {
                val latLng = LatLng(company.address.latitude!!.toDouble(), company.address.longitude!!.toDouble())
                googleMap!!.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp)))
                googleMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                )
            }
        } else {
            binding.mapCard.visibility = View.GONE
        }
    }

    private fun onCoverClicked(file: File?, v: View) {
        navigationController.openFullsizeImage(file!!)
    }

    private fun onPhoneClicked(company: FullCompany, v: View) {
        dialPhone(company)
    }

    private fun onEmailClicked(company: FullCompany, v: View) {
        sendEmail(company)
    }

    /**
     * The FAB is wired to dialing only when a phone number exists, and to emailing only when an
     * email exists, so the contact assertions below depend on bindCompany's checks.
     */
    private fun dialPhone(company: FullCompany) {
        analytics.logEvent("company_profile_open_phone", null)
        navigationController.openPhone(company.contact!!.phone)
    }

    private fun sendEmail(company: FullCompany) {
        analytics.logEvent("company_profile_open_email", null)
        navigationController.openEmail(company.contact!!.email)
    }

    /**
     * Opens the tapped member's profile, passing its image view for the shared transition.
     */
    override fun onItemClick(account: ProfileListItem, image: View) {
        navigationController.openProfile(account.id, image, null)
    }

    /**
     * Requires a non-null resource with a non-null error. The message defaults to the network one:
     * SERVER_ERROR picks the server message, and every other type keeps the network message. The
     * action retries through onRefresh.
     */
    fun showErrorSnackbar(error: Resource<*>?) {
        var errorResourceInt = R.string.error_network
        when (error!!.error!!.errorType) {
            Resource.ErrorType.SERVER_ERROR -> errorResourceInt = R.string.snackbar_server_error
            Resource.ErrorType.NETWORK_ERROR -> errorResourceInt = R.string.error_network
            else -> {}
        }
        Snackbar.make(requireView(), errorResourceInt, Snackbar.LENGTH_LONG)
            .setAction("Opnieuw") { retryClick -> onRetryClicked(retryClick) }
            .show()
    }

    private fun onRetryClicked(retryClick: View) {
        onRefresh()
    }

    override fun onRefresh() {
        // Always reloads with true, unlike the first load in onViewCreated, which may pass false.
        viewModel.selectCompany(companyId, true)
    }

    companion object {
        /**
         * Writes the id into the caller's bundle and uses that same bundle as the arguments, so
         * any other keys the caller set, such as TRANS_IMG, reach onViewCreated.
         */
        fun newInstance(id: String, args: Bundle): CompanyProfileFragment {
            val fragment = CompanyProfileFragment()
            args.putString("activeCompanyID", id)
            fragment.arguments = args
            return fragment
        }
    }
}
