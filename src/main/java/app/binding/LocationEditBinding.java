/*
 * Wraps a location text field whose root is a TextInputLayout: bind casts the root, finds the
 * single TextInputEditText child by id and returns both. There is no inflate, so the caller must
 * pass an existing view of that shape.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LocationEditBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextInputEditText editTextLocationEdit;

  private LocationEditBinding(@NonNull TextInputLayout rootView, @NonNull TextInputLayout layout,
      @NonNull TextInputEditText editTextLocationEdit) {
    this.rootView = rootView;
    this.layout = layout;
    this.editTextLocationEdit = editTextLocationEdit;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationEditBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // layout is the root cast, not a searched child, so layout and getRoot() are the same
      // object; any other root type throws ClassCastException here, before the lookup.
      TextInputLayout layout = (TextInputLayout) rootView;

      id = R.id.editTextLocationEdit;
      TextInputEditText editTextLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationEdit == null) {
        break missingId;
      }

      return new LocationEditBinding((TextInputLayout) rootView, layout, editTextLocationEdit);
    }
    // Only the edit text is looked up, so this message can only ever name editTextLocationEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
