/*
 * Forms the first step of writing an issue: it lets the user pick a category, shows reporting
 * policies and displays the active company. Touching the category input opens
 * IssueCategoriesFragment as a dialog. Its callbacks write the chosen name into the validated
 * categorySelect field and push the category and the list into the shared PeldaRelViewModel. Two
 * observers on that view model fill the company card and the service's reporting note. Dismissing
 * the service policy dialog sets viewModel.policyAccepted, which keeps the dialog from reappearing
 * while the view model lives. The view getters look up views on every access through requireView,
 * so they only work while the fragment has a view.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.peldarel.BaseFormFragment
import butterknife.BindView
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueReportingConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.profile.CompanyActivity
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import issues.ui.IssueCategoriesFragment
import com.ixretec.ixretec.view.ExpandableTextView

class CategorySelectFragment : BaseFormFragment<PeldaRelViewModel>() {

    @NotEmpty(messageResId = R.string.error_required_field)
    @BindView(R.id.select_category)
    lateinit var categorySelect: TextInputLayout

    // The views of issue_write_step_category
    private val categoryInput get() = requireView().findViewById<View>(R.id.categoryInput)
    private val categoryNote get() = requireView().findViewById<TextView>(R.id.categoryNote)
    private val noteReportIssue get() = requireView().findViewById<ExpandableTextView>(R.id.noteReportIssue)
    private val companyName get() = requireView().findViewById<TextView>(R.id.companyName)
    private val companyAddress get() = requireView().findViewById<TextView>(R.id.companyAddress)
    private val company_logo get() = requireView().findViewById<ImageView>(R.id.company_logo)
    private val companyLayout get() = requireView().findViewById<View>(R.id.companyLayout)

    override val titleRes = R.string.report_issue

    override val viewModelClass = PeldaRelViewModel::class.java

    override fun onStepShown() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.issue_write_step_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker opens on ACTION_DOWN, the first touch, rather than on a click, and each new
        // down event creates and shows a fresh picker instance.
        categoryInput.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val fragment = IssueCategoriesFragment.newInstance(false)
                fragment.listener = object : IssueCategoriesFragment.Listener {
                    override fun onCategorySelected(category: IssueCategory) {
                        // editText!! requires the TextInputLayout to wrap an EditText, and the
                        // text set here is what the @NotEmpty rule checks.
                        categorySelect.editText!!.setText(category.name)
                        fragment.dismiss()
                        // A non-null category note is shown twice: as a line with a bold prefix
                        // under the field, and in a dialog. Unlike the service policy dialog, this
                        // one never changes policyAccepted.
                        val policy = category.note
                        if (policy != null) {
                            val fullHtml = HtmlUtils.toHtml(
                                "<b>" + getString(R.string.note) + "</b>: " + policy
                            )
                            val span = HtmlUtils.fromHtml(fullHtml)
                            categoryNote.text = span
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(HtmlUtils.fromHtml(HtmlUtils.toHtml(policy)))
                                .setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> onPolicyOk(dialog, which) }
                                .setOnDismissListener { }
                                .show()
                        }
                        // Clears text left from an earlier category, so a category whose note is
                        // null or blank shows no stale note.
                        if (category.note.isNullOrBlank()) {
                            categoryNote.text = ""
                        }
                        // Set after the UI updates; this value also feeds the view model's
                        // privacyWarning and is read by submitIssue.
                        viewModel.category.value = category
                    }
                }
                // The list the picker reports on each selection change is kept in
                // viewModel.categories, separate from the single chosen category.
                fragment.selectionListener = object : IssueCategoriesFragment.SelectionListener {
                    override fun onSelectionChanged(categories: List<IssueCategory>) {
                        viewModel.categories.value = categories
                    }
                }
                fragment.show(childFragmentManager, "pick_category_dialog_fragment")
            }
            // Passes the event on so the view's normal touch handling still runs; if v is null,
            // the event is treated as consumed.
            v?.onTouchEvent(event) ?: true
        }
        // Only expanding the note is logged; collapsing it sends no analytics event.
        noteReportIssue.onExpandedListener = { expanded: Boolean ->
            if (expanded) {
                analytics.logEvent("report_issue_expand_policy", null)
            }
        }
        // Null emissions are ignored, so the card keeps what it last showed. The click listener is
        // replaced for each non-null company, so it always opens CompanyActivity with the latest
        // company id.
        viewModel.company.observe(viewLifecycleOwner) { company: FullCompany? ->
            if (company != null) {
                companyName.text = HtmlUtils.toHtml(company.name)
                companyAddress.text = HtmlUtils.toHtml(company.addressLine)
                Profile.load(
                    requireContext(),
                    company,
                    company_logo,
                    Profile.Size.MEDIUM
                )
                companyLayout.setOnClickListener { v: View ->
                    val intent = Intent(
                        requireContext(),
                        CompanyActivity::class.java
                    )
                    intent.putExtra("activeCompanyID", company.id)
                    startActivity(intent)
                }
            }
        }
        viewModel.service.observe(viewLifecycleOwner) { resource: Resource<Service>? ->
            if (resource != null) {
                val service = resource.data
                if (service != null) {
                    // The cast requires the issue-reporting service's config to be an
                    // IssueReportingConfig; any other type throws ClassCastException here.
                    val reportingConfig = service.config as IssueReportingConfig
                    val note = reportingConfig.noteReportIssue
                    // A null note goes to fromHtml without conversion. The result both fills the
                    // expandable text and decides whether the policy dialog is needed.
                    val policy = HtmlUtils.fromHtml(if (note == null) null else HtmlUtils.toHtml(note))
                    noteReportIssue.setText(policy)
                    // The policy dialog is shown until it has been dismissed once
                    if (!policy.isBlank() && !viewModel.policyAccepted) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(policy)
                            .setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> onPolicyOk(dialog, which) }
                            .setOnDismissListener { dialog: DialogInterface? -> onPolicyDismissed(dialog) }
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Any dismissal, including after OK, counts as acceptance. Because the flag lives in the view
     * model, the dialog stays hidden after the view is recreated while that view model lives.
     */
    private fun onPolicyDismissed(dialog: DialogInterface?) {
        viewModel.policyAccepted = true
    }

    /**
     * OK needs no action of its own; the dialog's dismissal after the button press is what records
     * acceptance.
     */
    private fun onPolicyOk(dialog: DialogInterface?, which: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onValidationSucceeded() {}

    companion object {

        fun newInstance(): CategorySelectFragment {
            return CategorySelectFragment()
        }
    }

}
