/*
 * Binds a LinearLayout root that contains a single ChannelSlider and exposes it as a typed field.
 * Only bind is offered, so the caller supplies a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixretec.ixretec.view.channels.ChannelSlider;
import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChannelSlider channelSlider;

  private ChannelSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ChannelSlider channelSlider) {
    this.rootView = rootView;
    this.channelSlider = channelSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSliderBinding bind(@NonNull View view) {
    int id;
    // With one required child, this block guards only the channel_slider lookup. If that view is
    // absent, the result is a NullPointerException carrying its resource name. A root that is not
    // a LinearLayout fails the cast with ClassCastException.
    missingId: {
      id = R.id.channel_slider;
      ChannelSlider channelSlider = ViewBindings.findChildViewById(view, id);
      if (channelSlider == null) {
        break missingId;
      }

      return new ChannelSliderBinding((LinearLayout) view, channelSlider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
