/*
 * Binds an existing onboarding header view, with a ConstraintLayout root, to its back button,
 * rocket image, subtitle and title. Only bind is offered, so the view must already be inflated by
 * the caller. bind searches the children in a fixed order, returning a fully populated binding or
 * throwing a NullPointerException that names the first missing view's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ImageView rocket;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OnboardingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ImageView rocket, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rocket = rocket;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control leaves the block with id still set to that lookup's id.
    // The code after the block converts it to a resource name for the message. For example, a
    // missing subtitle stops the search before title is looked up.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rocket;
      ImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException after the lookups succeed.
      return new OnboardingHeaderBinding((ConstraintLayout) rootView, backButton, rocket, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
