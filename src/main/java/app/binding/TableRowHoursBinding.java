/*
 * Binds one table row of hours: a TableRow with a day name text and an hours text. inflate builds
 * a row and sends it through bind. bind resolves both texts or throws with the missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableRowHoursBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView rowDayName;

  @NonNull
  public final TextView rowHours;

  private TableRowHoursBinding(@NonNull TableRow rootView, @NonNull TextView rowDayName,
      @NonNull TextView rowHours) {
    this.rootView = rootView;
    this.rowDayName = rowDayName;
    this.rowHours = rowHours;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowHoursBinding bind(@NonNull View view) {
    int id;
    // The lookup order is row_day_name, then row_hours, so if both are missing only row_day_name
    // is reported.
    missingId: {
      id = R.id.row_day_name;
      TextView rowDayName = ViewBindings.findChildViewById(view, id);
      if (rowDayName == null) {
        break missingId;
      }

      id = R.id.row_hours;
      TextView rowHours = ViewBindings.findChildViewById(view, id);
      if (rowHours == null) {
        break missingId;
      }

      return new TableRowHoursBinding((TableRow) view, rowDayName, rowHours);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TableRowHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row takes layout parameters from parent without being added to it.
    // addView below handles attachToParent, which then needs a non-null parent.
    View view = inflater.inflate(R.layout.table_row_hours, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
