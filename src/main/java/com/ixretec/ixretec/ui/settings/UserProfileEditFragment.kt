/*
 * Backs the screen where a user edits their own account profile: name, email, phone, remark,
 * privacy switches and a profile photo, plus lists of group and non-group companies. The view
 * model is shared through the settings navigation graph, and its LiveData feeds the bind methods.
 * The save menu item runs validation, builds a parameter map from the form and passes it with any
 * newly picked photo to the view model, whose result LiveData drives the success message. The
 * photo is handled by a child file picker fragment that must be assigned in onViewCreated before
 * the account observer can fire. The save item is enabled only while the view model reports no
 * loading.
 */
package com.ixretec.ixretec.ui.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.members.list.ProfileItemClickListener
import app.members.list.ProfileListAdapter
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Contact
import app.binding.ContactFormBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.util.fromHtml
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileEditFragment :
    UserProfileEditHiltFragment(R.layout.settings_fragment_edit_user_profile) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * This is resolved lazily on first use, so the fragment must sit inside the nav_settings graph
     * by then; otherwise getBackStackEntry throws.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_settings)
    }

    // View model scoped to the settings navigation graph
    private val viewModel by createViewModelLazy(
        UserProfileEditViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    private val binding by viewBinding(ContactFormBinding::bind)

    /**
     * This is assigned in onViewCreated, either as a new picker or as the one the child fragment
     * manager restored. Reading it before then throws.
     */
    lateinit var filePicker: FilePickerFragment

    private lateinit var communityAdapter: ProfileListAdapter
    private lateinit var companyAdapter: ProfileListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both adapters share this single listener, and a click on either list opens company
        // settings for the item's id. The shared element view is not used.
        val listener = object : ProfileItemClickListener {
            override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                findNavController().navigate(
                    UserProfileEditDirections.actionUserProfileEditToCompanySettings(item.id)
                )
            }
        }

        // The adapters are created once per fragment instance in onCreate and reattached to the
        // new RecyclerViews each time onViewCreated runs.
        communityAdapter = ProfileListAdapter(requireContext(), listener, false, true)
        companyAdapter = ProfileListAdapter(requireContext(), listener, false, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_profile_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_save -> {
                saveProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The comparison with false also disables saving while isLoading has no value yet, because
        // null is not equal to false.
        menu.findItem(R.id.menu_save)?.isEnabled = viewModel.isLoading.value == false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "user_profile_edit"
            )
        )

        // After a configuration change the child fragment manager has already restored the picker,
        // so the picker is reused rather than added a second time.
        if (childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) == null) {
            filePicker = FilePickerFragment.newInstance(
                FilePickerFragment.LayoutManager.GRID,
                FilePickerFragment.PickerOrientation.VERTICAL,
                imagesOnly = true,
                allowMultiple = false,
                buttonTxt = R.string.upload_profile_photo,
                itemLayout = R.layout.uploaded_file_profile_item
            )

            childFragmentManager.beginTransaction()
                .add(
                    R.id.upload_photo_frame_layout,
                    filePicker,
                    FilePickerFragment::class.java.simpleName
                )
                .commit()
        } else {
            filePicker =
                childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) as FilePickerFragment
        }

        binding.communityRecyclerView.adapter = communityAdapter
        binding.companyRecyclerView.adapter = companyAdapter

        // These observers are registered after filePicker is assigned because bindAccount writes
        // the account image into it.
        viewModel.account.observe(viewLifecycleOwner) { bindAccount(it) }
        viewModel.groupCompanies.observe(viewLifecycleOwner) { bindCommunities(it) }
        viewModel.nonGroupCompanies.observe(viewLifecycleOwner) { bindCompanies(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChange(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindAccount(account: Account?) {
        if (account != null) {
            binding.inputFirstNameEditText.setText(account.firstName.fromHtml())
            binding.inputLastNameEditText.setText(account.lastName.fromHtml())
            binding.inputEmailEditText.setText(account.email)
            // Phone and remark are only written when present, so a null value leaves whatever text
            // the field already held.
            account.contact?.phone?.let { binding.inputPhoneEditText.setText(it) }
            account.contact?.remark?.let { binding.inputContactCommentEditText.setText(it) }

            if (account.image != null) {
                filePicker.setFiles(listOf(AttachmentItem.fromImage(account.image)))
            }

            // Only the "email" and "phone" entries map to switches, and other fields are ignored.
            // A switch is checked when the field is not hidden, which is the inverse of what
            // buildUpdateParams sends back.
            account.privacy?.onEach {
                val view = when (it.field) {
                    "email" -> binding.privacyEmail
                    "phone" -> binding.privacyPhone
                    else -> null
                }
                view?.isChecked = !it.isHidden
            }
        }
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again, so the save item follows the
     * loading state.
     */
    private fun onLoadingChange(isLoading: Boolean) {
        (activity as AppCompatActivity?)?.invalidateOptionsMenu()

        if (isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    private fun saveProfile() {
        // First and last name are required with at most 60 characters each, email is required and
        // must be well-formed, phone has no rules and the remark allows at most 500 characters.
        val formFactory = form {
            inputLayout(binding.inputFirstName) {
                isNotEmpty().description(R.string.error_required_field)
                length().atMost(60).description(R.string.error_invalid_length)
            }

            inputLayout(binding.inputLastName) {
                isNotEmpty().description(R.string.error_required_field)
                length().atMost(60).description(R.string.error_invalid_length)
            }

            inputLayout(binding.inputEmail) {
                isNotEmpty().description(R.string.error_required_field)

                isEmail().description(R.string.error_invalid_mail)
            }

            inputLayout(binding.inputPhone) {}

            inputLayout(binding.inputContactComment) {
                length().atMost(500).description(R.string.error_invalid_length)
            }
        }

        if (formFactory.validate().success()) {
            // The picked file that has not been uploaded yet
            val upload = filePicker.getFiles().firstOrNull { it.file == null }

            val params = buildUpdateParams()

            // An empty picker puts an explicit null image into the map. Otherwise the map has no
            // image key at all.
            if (filePicker.getFiles().isEmpty()) {
                params.put("image", null)
            }

            // Each save creates a new LiveData and observes it for the lifetime of the view.
            viewModel.updateAccount(params, upload)
                .observe(viewLifecycleOwner) { showSaveResult(it) }
        }
    }

    /**
     * Phone and remark are always sent as strings, empty when their fields are blank. For each
     * privacy entry, is_hidden is the negation of the switch state, so a checked email switch
     * gives is_hidden false.
     */
    private fun buildUpdateParams(): MutableMap<String, Any?> {
        val contact = Contact()
        contact.phone = binding.inputPhoneEditText.text.toString()
        contact.remark = binding.inputContactCommentEditText.text.toString()

        return mutableMapOf(
            "first_name" to binding.inputFirstNameEditText.text.toString(),
            "last_name" to binding.inputLastNameEditText.text.toString(),
            "email" to binding.inputEmailEditText.text.toString(),
            "contact" to contact,
            "privacy" to listOf(
                mapOf("field" to "email", "is_hidden" to !binding.privacyEmail.isChecked),
                mapOf("field" to "phone", "is_hidden" to !binding.privacyPhone.isChecked)
            )
        )
    }

    private fun bindCommunities(result: List<ProfileListItem>) {
        // Every item's title is replaced with the edit_job_title string before it is submitted. An
        // empty list hides both the header and the RecyclerView.
        communityAdapter.submitList(result.map {
            it.copy(title = getString(R.string.edit_job_title))
        })
        if (result.isEmpty()) {
            binding.communityListHeader.hide()
            binding.communityRecyclerView.hide()
        } else {
            binding.communityListHeader.show()
            binding.communityRecyclerView.show()
        }
    }

    private fun bindCompanies(result: List<ProfileListItem>) {
        companyAdapter.submitList(result.map {
            it.copy(title = getString(R.string.edit_job_title))
        })
        if (result.isEmpty()) {
            binding.companyListHeader.hide()
            binding.companyRecyclerView.hide()
        } else {
            binding.companyListHeader.show()
            binding.companyRecyclerView.show()
        }
    }

    /**
     * Only SUCCESS shows the snackbar and logs the save event, and every other status is ignored
     * here.
     */
    private fun showSaveResult(result: Resource<Unit>) {
        if (result.status == Resource.Status.SUCCESS) {
            Snackbar
                .make(binding.root, R.string.snackbar_saving_success, Snackbar.LENGTH_SHORT).show()

            // Log event.
            analytics.logEvent("save_user_profile", null)
        }
    }

    companion object
}
