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
import databinding.FragmentChannelSliderBinding
import delegates.viewBinding
import dialog.AlertDialogBuilder
import app.ui.common.showResourceError
import app.navigation.directions.ViewIds

class ChannelListFragment() : BaseFragment(R.layout.fragment_channel_slider) {
  val viewModel by activityViewModels<ChannelListViewModel>();
  val binding by viewBinding(FragmentChannelSliderBinding::bind);
  lateinit var analytics: FirebaseAnalytics;

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState);
    binding.channelSlider.setOnFollowButtonClickListener(followListener);
    binding.channelSlider.setOnChannelSelectedListener() { ch->
      analytics.logEvent("switch_channel", bundleOf(
        FirebaseAnalytics.Param.ITEM_ID to ch.id
      ));
      viewModel.setManualSelection(true);
      viewModel.selectChannel(ch);
    }

    viewModel.load(savedInstanceState==null);

    viewModel.channels().observe(viewLifecycleOwner) { res->
      if (res?.data!=null) {
        binding.channelSlider.setChannels(res.data);
      }
    }
    viewModel.selectedChannel().observe(viewLifecycleOwner) { ch->
      if (ch!=null) {
        binding.channelSlider.updateChannel(ch, viewModel.selectionState());
        var sys = ch.isSystem;
        activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
          it.G();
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
            it.y();
          }
        }

        if ((!ch.canWrite && !ch.isSystem)) {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.z();
          }
        } else {
          activity!!.findViewById<ExtendedFloatingActionButton>(ViewIds.messageButton).let {
            it.F();
          }
        }
      }
    }

    // The pending channel is selected after a short delay
    viewModel.pendingChannelId().observe(viewLifecycleOwner) { m->
      if (m!=null) {
        Handler().postDelayed({
          viewModel.selectChannelById(m!!);
        }, 1500);
      }
    }
  }

  fun showSnackbar(idRes:Int) {
    var snack = Snackbar.make(binding.root, idRes, Snackbar.LENGTH_SHORT);
    snack.N(activity!!.findViewById(R.id.navigation_tabs)).S();
  }

  fun showSnackbar(text:CharSequence?) {
    var snack = Snackbar.make(binding.root, text!!, Snackbar.LENGTH_SHORT);
    snack.N(activity!!.findViewById(R.id.navigation_tabs)).S();
  }

  private val followListener = object : FollowButton.Listener {
    override fun onFollow(channel: Channel) {
      analytics.logEvent("follow_channel", null);
      viewModel.follow(channel).observe(viewLifecycleOwner) { res->
        if (res.status===Resource.Status.SUCCESS) {
          binding.channelSlider.updateChannel(channel, viewModel.selectionState());
          showSnackbar(getString(
            R.string.snackbar_following,
            HtmlUtils.html(channel.name)
          ));
        } else if (res.status===Resource.Status.ERROR) {
          showResourceError(this@ChannelListFragment, res);
        }
      }
    }
    override fun onUnfollow(channel: Channel) {
      analytics.logEvent("unfollow_channel", null);
      AlertDialogBuilder(context!!)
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
              binding.channelSlider.updateChannel(channel, viewModel.selectionState());
              showSnackbar(getString(
                R.string.snackbar_unfollowing,
                HtmlUtils.html(channel.name)
              ));
            } else if (res.status===Resource.Status.ERROR) {
              showResourceError(this@ChannelListFragment, res);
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
