/*
 * Gives typed access to the turnover_delta_large layout: either inflate overload builds the view
 * and hands it to bind, which finds the number and text children by id and returns them with the
 * ConstraintLayout root. If either child is missing, bind raises a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverDeltaLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deltaNumber;

  @NonNull
  public final TextView deltaText;

  private TurnoverDeltaLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deltaNumber, @NonNull TextView deltaText) {
    this.rootView = rootView;
    this.deltaNumber = deltaNumber;
    this.deltaText = deltaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverDeltaLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // taken from a parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurnoverDeltaLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent is used only for layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.turnover_delta_large, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, and because attaching happens before bind, a
      // later bind failure leaves the view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverDeltaLargeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.delta_number;
      TextView deltaNumber = ViewBindings.findChildViewById(rootView, id);
      if (deltaNumber == null) {
        break missingId;
      }

      id = R.id.delta_text;
      TextView deltaText = ViewBindings.findChildViewById(rootView, id);
      if (deltaText == null) {
        break missingId;
      }

      return new TurnoverDeltaLargeBinding((ConstraintLayout) rootView, deltaNumber, deltaText);
    }
    // For example, if delta_number exists but delta_text does not, id holds delta_text's id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
