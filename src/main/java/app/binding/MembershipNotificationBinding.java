/*
 * Exposes typed references to a membership notification view: an image, content and time texts,
 * and a view button inside a ConstraintLayout root. inflate creates the layout and hands it to
 * bind, while bind alone can wrap an already inflated view. bind treats the root itself as the
 * content container and looks up the four children in order. It throws NullPointerException naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class MembershipNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView companyImage;

  /**
   * Same object as rootView; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Button viewButton;

  private MembershipNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companyImage, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.companyImage = companyImage;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.timeText = timeText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the inflated root; with attach set to true
    // LayoutInflater would return the parent instead. parent is still passed so the root gets its
    // layout parameters.
    View root = inflater.inflate(R.layout.membership_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipNotificationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageViewCompany;
      ImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the company image has been found.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.textViewContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new MembershipNotificationBinding((ConstraintLayout) rootView, companyImage,
          contentContainer, contentText, timeText, viewButton);
    }
    // For example, if the time text is absent, id stays at R.id.textViewTime and the message ends
    // with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
