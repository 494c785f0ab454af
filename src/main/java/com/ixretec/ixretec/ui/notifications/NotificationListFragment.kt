/*
 * Lists notifications below pending sign-up requests in one RecyclerView by joining two adapters
 * in a ConcatAdapter. Both lists come from the NotificationsViewModel shared with the host
 * activity. A reload is requested by setting its reload flag: on a fresh view, on a swipe, after
 * mark all read succeeds, and whenever a child fragment such as the sign-up request sheet is
 * destroyed. Tapping a notification that has a message id starts MessageActivity for that message,
 * and a sign-up request's view button opens its bottom sheet in the child fragment manager.
 */
package com.ixretec.ixretec.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MembershipNotificationBinding
import app.binding.SectionNotificationsBinding
import app.members.list.BaseListAdapter
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageActivity
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import navigation.NavController
import org.ocpsoft.prettytime.PrettyTime

/**
 * The account's notifications, newest first, below the community's open sign-up requests (for a manager). A
 * notification opens its message; a sign-up request opens the sheet to accept or reject it. The menu marks all read.
 */
class NotificationListFragment : HiltNotificationListFragment(), NotificationListener {

    /**
     * Filled by the members injector; reading either lateinit field before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkHandler: NavController

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * activityViewModels scopes the view model to the host activity, so its data outlives this
     * fragment's view and is shared with the activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()
    private var _binding: SectionNotificationsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A sign-up request that its sheet has handled leaves the list
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Fires for direct child fragments only, because the callbacks are registered with
            // recursive set to false. Any destroyed child, not just the sign-up sheet, triggers a
            // reload.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                viewModel.setReload(true)
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SectionNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notificationsAdapter = NotificationsAdapter(requireContext(), this)
        val signupRequestAdapter = SignupRequestAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Sign-up requests come first because ConcatAdapter shows its adapters in the order given.
        binding.recyclerView.adapter = ConcatAdapter(signupRequestAdapter, notificationsAdapter)
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.setReload(true) }

        // The refresh spinner follows only the notifications' status; loading of the sign-up
        // requests never shows it.
        viewModel.notifications.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
            // A resource without data leaves the current list in place, so an error keeps the last
            // notifications on screen.
            resource.data?.let { notificationsAdapter.submitList(it) }
        }
        viewModel.signupRequests.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { signupRequestAdapter.submitList(it) }
        }
        // Runs only on a first creation; after a configuration change the activity-scoped view
        // model still holds its data.
        if (savedInstanceState == null) viewModel.setReload(true)

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "notifications")
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_mark_all_read -> {
            // Observes the LiveData returned by markAllRead, tied to the view's lifecycle, and
            // reloads the list only when it reports SUCCESS.
            viewModel.markAllRead().observe(viewLifecycleOwner) { resource ->
                if (resource.status == Resource.Status.SUCCESS) viewModel.setReload(true)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun handleNotification(notification: Notification) {
        // Tapping a notification without a message id does nothing.
        val messageId = notification.messageId ?: return
        startActivity(
            Intent(requireContext(), MessageActivity::class.java)
                .putExtra("msgId", messageId)
                .putExtra("origin", MessageFragment.Origin.NOTIFICATIONS)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class SignupRequestAdapter(context: Context) :
        BaseListAdapter<SignupRequest, SignupRequestAdapter.ViewHolder>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(MembershipNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val request = getItem(position)
            val binding = holder.binding
            Profile.loadAccountLogo(context, request.account, binding.companyImage, Profile.Size.SMALL)
            binding.contentText.text = getString(
                R.string.signup_request_content,
                HtmlUtils.toPlainText(request.account?.name),
                HtmlUtils.toPlainText(request.toCompany.name)
            )
            binding.timeText.text = PrettyTime().format(request.createdAt)
            binding.viewButton.setOnClickListener {
                // Shown in the child fragment manager so that its destruction reaches the
                // lifecycle callbacks set up in onCreate and triggers a reload.
                SignupRequestBottomSheetDialog.newInstance(request.id).show(childFragmentManager, "signup_request")
            }
        }

        inner class ViewHolder(val binding: MembershipNotificationBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
