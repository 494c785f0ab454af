/*
 * Holds the views of a sorting sheet: two radio buttons, the radio group around them and a title,
 * all under a ConstraintLayout root. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, then calls bind. bind resolves every child by id before it creates the
 * object. The sort_date and sort_name buttons are found independently of sortRadioGroup, so each
 * field points straight at its view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class DiscountSortBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton sortDate;

  @NonNull
  public final RadioButton sortName;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final TextView title;

  private DiscountSortBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton sortDate, @NonNull RadioButton sortName,
      @NonNull RadioGroup sortRadioGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.sortDate = sortDate;
    this.sortName = sortName;
    this.sortRadioGroup = sortRadioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountSortBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the addView call below,
    // and only if attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(R.layout.discount_sort_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountSortBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order sort_date, sort_name, sort_radio_group, title. The first one that
    // returns null breaks out with id set to that view, and the later lookups are skipped.
    missingId: {
      id = R.id.sort_date;
      RadioButton sortDate = ViewBindings.findChildViewById(rootView, id);
      if (sortDate == null) {
        break missingId;
      }

      id = R.id.sort_name;
      RadioButton sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_radio_group;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DiscountSortBottomsheetBinding((ConstraintLayout) rootView, sortDate, sortName,
          sortRadioGroup, title);
    }
    // Builds the message from the resource name of the id that was not found, e.g. a name ending
    // in id/title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
