/*
 * Binds the alarm_button layout: a ConstraintLayout root holding a bell image, a background view
 * and a counter text. inflate always creates a fresh root and passes it to bind, which resolves
 * the three children by id and throws if any is missing.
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

public final class AlarmButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView belImage;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View buttonBackground;

  @NonNull
  public final TextView counter;

  private AlarmButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView belImage,
      @NonNull View buttonBackground, @NonNull TextView counter) {
    this.rootView = rootView;
    this.belImage = belImage;
    this.buttonBackground = buttonBackground;
    this.counter = counter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. When attaching is
    // requested, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.alarm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmButtonBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the throw below, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.belImage;
      ImageView belImage = ViewBindings.findChildViewById(rootView, id);
      if (belImage == null) {
        break missingId;
      }

      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new AlarmButtonBinding((ConstraintLayout) rootView, belImage, buttonBackground,
          counter);
    }
    // For example, a layout without counter produces a message ending in the resource name for
    // R.id.counter, after belImage and button_background were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
