/*
 * Binds an already built card view, whose root must be a MaterialCardView, to typed references for
 * its explanation text, icon and title. There is no inflate method, so callers pass an existing
 * view to bind. bind resolves the three children in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class CoffeeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView coffeeExplain;

  @NonNull
  public final ImageView coffeeIcon;

  @NonNull
  public final TextView coffeeTitle;

  private CoffeeCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView coffeeExplain,
      @NonNull ImageView coffeeIcon, @NonNull TextView coffeeTitle) {
    this.rootView = rootView;
    this.coffeeExplain = coffeeExplain;
    this.coffeeIcon = coffeeIcon;
    this.coffeeTitle = coffeeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path. id still
    // holds the id of the failed lookup, and getResourceName turns it into the package:id/name
    // form used in the message.
    missingId: {
      id = R.id.coffee_explain;
      TextView coffeeExplain = ViewBindings.findChildViewById(rootView, id);
      if (coffeeExplain == null) {
        break missingId;
      }

      id = R.id.coffee_icon;
      ImageView coffeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (coffeeIcon == null) {
        break missingId;
      }

      id = R.id.coffee_title;
      TextView coffeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (coffeeTitle == null) {
        break missingId;
      }

      // Casting only after every lookup succeeds means a missing child is reported before a wrong
      // root type would raise ClassCastException.
      return new CoffeeCardBinding((MaterialCardView) rootView, coffeeExplain, coffeeIcon,
          coffeeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
