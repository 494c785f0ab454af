/*
 * Wires a paged reply list and a reply input box to a ReplyViewModel for as long as the given
 * lifecycle owner lives. All setup happens in the constructor: it attaches the adapter, streams
 * paging data into it, and observes the view model's state to toggle the disabled, empty,
 * profile-image and input-box views. A tap on submit passes through an optional confirmation
 * dialog before submitReply posts the text and shows loading, success or error in the box. On
 * success, submitReply stores the new reply's id in postedReplyId, and the adapter observer uses
 * that id to scroll to the bottom once and then clears it.
 */
package ui.replies

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReplyInputBinding
import app.binding.ReplyListBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.ReplyPagedAdapter
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReplyViewHandler(
        private val viewModel: ReplyViewModel,
        private val viewLifecycleOwner: LifecycleOwner,
        replyAdapter: ReplyPagedAdapter,
        private val replyListBinding: ReplyListBinding,
        private val replyBoxBinding: ReplyInputBinding,
        private val scrollView: NestedScrollView,
        private val onReplySave: (() -> Unit)? = null
) {

    init {
        replyListBinding.repliesRecyclerView.adapter = replyAdapter
        // With PREVENT_WHEN_EMPTY, the RecyclerView waits to restore its saved scroll position
        // until the asynchronously loaded pages have produced items.
        replyAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Load replies to recycler view
        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a newer PagingData cancels the submitData still suspended for
            // the previous one.
            viewModel.repliesFlow.collectLatest { pagingData ->
                replyAdapter.submitData(pagingData)
            }
        }

        // Observe for disabled state changes
        viewModel.areDisabled.observe(viewLifecycleOwner) {
            setDisabledState(it)
        }

        // Show no replies if needed
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            replyAdapter.loadStateFlow.collectLatest {
                // The empty label appears only when areDisabled is explicitly false, so it stays
                // hidden while areDisabled has no value yet.
                if (replyAdapter.itemCount < 1 && viewModel.areDisabled.value == false) {
                    replyListBinding.replyListEmpty.show()
                } else {
                    replyListBinding.replyListEmpty.hide()
                }
            }
        }

        // Observe user profile image changes
        viewModel.companyLiveData.observe(viewLifecycleOwner) {
            updateProfileImage(it)
        }

        // Observe is reply box should be visible
        viewModel.canReply.observe(viewLifecycleOwner) {
            updateReplyBoxVisibility(it)
        }

        // Observe for login status
        viewModel.showsReplyNotice.observe(viewLifecycleOwner) {}

        // Submit button listeners
        replyBoxBinding.submitButton.setOnClickListener {
            promptNoticeOrSend(it.context)
        }

        // Observe for reply submit results
        viewModel.postedReplyId.observe(viewLifecycleOwner) {

        }

        // Relies on postedReplyId being set on a successful post; only a one-item insertion while
        // an id is pending triggers the scroll.
        replyAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (itemCount == 1 && viewModel.postedReplyId.value != null) {
                    // Posting defers the scroll until after the inserted row is laid out, so
                    // fullScroll reaches the new bottom.
                    scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
                    // Clearing the id makes later single-item insertions, such as paging loads,
                    // leave the scroll position alone.
                    viewModel.postedReplyId.value = null
                }
            }
        })
    }

    // Hide or show disabled view
    private fun setDisabledState(areDisabled: Boolean) {
        if (areDisabled) {
            replyListBinding.replyListDisabled.show()
            // A disabled list never shows the empty label, even if the load-state collector showed
            // it earlier.
            replyListBinding.replyListEmpty.hide()
        } else {
            replyListBinding.replyListDisabled.hide()
        }
    }

    private fun updateProfileImage(company: Company?) {
        if (company != null) {
            replyBoxBinding.profileImage.show()
            Profile.loadImage(replyBoxBinding.root.context, company, replyBoxBinding.profileImage, Profile.Size.SMALL)
        } else {
            replyBoxBinding.profileImage.hide()
        }
    }

    private fun updateReplyBoxVisibility(canReply: Boolean) {
        if (canReply) {
            replyBoxBinding.root.show()
        } else {
            replyBoxBinding.root.hide()
        }
    }

    /**
     * The dialog appears only when showsReplyNotice is true; a null or false value sends at once.
     */
    private fun promptNoticeOrSend(context: Context) {
        // Ask for confirmation before sending
        if (viewModel.showsReplyNotice.value == true) {
            MaterialAlertDialogBuilder(context)
                    .setMessage(viewModel.replyNoticeRes)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        submitReply()
                    }
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        } else {
            submitReply()
        }
    }

    private fun submitReply() {
        // Hide keyboard
        val imm = replyBoxBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before the empty-text check, so it closes even when nothing is
        // sent.
        imm.hideSoftInputFromWindow(replyBoxBinding.root.windowToken, 0)

        // Submit reply
        val reply = replyBoxBinding.replyInput.text.toString()
        // Only the exact empty string is skipped; whitespace-only text is still posted.
        if (reply != "") {
            // Every send registers a new observer on the LiveData that postReply returns for that
            // send.
            viewModel.postReply(reply).observe(viewLifecycleOwner) { reply ->
                if (reply.status == Resource.Status.SUCCESS) {
                    replyBoxBinding.replyInput.setText("")
                    replyBoxBinding.replyInput.clearFocus()
                    Snackbar.make(replyBoxBinding.root, R.string.reply_posted, Snackbar.LENGTH_SHORT).show()
                    // Setting the id arms the adapter observer's scroll-to-bottom for the reply's
                    // insertion.
                    viewModel.postedReplyId.value = reply.data!!.id
                }
                if (reply.status == Resource.Status.ERROR) {
                    Snackbar.make(replyBoxBinding.root, R.string.error_network, Snackbar.LENGTH_SHORT).show()
                }
                // While LOADING, the submit button is hidden and the progress bar shown; SUCCESS
                // and ERROR both restore the button.
                if (reply.status == Resource.Status.LOADING) {
                    replyBoxBinding.progressBar.show()
                    replyBoxBinding.submitButton.hide()
                } else {
                    replyBoxBinding.progressBar.hide()
                    replyBoxBinding.submitButton.show()
                }
            }
        }
    }
}
