/*
 * Holds one label/value row of a turnover report, with two TextViews inside a TableRow root. It
 * has two ways to inflate: a short form without a parent, and a full form that can attach to one.
 * Both end in bind, which finds the two cells by id and throws if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverReportTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView fieldLabel;

  @NonNull
  public final TextView fieldValue;

  private TurnoverReportTableRowBinding(@NonNull TableRow rootView,
      @NonNull TextView fieldLabel, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldLabel = fieldLabel;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverReportTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The row therefore gets no layout params from a
    // container, and the caller must add it to a table itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurnoverReportTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds layout params from it without adding the view.
    // Adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.turnover_report_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverReportTableRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // field_label is looked up before field_value. When both are missing, the error names
    // field_label, because the first failed lookup breaks out of the block.
    missingId: {
      id = R.id.field_label;
      TextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // Reached only when both cells were found. rootView must be a TableRow or the cast throws
      // ClassCastException.
      return new TurnoverReportTableRowBinding((TableRow) rootView, fieldLabel, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
