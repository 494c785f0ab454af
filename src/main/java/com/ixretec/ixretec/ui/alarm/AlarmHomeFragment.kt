/*
 * Runs the alarm home screen: a countdown alarm button, a recipients button, and a menu that opens
 * the alarm list or help. Both view models are scoped to the nav_alarm graph's back-stack entry,
 * so they outlive this fragment and are shared with other destinations in that graph. When the
 * countdown finishes, the alarm view model creates an alarm. Success navigates to the alarm chat,
 * and an error shows a snackbar. The recipient count and service availability set the recipients
 * button's label and visibility.
 */
package com.ixretec.ixretec.ui.alarm

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.view.viewBinding
import com.ixretec.ixretec.databinding.AlarmFragmentHomeBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModel2
import com.ixretec.ixretec.view.alarm.AlarmButtonCountDownView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home fragment of alarm feature.
 */
@AndroidEntryPoint
class AlarmHomeFragment : HiltAlarmHomeFragment(R.layout.alarm_fragment_home) {
  private val binding by viewBinding(AlarmFragmentHomeBinding::bind)

  /**
   * Both entries are looked up lazily because findNavController only works once the fragment is
   * attached to a navigation host, which is not yet the case while properties are initialised.
   */
  private val recipientsBackStackEntry by lazy {
    findNavController().getBackStackEntry(R.id.nav_alarm)
  }
  /**
   * The store comes from the nav_alarm entry, so this instance lives as long as that graph stays
   * on the back stack.
   */
  private val recipientsViewModel by createViewModelLazy(
    AlarmRecipientsViewModel2::class,
    storeProducer = { recipientsBackStackEntry.viewModelStore },
    factoryProducer = { HiltViewModelFactory(requireActivity(), recipientsBackStackEntry) }
  )

  private val alarmBackStackEntry by lazy {
    findNavController().getBackStackEntry(R.id.nav_alarm)
  }
  private val alarmViewModel by createViewModelLazy(
    AlarmViewModel::class,
    storeProducer = { alarmBackStackEntry.viewModelStore },
    factoryProducer = { HiltViewModelFactory(requireActivity(), alarmBackStackEntry) }
  )

  private fun navigateToAlarmList() {
    val action = AlarmHomeFragmentDirections.actionAlarmHomeFragmentToAlarmListFragment()
    findNavController().navigate(action)
  }

  private fun navigateToHelp() {
    val action = AlarmHomeFragmentDirections.actionAlarmHomeFragmentToAlarmHelpFragment()
    findNavController().navigate(action)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_alarm_overview, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_view_alarm_list -> navigateToAlarmList()
      R.id.action_help -> navigateToHelp()
    }
    // The superclass result is returned for every item, including the ones handled above.
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // cancel runs only on a fresh creation. When the fragment is restored from saved state it is
    // skipped.
    if (savedInstanceState == null) {
      recipientsViewModel.cancel()
    }
    binding.recipientsButton.setOnClickListener { onRecipientsClick(this, it) }
    // The flow is turned into LiveData tied to the view lifecycle, so updates stop when the view
    // is destroyed.
    recipientsViewModel.recipientCount
      .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
      .observe(viewLifecycleOwner) { showRecipientCount(this, it) }

    binding.alarmButton.listener = object : AlarmButtonCountDownView.OnCountDownListener {
      override fun onCountdownFinished(playSound: Boolean) {
        // Indeterminate, cancelable progress dialog shown while the alarm is being created.
        val dialog = ProgressDialog.show(
          requireContext(),
          null,
          getString(R.string.chat_progress_send),
          true,
          true
        )
        // Each finished countdown starts a new request with its own observer. The dialog stays
        // open for any status other than SUCCESS or ERROR.
        alarmViewModel
          .createAlarm(playSound)
          .observe(viewLifecycleOwner) { handleResult(dialog, this@AlarmHomeFragment, it) }
      }

      private fun handleResult(
        dialog: ProgressDialog,
        homeFragment: AlarmHomeFragment,
        resource: Resource<*>
      ) {
        when (resource.status) {
          Resource.Status.SUCCESS -> {
            dialog.dismiss()
            // On success, data must be a non-null String. Otherwise the !! or the cast throws
            // before navigation happens.
            homeFragment.findNavController().navigate(
              AlarmChatNavigation.actionToAlarmChat(resource.data!! as String)
                .setOrigin("create_alarm")
            )
          }
          Resource.Status.ERROR -> {
            dialog.dismiss()
            Snackbar.make(
              homeFragment.binding.root, R.string.snackbar_server_error, Snackbar.LENGTH_LONG
            ).show()
          }
          else -> {}
        }
      }
    }

    recipientsViewModel.serviceAvailable
      .observe(viewLifecycleOwner) { updateConfigureButton(this, canConfigure = it) }
  }

  companion object {
    /**
     * The helpers receive the fragment explicitly, so the lambdas above only forward this.
     */
    private fun onRecipientsClick(fragment: AlarmHomeFragment, view: View) {
      fragment.findNavController().navigate(R.id.action_alarmHomeFragment_to_alarmRecipientsFragment)
    }

    private fun showRecipientCount(fragment: AlarmHomeFragment, count: Int?) {
      // A null count leaves the current label as it is. A count of 3 gives the label text followed
      // by " (3)".
      count?.let {
        fragment.binding.recipientsButton.text =
          fragment.getString(R.string.alarm_set_recipients) + " ($it)"
      }
    }

    /**
     * GONE also removes the button from layout, so surrounding views take its space.
     */
    private fun updateConfigureButton(fragment: AlarmHomeFragment, canConfigure: Boolean) {
      fragment.binding.recipientsButton.visibility =
        if (canConfigure) View.VISIBLE else View.GONE
    }
  }
}
