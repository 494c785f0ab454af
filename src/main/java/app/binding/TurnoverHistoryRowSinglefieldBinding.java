/*
 * Holds the three views of a single-field row on a ConstraintLayout root: a delta text, an icon
 * and a value text. inflate builds the layout and hands the root to bind, which looks up delta,
 * field_icon and field_value in that order and throws with the name of the first one missing.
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

public final class TurnoverHistoryRowSinglefieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delta;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final TextView fieldValue;

  private TurnoverHistoryRowSinglefieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delta, @NonNull ImageView fieldIcon, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.delta = delta;
    this.fieldIcon = fieldIcon;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverHistoryRowSinglefieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.turnover_history_row_singlefield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverHistoryRowSinglefieldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.delta;
      TextView delta = ViewBindings.findChildViewById(rootView, id);
      if (delta == null) {
        break missingId;
      }

      id = R.id.field_icon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // All three children were found by this point. Because the root is cast last, a root of
      // another type passes every lookup and then throws ClassCastException here.
      return new TurnoverHistoryRowSinglefieldBinding((ConstraintLayout) rootView, delta, fieldIcon,
          fieldValue);
    }
    // For example, if delta is found but field_icon is not, id is R.id.field_icon, the message
    // names field_icon, and field_value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
