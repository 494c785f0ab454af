/*
 * Exposes typed references to a date and a time input field inside a LinearLayout root. The
 * binding can be created from an existing view with bind, or by inflating the layout with inflate,
 * which then delegates to bind. bind throws NullPointerException naming the first required field
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputLayout timeLayout;

  private DateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout dateLayout, @NonNull TextInputLayout timeLayout) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, while passing parent
    // still gives that root layout parameters. With attach set to true, LayoutInflater would
    // return the parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.datetime_picker_layout, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same placement as attaching during inflation, while root
      // still refers to the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.date;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DateTimePickerBinding((LinearLayout) rootView, dateLayout, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
