/*
 * Binds a LinearLayout form with two TextInputLayouts, one for a message's title and one for its
 * content, found by ID in a view the caller supplies. bind returns the binding only when both are
 * present. Otherwise it throws a NullPointerException naming the absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout editTextMessagContent;

  @NonNull
  public final TextInputLayout editTextMessagTitle;

  private FormBasicBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout editTextMessagContent,
      @NonNull TextInputLayout editTextMessagTitle) {
    this.rootView = rootView;
    this.editTextMessagContent = editTextMessagContent;
    this.editTextMessagTitle = editTextMessagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBasicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is looked up before title, so when both are absent the error names the content
      // field.
      id = R.id.editTextMessagContent;
      TextInputLayout editTextMessagContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessagContent == null) {
        break missingId;
      }

      id = R.id.editTextMessagTitle;
      TextInputLayout editTextMessagTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessagTitle == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new FormBasicBinding((LinearLayout) rootView, editTextMessagContent,
          editTextMessagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
