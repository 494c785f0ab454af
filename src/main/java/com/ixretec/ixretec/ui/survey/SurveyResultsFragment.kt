/*
 * Shows a survey's results as the pages of a ViewPager2, with previous and next buttons and a
 * position indicator. The msgId argument goes to SurveyResultsViewModel. When the message arrives,
 * its survey goes to the adapter and its submissions are requested; each submissions map then goes
 * to the adapter as well. The adapter calls back here when an answer is chosen, which opens a
 * dialog of who gave it, and when a file is tapped, which downloads and opens it. ButterKnife
 * binds the views between onViewCreated and onDestroyView.
 */
package com.ixretec.ixretec.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.dao.BaseSurveyDao
import app.files.ResourceActionListener
import app.ui.view.hide
import app.ui.view.show
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Survey
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import files.FileDownloader
import files.FileOpenListener

/**
 * The results of a survey, a question a page: bar charts of the options chosen, the mean ratings, the open answers and
 * the files sent. A tap on a bar lists who chose that option.
 */
class SurveyResultsFragment : SurveyResultsFragmentBase(), SurveyResultsAdapter.AnswerSelectionListener, ResourceActionListener {
    lateinit var store: BaseSurveyDao
    lateinit var analytics: FirebaseAnalytics

    /**
     * Set by ButterKnife.bind in onViewCreated; reading these earlier throws.
     */
    lateinit var viewPager: ViewPager2
    lateinit var leftNav: Button
    lateinit var rightNav: Button
    lateinit var indicator: TextView
    lateinit var progressBar: ProgressBar
    lateinit var navigation: LinearLayout

    /**
     * Scoped to this fragment, so it outlives view recreation; setMessageId then sees the same id
     * and doesn't reload.
     */
    private val viewModel by viewModels<SurveyResultsViewModel>()
    private lateinit var adapter: SurveyResultsAdapter
    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_survey_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        adapter = SurveyResultsAdapter(requireContext(), this, this)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the indicator and arrows in step with swipes as well as with the arrow
            // buttons.
            override fun onPageSelected(position: Int) = onQuestionShown(position)
        })
        // Throws if the msgId argument is missing; newInstance sets it.
        viewModel.setMessageId(requireArguments().getString("msgId")!!)
        viewModel.question.observe(viewLifecycleOwner, object : ResourceObserver<Resource<Question>>() {
            override fun onMessage(resource: Resource<Question>) {
                // Throws if the resource carries no data. loadSubmissions ignores a message whose
                // id is already loaded, so repeated emissions don't reload the submissions.
                adapter.setSurvey(resource.data!!.survey)
                viewModel.loadSubmissions(resource.data)
                // Re-runs the page setup because setting the survey can change the page count.
                onQuestionShown(viewPager.currentItem)
            }

            override fun onSuccess(result: Resource<Question>) = progressBar.hide()

            override fun onLoading(result: Resource<Question>) = progressBar.show()

            override fun onError(result: Resource<Question>) {
                progressBar.hide()
                Toast.makeText(context, R.string.snackbar_server_error, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.submissions.observe(viewLifecycleOwner) { adapter.setSubmissions(it) }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, so returning to the screen counts again.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "survey_results"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Positions are zero-based and the indicator gets position + 1 and the count. With 3 pages,
     * position 0 hides the left arrow and position 2 hides the right one. With 0 pages, both are
     * hidden.
     */
    private fun onQuestionShown(position: Int) {
        val count = adapter.itemCount
        indicator.text = getString(R.string.survey_question_indicator, position + 1, count)
        leftNav.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        rightNav.visibility = if (position >= count - 1) View.INVISIBLE else View.VISIBLE
        adapter.invokeCallback(position)
    }

    fun onLeftClick() {
        viewPager.setCurrentItem(viewPager.currentItem - 1, true)
    }

    fun onRightClick() {
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }

    override fun onAnswerSelected(survey: Survey, answer: String?, profiles: ArrayList<ProfileListItem>) {
        // Each profile is shown as its title and subtitle joined by a comma, leaving out a null
        // part: title "A" with subtitle "B" gives "A, B", and a null subtitle gives just "A". The
        // items have no click listener.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(answer)
            .setItems(profiles.map { listOfNotNull(it.title, it.subtitle).joinToString(", ") }.toTypedArray(), null)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun onFileClicked(file: File) {
        // A new downloader is made per tap. On success the downloaded file is opened. On failure a
        // toast shows, unless the fragment has already lost its context.
        val downloader = FileDownloader(requireContext())
        downloader.download(file, object : FileOpenListener {
            override fun onSuccess(filePath: String) = downloader.openFile(filePath, file)

            override fun onError(e: Exception) {
                Toast.makeText(context ?: return, R.string.snackbar_server_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDirectoryClicked(dir: Directory) {
    }

    companion object {
        /**
         * Puts the message id under "msgId", the key onViewCreated reads.
         */
        fun newInstance(msgId: String) = SurveyResultsFragment().apply { arguments = bundleOf("msgId" to msgId) }
    }
}
