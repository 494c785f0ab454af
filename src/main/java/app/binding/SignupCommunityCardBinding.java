/*
 * Binds the signup_community_card layout: a MaterialCardView root holding a checkmark text, cover
 * and logo images, a name text and a plain overlay view. inflate creates the card and calls bind.
 * bind resolves the five children in the order checkmark, cover, logo, name, overlay and hands
 * them, with the cast root, to the private constructor. A null lookup ends the block early with a
 * NullPointerException naming the failed ID, so either every field is set or no binding is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class SignupCommunityCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView checkmark;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Typed only as View because bind reads it with no more specific class, so any view type
   * carrying this ID satisfies the field.
   */
  @NonNull
  public final View unselectedOverlay;

  private SignupCommunityCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView checkmark, @NonNull ImageView cover, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull View unselectedOverlay) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.cover = cover;
    this.logo = logo;
    this.name = name;
    this.unselectedOverlay = unselectedOverlay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupCommunityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_community_card, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupCommunityCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure path: each null check jumps past
    // the return to the exception below.
    missingId: {
      id = R.id.checkmark;
      TextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unselected_overlay;
      View unselectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unselectedOverlay == null) {
        break missingId;
      }

      return new SignupCommunityCardBinding((MaterialCardView) rootView, checkmark, cover, logo,
          name, unselectedOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
