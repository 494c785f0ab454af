/*
 * Shows one request-form submission: header details, a row of approval-step indicators, question
 * and answer rows, workflow transition buttons and a reply thread, plus cancel and edit menu
 * actions. Data comes from LiveData on RequestSubmissionViewModel (submission, permissions,
 * transitions, cancelTransition), and the observers registered in onViewCreated rebuild the
 * matching views on every emission. onRefresh asks the view model to reload and drives the swipe
 * indicator. The shared-element enter transition is postponed in onCreate and started once a
 * submission arrives or a refresh fails. Results of a status change come back through this
 * destination's back-stack saved state, and saved edits come back through the graph-scoped
 * createViewModel.
 */
package com.ixretec.ixretec.ui.forms

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.TurnoverReportTableRowBinding
import app.binding.ViewSubmissionBinding
import app.binding.TransitionButtonBinding
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ApprovalStepStatus
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.WorkflowStatus
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.forms.create.RequestSubmissionViewModel2
import com.ixretec.ixretec.ui.messages.ReplyListener
import com.ixretec.ixretec.ui.messages.ReplyPagedAdapter
import com.ixretec.ixretec.ui.survey.SurveyAnswerRenderer
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.dpToPx
import com.ixretec.ixretec.util.fromHtml
import com.ixretec.ixretec.util.getColorFromAttr
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import dates.DateFormats
import javax.inject.Inject
import navigation.NavController
import ui.replies.ReplyViewHandler

/**
 * The base class receives the layout id and the binding type, and this class supplies the binding
 * and the swipe layout through the overrides below.
 */
