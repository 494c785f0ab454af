/*
 * Gives typed access to the channel_item_form layout: inflate builds the view and hands it to
 * bind, which finds the active line, image and name children by id and returns them with the root.
 * A missing child ends the lookup at once and raises a NullPointerException naming that id, so
 * callers get either a complete binding or none.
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

public final class ChannelItemFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activeLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ChannelItemFormBinding(@NonNull ConstraintLayout rootView, @NonNull View activeLine,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.activeLine = activeLine;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; attaching is done
    // by hand below, which means passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_item_form, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, so if bind then throws, the half-used view stays
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemFormBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.active_line;
      View activeLine = ViewBindings.findChildViewById(rootView, id);
      if (activeLine == null) {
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

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-id error.
      return new ChannelItemFormBinding((ConstraintLayout) rootView, activeLine, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
