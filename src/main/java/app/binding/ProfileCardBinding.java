/*
 * Exposes typed references to a profile card with a CardView root: an image, an expandable about
 * text, a mission text and an address line. The static bind method looks up the four children by
 * id in a fixed order. It throws NullPointerException with the resource name of the first one
 * missing, or else builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.chainelsbv.ixretec.cmu.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView profileImage;

  /**
   * Typed as the app's own ExpandableTextView, so the view with id TextViewAbout must be of that
   * class.
   */
  @NonNull
  public final ExpandableTextView aboutText;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final TextView addressLine;

  private ProfileCardBinding(@NonNull CardView rootView, @NonNull ImageView profileImage,
      @NonNull ExpandableTextView aboutText, @NonNull TextView missionText,
      @NonNull TextView addressLine) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.aboutText = aboutText;
    this.missionText = missionText;
    this.addressLine = addressLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ImageViewProfile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.TextViewAbout;
      // findChildViewById is generic, so the returned view is cast to ExpandableTextView on
      // assignment. A view with this id but another class throws ClassCastException rather than
      // the missing-view error.
      ExpandableTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.TextViewMission;
      TextView missionText = ViewBindings.findChildViewById(rootView, id);
      if (missionText == null) {
        break missingId;
      }

      id = R.id.address_line;
      TextView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      // The root must be a CardView; the cast happens only after all four lookups succeeded.
      return new ProfileCardBinding((CardView) rootView, profileImage, aboutText, missionText,
          addressLine);
    }
    // id names the first failed lookup; a missing address line gives a message ending in
    // "id/address_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