class ViewRequestSubmissionFragment :
    HiltViewRequestSubmissionFragmentBase<ViewSubmissionBinding>(R.layout.requests_fragment_view_submission) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var navigationController: NavController

    private val args: ViewRequestSubmissionFragmentArgs by navArgs()

    /**
     * Scoped to the nav_forms graph, so other fragments in that graph share it; here its query is
     * updated and checked for a value.
     */
    private val requestFormsViewModel: RequestFormsViewModel by navGraphViewModels(R.id.nav_forms)

    /**
     * Scoped to this fragment, so each opened submission gets its own instance holding the
     * submission, permissions, transitions and cancel transition.
     */
    private val requestSubmissionViewModel: RequestSubmissionViewModel by viewModels()

    /**
     * Shared with the create/edit screen through the nav_forms graph, so a save made there is seen
     * by the observer at the end of onViewCreated.
     */
    private val createViewModel: RequestSubmissionViewModel2
        by navGraphViewModels(R.id.nav_forms)

    /**
     * Created in onCreate rather than per view, so the same adapter survives view recreation and
     * is handed to ReplyViewHandler each time.
     */
    private lateinit var replyAdapter: ReplyPagedAdapter

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ViewSubmissionBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter animation until content exists; each path that must release it calls
        // startPostponedEnterTransition (first non-null submission, or a refresh error), otherwise
        // the screen would keep waiting.
        postponeEnterTransition()

        // The container transform is drawn in the nav host view, with no scrim and the theme's
        // colorSurface as its container color.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(
                requireContext().getColorFromAttr(
                    R.attr.colorSurface,
                )
            )
        }

        // Needed so the menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true)
        replyAdapter = ReplyPagedAdapter(
            object : ReplyListener {
                override fun onAccountClick(account: Account) {
                    navigationController.navigateToAccount(account)
                }

                override fun onCompanyClick(company: Company) {
                    navigationController.navigateToCompany(company)
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_request_submission, menu)
    }

    /**
     * Both actions read the loaded submission with !!, so they rely on the submission having been
     * fetched before the menu is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_submission_cancel) {
            val navController = findNavController()
            // The cancel transition goes to the same confirmation destination as the transition
            // buttons, paired with the submission id.
            val cancelTransition = requestSubmissionViewModel.cancelTransition.value!!

            navController.navigate(
                RequestSubmissionViewFragmentDirections.actionToConfirmWorkflowStatus(
                    cancelTransition,
                    requestSubmissionViewModel.submission.value!!.id,
                )
            )
            return true
        }

        if (item.itemId == R.id.menu_submission_edit) {
            // The report table is shared under "form_<formId>", the same name set on it when a
            // submission is bound, e.g. form id 7 gives "form_7".
            val extras = FragmentNavigatorExtras(
                binding.reportTable to "form_${requestSubmissionViewModel.submission.value?.requestForm?.id}"
            )

            val navController = findNavController()
            // Passes the form id as the required argument and the existing submission id through
            // withSubmissionId, so the create screen is opened for this submission.
            val directions = RequestSubmissionViewFragmentDirections.actionToCreateSubmission(
                requestSubmissionViewModel.submission.value!!.requestForm.id
            )
                .withSubmissionId(requestSubmissionViewModel.submission.value!!.id)

            navController.navigate(directions, extras)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-run whenever invalidateOptionsMenu is called from the permissions and cancelTransition
     * observers; visibility and enabled state are always set together.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val cancelItem = menu.findItem(R.id.menu_submission_cancel)
        val editItem = menu.findItem(R.id.menu_submission_edit)

        // Cancel needs both the cancel permission and a non-null cancel transition; null
        // permissions count as missing, so the item is hidden until they load.
        if (requestSubmissionViewModel.permissions.value
                ?.contains("request_forms.submission.status.cancel") == true &&
            requestSubmissionViewModel.cancelTransition.value != null
        ) {
            cancelItem.isVisible = true
            cancelItem.isEnabled = true
        } else {
            cancelItem.isVisible = false
            cancelItem.isEnabled = false
        }

        // Edit depends only on the edit permission string, not on any transition.
        if (requestSubmissionViewModel.permissions.value
                ?.contains("request_forms.submission.edit") == true
        ) {
            editItem.isVisible = true
            editItem.isEnabled = true
        } else {
            editItem.isVisible = false
            editItem.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation controller gets the activity here, before any account or company click
        // from the reply list can use it.
        navigationController.setActivity(activity as AppCompatActivity?)
        val inflater = LayoutInflater.from(requireContext())

        val replyListTitle = binding.replyListWrapper.replyListTitle
        replyListTitle.show()

        // Transition name is keyed by the submission id, e.g. id 42 gives "submission42".
        ViewCompat.setTransitionName(binding.swipeRefreshLayout, "submission${args.submissionId}")

        // An active observer keeps this LiveData active so its value can be read further down when
        // deciding whether to refresh.
        requestFormsViewModel.formsQueryLiveData.observe(viewLifecycleOwner) {
            // The emitted value is not used here
        }

        // Captured by the submission observer and reassigned on each non-null submission, so it
        // only reflects the latest emission.
        var noService = false
        requestSubmissionViewModel.submission.observe(viewLifecycleOwner) { submission ->
            if (submission != null) {
                // The first non-null submission releases the enter transition postponed in
                // onCreate.
                startPostponedEnterTransition()
                ViewCompat.setTransitionName(binding.reportTable, "form_${submission.requestForm.id}")

                binding.formName.text = submission.requestForm.name.fromHtml()
                binding.submissionNumber.text = submission.submissionPrefixNumber
                binding.createdAt.text =
                    DateFormats.formatter("dd-MM-yyyy HH:mm").format(submission.createdAt)
                binding.createdBy.text = TextUtils.concat(
                    submission.account.name.fromHtml(),
                    " | ",
                    submission.company.name.fromHtml(),
                )

                binding.statusRow.show()
                ApprovalStatusHelper.bindStatus(binding.status, submission.status)
                // A null approval flow hides the indicator row and skips attaching the click
                // listener that opens the approval status sheet.
                if (submission.approvalFlow == null) {
                    binding.approvalFlow.hide()
                } else {
                    // The observer runs on every emission, so old indicators are cleared first;
                    // without this the row would grow with each update.
                    binding.approvalFlow.removeAllViews()

                    submission.approvalFlow.forEach {
                        val views = ImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                marginStart = dpToPx(context, 8f)
                            }
                            background =
                                ContextCompat.getDrawable(context, R.drawable.turnover_status)
                            // Each step maps to two view flags the background reacts to: APPROVED
                            // is enabled and selected, partially approved is selected only,
                            // PENDING is neither, DECLINED is enabled only. APPROVED is tested
                            // before the partial flag, so an approved step never shows as partial.
                            if (it.status == ApprovalStepStatus.APPROVED) {
                                isEnabled = true
                                isSelected = true
                            } else if (it.isPartiallyApproved) {
                                isEnabled = false
                                isSelected = true
                            } else if (it.status == ApprovalStepStatus.PENDING) {
                                isEnabled = false
                                isSelected = false
                            } else if (it.status == ApprovalStepStatus.DECLINED) {
                                isEnabled = true
                                isSelected = false
                            }
                        }

                        binding.approvalFlow.addView(views)
                    }
                    binding.status.isClickable = true
                    binding.statusWrapper.setOnClickListener {
                        findNavController().navigate(
                            RequestSubmissionViewFragmentDirections.actionToApprovalStatusBottomSheet(
                                submission.id
                            )
                        )
                    }
                }

                // Only rows tagged "turnover_question_row" are removed, so other children of the
                // table stay while previous question rows are replaced.
                binding.reportTable.findViewsByTag("turnover_question_row")
                    .forEach { binding.reportTable.removeView(it) }

                // A null question list adds no rows; a question with no matching answer shows just
                // its label, and if several answers share a question id only the first is
                // rendered.
                submission.requestForm.questions?.forEach { question ->
                    val itemBinding = TurnoverReportTableRowBinding.inflate(inflater)

                    itemBinding.fieldLabel.text = question.question.fromHtml()

                    submission.submissionAnswers?.find { it.questionId == question.id }
                        ?.let { answer ->
                            SurveyAnswerRenderer.bindAnswer(
                                requireContext(),
                                question,
                                answer,
                                itemBinding.fieldValue
                            )
                        }

                    binding.reportTable.addView(itemBinding.root)
                }

                // Read before updateQuery is called, so it is true when the forms query had no
                // value before this submission's community and service were applied.
                noService = requestFormsViewModel.formsQueryLiveData.value == null
                requestFormsViewModel.updateQuery(
                    submission.communityId,
                    submission.serviceId,
                )
            }

            // A null submission (nothing loaded yet) or a missing forms query value triggers a
            // reload through onRefresh.
            if (submission == null || noService) {
                onRefresh()
            }
        }

        // A change in permissions only forces the menu to be rebuilt, which re-evaluates cancel
        // and edit visibility.
        requestSubmissionViewModel.permissions.observe(viewLifecycleOwner) { permissions ->
            (activity as AppCompatActivity?)?.invalidateOptionsMenu()
        }

        requestSubmissionViewModel.transitions.observe(viewLifecycleOwner) { transitions ->
            if (transitions.isEmpty()) {
                binding.changeStatusWrapper.hide()
            } else {
                binding.changeStatusWrapper.show()

                // Only views tagged "transition_button" are removed; the list is copied first so
                // the children are not changed while being iterated.
                binding.transitionButtons.children
                    .filter { it.tag == "transition_button" }
                    .toList()
                    .forEach { binding.transitionButtons.removeView(it) }

                // The Flow helper places views by id, so each new button gets a generated id and
                // the full list replaces referencedIds, leaving out the removed buttons.
                val allIds = mutableListOf<Int>()
                transitions.forEach { transition ->
                    val statusButton = TransitionButtonBinding.inflate(
                        inflater,
                        binding.transitionButtons,
                        false
                    )

                    statusButton.root.text = transition.label
                    // The click captures its own transition, while the submission id is read from
                    // the view model at click time.
                    statusButton.root.setOnClickListener {
                        val navController = findNavController()
                        navController.navigate(
                            RequestSubmissionViewFragmentDirections.actionToConfirmWorkflowStatus(
                                transition,
                                requestSubmissionViewModel.submission.value!!.id
                            )
                        )
                    }

                    val id = View.generateViewId()
                    statusButton.root.id = id

                    statusButton.root.tag = "transition_button"

                    binding.transitionButtons.addView(statusButton.root)
                    allIds.add(id)
                }

                binding.transitionButtonsFlow.referencedIds = allIds.toIntArray()
                binding.transitionButtonsFlow.invalidate()
            }
        }

        requestSubmissionViewModel.cancelTransition.observe(viewLifecycleOwner) { cancelTransition ->
            (activity as AppCompatActivity?)?.invalidateOptionsMenu()
        }

        ReplyViewHandler(
            requestSubmissionViewModel,
            viewLifecycleOwner,
            replyAdapter,
            binding.replyListWrapper,
            binding.replyBoxWrapper,
            binding.scrollView,
        ) {
            analytics.logEvent(
                "submission_reply",
                bundleOf("item_id" to args.submissionId)
            )
        }

        // This destination's back-stack entry; results stored in its savedStateHandle under
        // "status_success" and "status" are checked each time the entry resumes.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.requestSubmissionViewFragment)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                navBackStackEntry.savedStateHandle.contains("status_success")
            ) {
                val statusSuccess =
                    navBackStackEntry.savedStateHandle.get<Boolean>("status_success")

                // A missing or false value does nothing; on success the flag is removed so the
                // snackbar is not shown again on the next resume, and the reply list is refreshed.
                if (statusSuccess ?: false) {
                    replyAdapter.refresh()
                    navBackStackEntry.savedStateHandle.remove<Boolean>("status_success")
                    val status = navBackStackEntry.savedStateHandle.get<WorkflowStatus>("status")
                    Snackbar.make(
                        binding.transitionButtons,
                        getString(R.string.snackbar_changed_issue_status, status?.let { ApprovalStatusHelper.label(requireContext(), it) }),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        navBackStackEntry.getLifecycle().addObserver(observer)
        // The entry's lifecycle outlives this view, so the observer is removed when the view is
        // destroyed; otherwise each recreated view would add another one.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.getLifecycle().removeObserver(observer)
                }
            }
        )

        // Any emission from the shared create view model is treated as a saved edit: it shows the
        // saved-changes snackbar and reloads the replies.
        createViewModel.submission.observe(viewLifecycleOwner) {
            Snackbar.make(
                binding.root,
                R.string.saved_changes,
                Snackbar.LENGTH_SHORT
            ).show()
            replyAdapter.refresh()
        }
    }

    /**
     * The reload waits until the view is started; each call observes the LiveData returned by
     * refreshSubmission, shows the spinner only while LOADING, and on ERROR releases the postponed
     * transition and shows the error through the base class.
     */
    override fun onRefresh() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requestSubmissionViewModel.refreshSubmission(args.submissionId)
                .observe(viewLifecycleOwner) { resource ->
                    getRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING

                    if (resource.status == Resource.Status.ERROR) {
                        startPostponedEnterTransition()
                        showResourceError(resource)
                    }
                }
        }
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
