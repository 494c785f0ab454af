/*
 * Runs one survey, tied to a message id, as a swipeable pager of question slides, then validates
 * the answers, uploads any files and submits. SurveySubmitViewModel drives most of it. Its
 * question list feeds the adapter, its slide stepper sets the navigation buttons, and its question
 * resource switches between the pager and the "done" slide. The submit path runs
 * validateAndAdvance, then onValidationSucceeded, then formHandler.uploadFiles, and that upload's
 * onComplete calls submitSurvey. The analytics and nav fields must be assigned before
 * onViewCreated and onResume run, because both read them.
 */
package com.ixretec.ixretec.ui.survey

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.uploader.UploaderViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import form.FormQuestion
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter
import app.binding.SurveySlidesBinding
import navigation.NavController

class SurveyFragment : SurveyFragmentBase() {

    companion object {
        /**
         * Stores the message under "msgId", which onViewCreated reads with a non-null assertion,
         * so a fragment built without this argument throws when its view is created.
         */
        fun newInstance(message: String): SurveyFragment {
            val fragment = SurveyFragment()
            val args = Bundle()
            args.putString("msgId", message)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(SurveySlidesBinding::bind)

    private val submitViewModel by viewModels<SurveySubmitViewModel>()
    private val uploaderViewModel by viewModels<UploaderViewModel>()

    private lateinit var formHandler: SurveyAnswerHandler
    /**
     * Mirrors the latest companyId value; onValidationSucceeded asserts it is non-null, so
     * submitting before companyId has emitted a value throws.
     */
    private var selectedAnswer: String? = null
    private lateinit var messageID: String
    lateinit var analytics: FirebaseAnalytics

    lateinit var adapter: SurveyQuestionAdapter

    lateinit var nav: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both objects need childFragmentManager and a context, so they are built here. The
        // adapter receives the same handler instance that later uploads the files.
        formHandler = SurveyAnswerHandler(submitViewModel, childFragmentManager)
        adapter = SurveyQuestionAdapter(this.requireContext(), childFragmentManager, formHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_survey_answer, container, false)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "survey")
        )
        // persistedPosition lives in the view model, which outlives view recreation, so each
        // resume jumps the pager back to the last selected page without animating.
        binding.surveySlides.setCurrentItem(submitViewModel.persistedPosition.value, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nav.setActivity(requireActivity() as androidx.appcompat.app.AppCompatActivity)
        (activity as androidx.appcompat.app.AppCompatActivity).setSupportActionBar(binding.toolbar.toolbar)
        (activity as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(
                R.drawable.sc_x
        );
        (activity as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.title = ""

        // The callback is enabled from the start and registered with viewLifecycleOwner, so it is
        // removed with the view; every back press goes through confirmLeave instead of popping
        // directly.
        val callback = object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmLeave()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        binding.leftNav.setOnClickListener(this::onPreviousClick)
        binding.rightNav.setOnClickListener(this::onNextClick)
        binding.surveySubmit.setOnClickListener(this::onSubmitClick)

        binding.surveyDoneResultsBtn.setOnClickListener(this::onResultsClick)

        binding.surveySlides.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips writing a position the view model already holds, for example when onResume
                // restores the page and the pager reports the same index back.
                if (submitViewModel.persistedPosition.value == position) return
                submitViewModel.persistedPosition.value = position
            }
        })

        messageID = requireArguments().getString("msgId")!!

