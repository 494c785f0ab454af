/*
 * Binds the requests_card_form layout, a MaterialCardView with an icon, an image, a name and a
 * summary. The card root is exposed twice, through getRoot and as cardView. bind resolves the four
 * children in order, throwing with the first absent id.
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

public final class RequestsCardFormBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Same instance as rootView, so styling it, for example its stroke or checked state, changes the
   * root card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView summary;

  private RequestsCardFormBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView name, @NonNull MaterialCardView cardView,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.name = name;
    this.cardView = cardView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestsCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.requests_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsCardFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The root itself is the card, so no lookup happens and id stays R.id.name; this step cannot
      // cause the throw.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, and both references point to one object.
      return new RequestsCardFormBinding((MaterialCardView) rootView, icon, image, name, cardView,
          summary);
    }
    // For example, a card without summary reports the resource name of R.id.summary after icon,
    // image and name passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
