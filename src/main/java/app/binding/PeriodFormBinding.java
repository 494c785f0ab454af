/*
 * Binds an already inflated period form whose root is a LinearLayout. There is no inflate, so the
 * caller must supply the view, for instance one brought in by an include. bind resolves three tag
 * input pairs, each a TextInputLayout with its TextInputEditText, plus four TextInputLayouts for
 * dates and times, then passes all ten to the private constructor. Any missing id ends binding
 * with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PeriodFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.editTextTag1, while the edit field beside it comes from
   * R.id.editTextTag1Edit; the two ids of each tag pair differ only by the Edit suffix.
   */
  @NonNull
  public final TextInputLayout tag1Layout;

  @NonNull
  public final TextInputEditText tag1Edit;

  @NonNull
  public final TextInputLayout tag2Layout;

  @NonNull
  public final TextInputEditText tag2Edit;

  @NonNull
  public final TextInputLayout tag3Layout;

  @NonNull
  public final TextInputEditText tag3Edit;

  /**
   * Found under R.id.textViewDateFrom but typed as TextInputLayout. If the layout puts a different
   * view type at that id, the assignment in bind fails with a ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public final TextInputLayout dateFromLayout;

  @NonNull
  public final TextInputLayout dateTillLayout;

  @NonNull
  public final TextInputLayout timeFromLayout;

  @NonNull
  public final TextInputLayout timeTillLayout;

  private PeriodFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tag1Layout,
      @NonNull TextInputEditText tag1Edit, @NonNull TextInputLayout tag2Layout,
      @NonNull TextInputEditText tag2Edit, @NonNull TextInputLayout tag3Layout,
      @NonNull TextInputEditText tag3Edit, @NonNull TextInputLayout dateFromLayout,
      @NonNull TextInputLayout dateTillLayout, @NonNull TextInputLayout timeFromLayout,
      @NonNull TextInputLayout timeTillLayout) {
    this.rootView = rootView;
    this.tag1Layout = tag1Layout;
    this.tag1Edit = tag1Edit;
    this.tag2Layout = tag2Layout;
    this.tag2Edit = tag2Edit;
    this.tag3Layout = tag3Layout;
    this.tag3Edit = tag3Edit;
    this.dateFromLayout = dateFromLayout;
    this.dateTillLayout = dateTillLayout;
    this.timeFromLayout = timeFromLayout;
    this.timeTillLayout = timeTillLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with tag pairs 1 and 3 both missing, id is still
      // R.id.editTextTag1 when the block exits.
      id = R.id.editTextTag1;
      TextInputLayout tag1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tag1Layout == null) {
        break missingId;
      }

      id = R.id.editTextTag1Edit;
      TextInputEditText tag1Edit = ViewBindings.findChildViewById(rootView, id);
      if (tag1Edit == null) {
        break missingId;
      }

      id = R.id.editTextTag2;
      TextInputLayout tag2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tag2Layout == null) {
        break missingId;
      }

      id = R.id.editTextTag2Edit;
      TextInputEditText tag2Edit = ViewBindings.findChildViewById(rootView, id);
      if (tag2Edit == null) {
        break missingId;
      }

      id = R.id.editTextTag3;
      TextInputLayout tag3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tag3Layout == null) {
        break missingId;
      }

      id = R.id.editTextTag3Edit;
      TextInputEditText tag3Edit = ViewBindings.findChildViewById(rootView, id);
      if (tag3Edit == null) {
        break missingId;
      }

      id = R.id.textViewDateFrom;
      TextInputLayout dateFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.textViewDateTill;
      TextInputLayout dateTillLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTillLayout == null) {
        break missingId;
      }

      id = R.id.textViewTimeFrom;
      TextInputLayout timeFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFromLayout == null) {
        break missingId;
      }

      id = R.id.textViewTimeTill;
      TextInputLayout timeTillLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTillLayout == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout passes every lookup and then
      // throws a ClassCastException here.
      return new PeriodFormBinding((LinearLayout) rootView, tag1Layout, tag1Edit, tag2Layout,
          tag2Edit, tag3Layout, tag3Edit, dateFromLayout, dateTillLayout, timeFromLayout,
          timeTillLayout);
    }
    // getResourceName expands the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
