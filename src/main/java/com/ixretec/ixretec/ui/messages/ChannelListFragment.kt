/*
 * Shows a channel slider tied to a view model shared with the activity, and keeps the activity's
 * message button in step with the selected channel. Picking a channel logs an analytics event,
 * flags reloading and sets the active channel. Observers then push the channel list and the
 * selected channel back into the slider. Follow and unfollow go through one listener; each
 * observes the returned result to rebind the channel, then shows a snackbar or an error.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.channels.FollowButton
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.ChannelSliderBinding
import app.ui.view.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.common.showResourceError
import app.navigation.directions.ViewIds

class ChannelListFragment() : BaseFragment(R.layout.fragment_channel_slider) {
  /**
   * Scoped to the activity, so other fragments of the same activity see the same selection and
   * channel list.
   */
  val viewModel by activityViewModels<ChannelListViewModel>();
  val binding by viewBinding(ChannelSliderBinding::bind);
  /**
   * Must be assigned before any listener or follow action runs, or reading it throws.
   */
  lateinit var analytics: FirebaseAnalytics;

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState);
    binding.channelSlider.onFollowButtonClickListener = followListener;
    binding.channelSlider.onChannelSelectedListener = { ch->
      analytics.logEvent("switch_channel", bundleOf(
        FirebaseAnalytics.Param.ITEM_ID to ch.id
      ));
      viewModel.setReloading(true);
      viewModel.setActiveChannel(ch);
    }

    // True only on a fresh start, not when restoring saved state, so the view model can tell the
    // two apart.
    viewModel.setReloadTrigger(savedInstanceState==null);

    // Resources without data, such as a load still in progress, are skipped and the slider keeps
    // its last list.
    viewModel.channels.observe(viewLifecycleOwner) { res->
      if (res?.data!=null) {
        binding.channelSlider.setChannels(res.data);
      }
    }
    viewModel.selectedChannel.observe(viewLifecycleOwner) { ch->
      if (ch!=null) {
        binding.channelSlider.bindChannel(ch, viewModel.selectedIndex());
        var sys = ch.isSystem;
        // The button is always shrunk first; only non-system channels get the channel name as
        // label and are extended again.
        activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
          it.shrink();
        }
        if (sys) {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.text = null;
          }
        } else {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.text = HtmlUtils.html(ch.name);
          }
        }

        if (!ch.isSystem) {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.extend();
          }
        }

        // A non-system channel with canWrite false hides the button; a system channel shows it
        // shrunk with no label, whatever canWrite is.
        if ((!ch.canWrite && !ch.isSystem)) {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.hide();
          }
        } else {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.show();
          }
        }
      }
    }

    // The pending channel is selected after a short delay
    viewModel.selectedChannelId.observe(viewLifecycleOwner) { m->
      if (m!=null) {
        // The handler uses the current thread's looper and marks the observed id read 1500 ms
        // after it arrives.
        Handler().postDelayed({
          viewModel.markChannelRead(m!!);
        }, 1500);
      }
    }
  }

  /**
   * Anchored to the navigation tabs so the bar appears above them.
   */
  fun showSnackbar(idRes:Int) {
    var snack = Snackbar.make(binding.root, idRes, Snackbar.LENGTH_SHORT);
    snack.setAnchorView(activity!!.findViewById<View>(R.id.navigation_tabs)).show();
  }

  fun showSnackbar(text:CharSequence?) {
    // A null text makes this throw.
    var snack = Snackbar.make(binding.root, text!!, Snackbar.LENGTH_SHORT);
    snack.setAnchorView(activity!!.findViewById<View>(R.id.navigation_tabs)).show();
  }

  private val followListener = object : FollowButton.Listener {
    override fun onFollow(channel: Channel) {
      analytics.logEvent("follow_channel", null);
      // Every tap adds a new observer on a fresh result, which ends with the view lifecycle;
      // states other than success and error are ignored.
      viewModel.follow(channel).observe(viewLifecycleOwner) { res->
        if (res.status===Resource.Status.SUCCESS) {
          binding.channelSlider.bindChannel(channel, viewModel.selectedIndex());
          showSnackbar(getString(
            R.string.snackbar_following,
            HtmlUtils.html(channel.name)
          ));
        } else if (res.status===Resource.Status.ERROR) {
          showResourceError(res);
        }
      }
    }
    override fun onUnfollow(channel: Channel) {
      // Logged before the dialog, so cancelled unfollows are counted as well.
      analytics.logEvent("unfollow_channel", null);
      MaterialAlertDialogBuilder(context!!)
        .setTitle(R.string.unfollow)
        .setMessage(getString(
          R.string.confirm_unfollow,
          HtmlUtils.html(channel.name)
        ))
        .setCancelable(true)
        .setNegativeButton(R.string.cancel) { dialog, _->
          dialog.dismiss();
        }
        .setPositiveButton(R.string.ok) { dialog, _->
          dialog.dismiss();
          viewModel.unfollow(channel).observe(viewLifecycleOwner) { res->
            if (res.status===Resource.Status.SUCCESS) {
              binding.channelSlider.bindChannel(channel, viewModel.selectedIndex());
              showSnackbar(getString(
                R.string.snackbar_unfollowing,
                HtmlUtils.html(channel.name)
              ));
            } else if (res.status===Resource.Status.ERROR) {
              showResourceError(res);
            }
          }
        }
        .show();
    }
  };
  
  override fun onDestroyView() {
    super.onDestroyView();
  }
}
