/*
 * Wraps a NestedScrollView root and the single button inside it. bind finds the button by id and
 * returns an instance, or throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.chainelsbv.ixretec.cmu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TourButtonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button tourButton;

  private TourButtonBinding(@NonNull NestedScrollView rootView, @NonNull Button tourButton) {
    this.rootView = rootView;
    this.tourButton = tourButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_tour;
      Button tourButton = ViewBindings.findChildViewById(rootView, id);
      if (tourButton == null) {
        break missingId;
      }

      // The root is cast only once the button is found, so a missing button is reported before a
      // wrong root type would be.
      return new TourButtonBinding((NestedScrollView) rootView, tourButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
