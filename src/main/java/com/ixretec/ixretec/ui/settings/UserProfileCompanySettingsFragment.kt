/*
 * Edits the user's job title for one company, chosen by the companyId navigation argument, using a
 * view model shared across the settings graph. The fragment observes the account to fill the text
 * field and the company header. It observes the loading flag to toggle the progress bar and to
 * enable or disable the save menu item. Saving validates the field, sends a payload holding a
 * single company function, and on success shows a snackbar and logs an analytics event.
 */
package com.ixretec.ixretec.ui.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CompanyFunction
import app.binding.JobInputBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.view.viewBinding

class UserProfileCompanySettingsFragment :
    Hilt_UserProfileCompanySettingsFragment(R.layout.settings_fragment_user_company_settings) {

    /**
     * Must be assigned before a save succeeds, because onSaveResult reads it then and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    private val args: CompanySettingsArgs by navArgs()

    // Shared with the other settings screens through the settings navigation graph
    private val viewModel: UserProfileEditViewModel by hiltNavGraphViewModels(R.id.nav_settings)

    private val binding: JobInputBinding by viewBinding(
        JobInputBinding::bind
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_profile_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            onSaveClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Enabled only when isLoading holds exactly false, so a null value (nothing emitted yet)
        // also keeps saving disabled.
        menu.findItem(R.id.menu_save)?.isEnabled = viewModel.isLoading.value == false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        viewModel.account.observe(viewLifecycleOwner) { account ->
            onAccountLoaded(account)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }
    }

    /**
     * Builds a list with only one entry, for this fragment's company, so a typed title "Engineer"
     * gives {"functions": [CompanyFunction(companyId, "Engineer")]}.
     */
    private fun buildFunctionsPayload(): MutableMap<String, Any?> {
        val functions = listOf(
            CompanyFunction(
                args.companyId,
                binding.inputJobEditText.text.toString()
            )
        )
        return mutableMapOf("functions" to functions)
    }

    private fun onAccountLoaded(account: Account) {
        // Runs on every account emission, so any reload overwrites text the user has typed but not
        // saved.
        binding.inputJobEditText.setText(account.getFunction(args.companyId))

        // The header is filled only when the account has a company with this id; otherwise it
        // stays as inflated.
        account.getCompany(args.companyId)?.let { company ->
            binding.entity.name.text = HtmlUtils.fromHtml(company.name)
            binding.entity.subTitle.text = company.addressLine
            Profile.loadLogo(
                requireContext(),
                company,
                binding.entity.companyLogo,
                Profile.Size.MEDIUM
            )
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        (activity as AppCompatActivity?)?.invalidateOptionsMenu()

        if (isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    private fun onSaveClicked() {
        // The title must be non-empty and at most 50 characters, so a 51-character title fails and
        // nothing is sent.
        val formValidator = form {
            inputLayout(binding.inputJob) {
                isNotEmpty().description(R.string.error_required_field)
                length().atMost(50).description(R.string.error_invalid_length)
            }
        }.validate()

        if (formValidator.success()) {
            // Each valid click starts a new request and a new observer tied to the view lifecycle.
            viewModel.updateAccount(buildFunctionsPayload(), null)
                .observe(viewLifecycleOwner) { resource ->
                    onSaveResult(resource)
                }
        }
    }

    private fun onSaveResult(resource: Resource<Unit>) {
        // Only SUCCESS gives feedback; any other status is ignored here.
        if (resource.status == Resource.Status.SUCCESS) {
            Snackbar.make(
                binding.root,
                R.string.snackbar_saving_success,
                Snackbar.LENGTH_SHORT
            ).show()

            analytics.logEvent("save_user_profile", null)
        }
    }
}
