/*
 * Shows and collects the issue reporter's contact details (first name, last name, phone and a
 * profile photo) as one step of a multi-step flow whose state lives in a shared PeldaRelViewModel.
 * When the view is created, a child FilePickerFragment is attached or reused, and LiveData
 * observers fill the fields, the picker and a summary line from the view model's account,
 * categories and location. After the form passes validation, each field is compared with the
 * loaded account. Only values that differ are copied back into the view model, and an analytics
 * event is logged when any of them changed.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.PeldaRelSummaryLine
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import app.peldarel.BaseStepFragment
import com.ixretec.ixretec.ui.uploader.AttachmentItem

class UpdateProfileStepFragment() : BaseStepFragment<PeldaRelViewModel>() {

    /**
     * Saripaar checks these annotated layouts, and an empty field shows the required-field error.
     */
    @BindView(R.id.first_name) @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var issueReporterFirstName: TextInputLayout

    @BindView(R.id.last_name) @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var issueReporterLastName: TextInputLayout

    lateinit var filePicker: FilePickerFragment
    override val titleResId: Int
        get() = R.string.issue_contact_information

    override val viewModelClass: Class<PeldaRelViewModel>
        get() = PeldaRelViewModel::class.java

    override fun onStepReset() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.issue_write_step_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the child fragment manager already holds the picker, so it is looked up
        // and reused rather than added a second time.
        if (childFragmentManager.findFragmentById(R.id.upload_profile_frame_layout) == null) {
            filePicker = FilePickerFragment.newInstance(
                FilePickerFragment.LayoutManager.GRID,
                FilePickerFragment.PickerOrientation.VERTICAL, true,
                false, R.string.upload_profile_photo, R.layout.uploaded_file_profile_item)

            childFragmentManager.beginTransaction().apply {
                add(R.id.upload_profile_frame_layout,
                    filePicker,
                    FilePickerFragment::class.java.simpleName)
                commit()
            }
        }else{
            filePicker= childFragmentManager.findFragmentById(R.id.upload_profile_frame_layout) as FilePickerFragment
        }
        // The observers are registered after filePicker is assigned because onAccountChanged calls
        // filePicker.setFiles.
        viewModel.account.observe(viewLifecycleOwner, this::onAccountChanged)
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            if (categories != null) {
                requireView().findViewById<PeldaRelSummaryLine>(R.id.issue_write_summary_line).categories = categories
            }
        }
        viewModel.locationName.observe(viewLifecycleOwner, this::onAddressChanged)
        viewModel.company.observe(viewLifecycleOwner, this::onCompanyChanged)
    }

    private fun onAccountChanged(account: Account?) {
        if (account != null) {

            requireView().findViewById<TextInputLayout>(R.id.first_name).editText!!.setText(
                HtmlUtils.unescape(account.firstName))
            requireView().findViewById<TextInputLayout>(R.id.last_name).editText!!.setText(
                HtmlUtils.unescape(account.lastName))
            // The phone field is only overwritten when the account has both a contact and a phone;
            // otherwise it keeps its current text.
            if(account.contact!=null&&account.contact!!.phone!=null)
            {
                requireView().findViewById<TextInputLayout>(R.id.phone).editText!!.setText(account.contact?.phone)
            }

            // The account image is shown as a single attachment in the picker.
            if(account.image!=null)
            {
                filePicker.setFiles(listOf(AttachmentItem.fromImage(account.image)))

            }
        }
    }

    override fun onValidationSucceeded() {
        val account = viewModel.account.value
        var userInfoChanged = false
        var firstNameInputText= requireView().findViewById<TextInputLayout>(R.id.first_name).editText!!.text.toString()
        // With a null account every field counts as changed, because any text differs from null.
        // For example, "Ann" != null stores "Ann" as firstName.
        if (firstNameInputText != account?.firstName) {
            viewModel.firstName = firstNameInputText
            userInfoChanged = true
        }
        var lastNameInputText= requireView().findViewById<TextInputLayout>(R.id.last_name).editText!!.text.toString()

        if (lastNameInputText != account?.lastName) {
            viewModel.lastName = lastNameInputText
            userInfoChanged = true
        }

        var phoneInputText= requireView().findViewById<TextInputLayout>(R.id.phone).editText!!.text.toString()
        // An empty phone field differs from a null phone, so "" is stored and counts as a change.
        if (phoneInputText != account?.contact?.phone) {
            viewModel.phone = phoneInputText
            userInfoChanged = true
        }
        val files =filePicker.getFiles()
        // If any picker item has no file, the first item in the list becomes the selected item and
        // the step counts as edited.
        if(files.any{it.file==null}){
            viewModel.selectedItem = filePicker.getFiles()[0]
            userInfoChanged = true
        }



        // The event is logged at most once per successful validation, however many fields changed.
        if (userInfoChanged) {
            analytics.logEvent("report_issue_edited_contact", null)
        }
    }

    private fun onAddressChanged(address: String?) {
        requireView().findViewById<PeldaRelSummaryLine>(R.id.issue_write_summary_line)
            .address = address
    }
    private fun onCompanyChanged(company: FullCompany?) {

    }
    companion object {

        fun create(): UpdateProfileStepFragment = UpdateProfileStepFragment()
    }
}
