/*
 * Shows alarm chat channels in a swipe-to-refresh list and opens a channel's chat when one is
 * tapped. The view model is scoped to the nav_alarm back-stack entry, so it lives as long as that
 * entry rather than this fragment. Its participants LiveData feeds handleResource, which fills the
 * adapter and drives the refresh spinner.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.ChatChannelListItem
import app.binding.AlarmListBinding
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * List fragment of alarm feature.
 */
@AndroidEntryPoint
class AlarmListFragment : HiltBaseListFragment<ChatChannelListAdapter, AlarmListBinding, Any?>(R.layout.alarm_fragment_list), ChatChannelListener {
  /**
   * Lazy because findNavController needs the fragment attached; getBackStackEntry throws if
   * nav_alarm is not on the back stack.
   */
  private val listBackStackEntry by lazy {
    findNavController().getBackStackEntry(R.id.nav_alarm)
  }
  private val alarmViewModel by createViewModelLazy(
    AlarmViewModel::class,
    storeProducer = { listBackStackEntry.viewModelStore },
    factoryProducer = { HiltViewModelFactory(requireActivity(), listBackStackEntry) }
  )

  override fun getRecyclerView(): RecyclerView = (binding as AlarmListBinding).recyclerView

  override fun getRefreshLayout(): SwipeRefreshLayout = (binding as AlarmListBinding).refreshLayout

  override fun onDataLoaded(data: Any?) {
    showChannelList(data as List<ChatChannelListItem>)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = AlarmListBinding.inflate(inflater)

  override fun createAdapter() = ChatChannelListAdapter(context, this)

  protected fun showChannelList(data: List<ChatChannelListItem>) {
    (adapter as ChatChannelListAdapter).setItems(data)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Passes true only on first creation, not when the fragment is recreated with saved state.
    alarmViewModel.setRefreshTrigger(savedInstanceState == null)
    // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
    alarmViewModel.participants.observe(viewLifecycleOwner, this::handleResource)
  }

  private fun handleResource(resource: Resource<*>) {
    // Data is shown before the status checks, so a LOADING emission that carries data still
    // updates the list.
    resource.data?.let {
      showChannelList(it as List<ChatChannelListItem>)
    }

    // The spinner stays on only while LOADING; ERROR or SUCCESS turns it off.
    getRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING

    if (resource.status == Resource.Status.ERROR) {
      onError(resource)
    }
    if (resource.status == Resource.Status.SUCCESS) {
      onSuccess(resource)
    }
    if (resource.status == Resource.Status.LOADING) {
      onLoading(resource)
    }
  }

  override fun onChannelSelected(chatChannel: ChatChannelListItem) {
    // The chat destination receives only the channel id.
    val action = AlarmListFragmentDirections.actionAlarmListFragmentToAlarmChatFragment(
      chatChannel.id
    )
    findNavController().navigate(action)
  }

  override fun onRefresh() {
    alarmViewModel.triggerRefresh()
  }
}
