/*
 * Binds a LinearLayout root to three TextInputLayout children. bind is the only entry point, so
 * callers supply a view that is already inflated. It returns once all three IDs resolve and
 * otherwise throws naming the first one missing, checked in the order the fields are declared.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MessageFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.editTextMessagWhere, which is spelled differently from the field. Renaming the
   * field leaves the lookup unchanged, but renaming the ID in the layout requires changing it here
   * too.
   */
  @NonNull
  public final TextInputLayout editTextMessageWhere;

  /**
   * textViewDateTill and textViewTimeTill are TextInputLayouts, so their text is reached through
   * the layout's getEditText().
   */
  @NonNull
  public final TextInputLayout textViewDateTill;

  @NonNull
  public final TextInputLayout textViewTimeTill;

  private MessageFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout editTextMessageWhere, @NonNull TextInputLayout textViewDateTill,
      @NonNull TextInputLayout textViewTimeTill) {
    this.root = rootView;
    this.editTextMessageWhere = editTextMessageWhere;
    this.textViewDateTill = textViewDateTill;
    this.textViewTimeTill = textViewTimeTill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFieldsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.editTextMessagWhere;
      TextInputLayout editTextMessageWhere = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessageWhere == null) {
        break missingId;
      }

      id = R.id.textViewDateTill;
      TextInputLayout textViewDateTill = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTill == null) {
        break missingId;
      }

      id = R.id.textViewTimeTill;
      TextInputLayout textViewTimeTill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeTill == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three checks pass, so a root of another type throws
      // ClassCastException here.
      return new MessageFieldsBinding((LinearLayout) rootView, editTextMessageWhere,
          textViewDateTill, textViewTimeTill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
