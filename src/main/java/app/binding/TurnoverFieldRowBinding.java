/*
 * Gives typed access to the turnover_field_row layout: inflate builds the row and hands it to
 * bind, which finds the icon, name, value and vat children by id and returns them with the
 * ConstraintLayout root. The first missing id stops the lookup and raises a NullPointerException
 * naming it, so callers get either all four views or an exception.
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

public final class TurnoverFieldRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final TextView vat;

  private TurnoverFieldRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fieldIcon,
      @NonNull TextView fieldName, @NonNull TextView fieldValue, @NonNull TextView vat) {
    this.rootView = rootView;
    this.fieldIcon = fieldIcon;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.vat = vat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverFieldRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the row is added
    // manually below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.turnover_field_row, parent, false);
    if (attachToParent) {
      // The row joins parent before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverFieldRowBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.field_icon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // vat is searched last, so it is reported only when the icon, name and value were all found.
      id = R.id.vat;
      TextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type raises
      // ClassCastException instead of the missing-id error.
      return new TurnoverFieldRowBinding((ConstraintLayout) rootView, fieldIcon, fieldName,
          fieldValue, vat);
    }
    // For example, if field_icon and field_name exist but field_value does not, the message names
    // field_value and vat is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