        binding.surveySlides.adapter = adapter
        // Keeps up to 100 pages on each side alive, so question pages keep their views while the
        // user swipes away and back.
        binding.surveySlides.offscreenPageLimit = 100
        submitViewModel.setMessageId(messageID)
        // Collects the slide flow only while the view lifecycle allows, and stops it with the
        // view's coroutine scope.
        submitViewModel.slide.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner, this::onSlideChanged)
        submitViewModel.companyId.observe(viewLifecycleOwner, this::onAnswerChanged)
        submitViewModel.question.observe(viewLifecycleOwner, object : ResourceObserver<Resource<Question>>() {
            override fun onSuccess(resource: Resource<Question>) {
                binding.progressBar.hide()
            }
            override fun onError(resource: Resource<Question>) {
                binding.progressBar.hide()
            }
            override fun onLoading(resource: Resource<Question>) {
                binding.progressBar.show()
            }
            // Cases: with no survey, the results button and indicator are hidden and the pager is
            // shown. An unfinished survey shows the indicator and pager. A completed survey swaps
            // the pager for the done slide, hides the indicator, and shows the results button only
            // when resultsPublic is set.
            override fun onMessage(resource: Resource<Question>) {
                super.onMessage(resource)
                val q = resource.data
                val survey = q?.survey
                if (survey != null && survey.resultsPublic) {
                    binding.surveyDoneResultsBtn.show()
                } else {
                    binding.surveyDoneResultsBtn.hide()
                }
                if (survey == null) {
                    binding.surveyQuestionIndicator.hide()
                } else if (!survey.hasCompleted) {
                    binding.surveyQuestionIndicator.show()
                }
                if (survey != null && survey.hasCompleted) {
                    binding.surveySlides.hide()
                    binding.surveyDoneSlide.show()
                    binding.surveyQuestionIndicator.hide()
                } else {
                    binding.surveySlides.show()
                    binding.surveyDoneSlide.hide()
                }
            }
        })
        submitViewModel.formQuestionList.observe(viewLifecycleOwner, this::onItemsChanged)
        submitViewModel.privateResultsWarning.observe(viewLifecycleOwner, this::onFlagChanged)

    }

    // Keeps the opt-in value observed while the view is alive; nothing to do on change
    private fun onFlagChanged(flag: Boolean?) {
    }

    /**
     * Positive-button handler of the leave dialog: it clears uploadInProgress and then finishes
     * the host activity.
     */
    private fun onLeaveConfirmed(di: DialogInterface, i: Int) {
        submitViewModel.uploadInProgress = false
        activity?.finish()
    }

    /**
     * Asks for confirmation only while uploadInProgress is set; otherwise it finishes at once. The
     * dialog's Back button has no listener, so it just dismisses and the user stays on the survey.
     */
    fun confirmLeave() {
        if (submitViewModel.uploadInProgress) {
            MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.go_back_confirm_changes_survey)
                    .setPositiveButton(R.string.ok, this::onLeaveConfirmed)
                    .setNegativeButton(R.string.back, null)
                    .show()
        } else {
            activity?.finish()
        }
    }

    fun validateAndAdvance() {

        // On a valid form this hands off to the upload path and returns early. Otherwise it finds
        // the first question carrying an error: with errors at indexes 1 and 3 the pager animates
        // to index 1. If no question has an error set, the index is -1 and the page stays put.
        val firstErrorIndex = if (submitViewModel.validateForm()) {
            onValidationSucceeded()
            return
        } else submitViewModel.formQuestions.value.indexOfFirst { it.error != null }

        if (firstErrorIndex != -1) binding.surveySlides.setCurrentItem(firstErrorIndex, true)

    }

    fun viewResults() {
        analytics.logEvent("view_survey_results", bundleOf("origin" to "end_of_survey"))
        nav.navigateToMessageAnswers(messageID)
    }


    /**
     * Observes the submit result. Loading hides the slides and navigation behind the progress bar,
     * an error restores them and shows a toast, and success hides the navigation and clears
     * uploadInProgress so that leaving no longer asks for confirmation.
     */
    fun submitSurvey() {
        analytics.logEvent("submit_survey", null)
        submitViewModel.submitSurvey().observe(viewLifecycleOwner, object : ResourceObserver<Resource<*>>(){

            override fun onError(resource: Resource<*>) {
                binding.progressBar.hide()
                binding.surveySlides.show()
                binding.surveySliderNavigation.show()
                Toast.makeText(context,R.string.snackbar_server_error, Toast.LENGTH_SHORT).show()
            }

            override fun onLoading(resource: Resource<*>) {
                binding.surveySlides.hide()
                binding.surveySliderNavigation.hide()
                binding.progressBar.show()
            }

            override fun onSuccess(resource: Resource<*>) {
                binding.surveySliderNavigation.hide()
                submitViewModel.uploadInProgress = false
            }

        })
    }

    private fun onPreviousClick(v: View) {
        // The page change is posted to the pager's message queue and runs 100 ms after the click
        // returns.
        binding.surveySlides.postDelayed({
            goToPreviousSlide()
        }, 100)
    }

    private fun goToPreviousSlide() {
        // There is no bounds check here; onSlideChanged makes leftNav invisible on the first slide
        // and hides rightNav on the last.
        binding.surveySlides.setCurrentItem(binding.surveySlides.currentItem - 1, true)
    }

    private fun onNextClick(v: View) {
        binding.surveySlides.postDelayed({
            goToNextSlide()
        }, 100)
    }

    private fun goToNextSlide() {
        binding.surveySlides.setCurrentItem(binding.surveySlides.currentItem + 1, true)
    }

    private fun onSubmitClick(v: View) {
        validateAndAdvance()
    }

    private fun onResultsClick(v: View) {
        viewResults()
    }

    private fun onSlideChanged(pos: SurveySubmitViewModel.FormStepper) {
        // current is zero-based and total is a count, so with 5 questions and current 4 the
        // indicator receives 5 and 5. On that last slide, submit replaces next, and the privacy
        // notice shows only if privateResultsWarning is true.
        binding.surveyQuestionIndicator.text = getString(R.string.survey_question_indicator, pos.current + 1, pos.total)
        if (pos.current == pos.total - 1) {
            binding.rightNav.visibility = View.GONE
            binding.surveySubmit.visibility = View.VISIBLE
            // The flag is read only when the slide changes; onFlagChanged does nothing, so a flag
            // change while already on the last slide appears at the next slide emission.
            val oob = submitViewModel.privateResultsWarning.value == true
            if (oob) {
                binding.noticePrivacy.show()
            } else {
                binding.noticePrivacy.hide()
            }
        } else {
            binding.rightNav.visibility = View.VISIBLE
            binding.surveySubmit.visibility = View.GONE
            binding.noticePrivacy.hide()
        }
        if (pos.current == 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift on
            // the first slide.
            binding.leftNav.visibility = View.INVISIBLE
        } else {
            binding.leftNav.visibility = View.VISIBLE
        }
    }

    private fun onAnswerChanged(answer: String?) {
        selectedAnswer = answer
    }

    private fun onItemsChanged(items: List<FormQuestion>) {
        // Each emitted list is passed whole to the adapter.
        adapter.setItems(items)
    }

    private fun onValidationSucceeded() {
        // Uploads the form's files under the selected answer. Loading and error mirror the submit
        // observer's UI handling, and only onComplete moves on to submitSurvey, so the survey is
        // never submitted after a failed upload.
        formHandler.uploadFiles(
                viewLifecycleOwner,
                uploaderViewModel,
                binding.progressBar,
                selectedAnswer!!,
                object : SurveyAnswerHandler.UploadListener {
                    override fun onError() {
                        binding.progressBar.hide()
                        binding.surveySlides.show();
                        binding.surveySliderNavigation.show()
                        Toast.makeText(context, R.string.snackbar_upload_error, Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete() {
                        submitSurvey()
                    }

                    override fun onLoading() {
                        binding.surveySlides.hide();
                        binding.surveySliderNavigation.hide()
                        binding.progressBar.show()
                    }
                })
    }

}
