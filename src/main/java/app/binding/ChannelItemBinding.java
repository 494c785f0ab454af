/*
 * Inflates the channel_item row layout and binds its four child views to final fields on a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the
 * children in a fixed order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activeLine;

  @NonNull
  public final TextView counterBadge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull View activeLine,
      @NonNull TextView counterBadge, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.activeLine = activeLine;
    this.counterBadge = counterBadge;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after a non-attaching inflate keeps the returned root as the row
    // view rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the error path below reports exactly the view
    // that broke out of the block. Views later in the order are never searched once one is
    // missing.
    missingId: {
      id = R.id.active_line;
      View activeLine = ViewBindings.findChildViewById(rootView, id);
      if (activeLine == null) {
        break missingId;
      }

      id = R.id.counter_badge;
      TextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four children were found.
      return new ChannelItemBinding((ConstraintLayout) rootView, activeLine, counterBadge, image,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
