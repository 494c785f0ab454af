/*
 * Binds an existing message editing form, with a LinearLayout root, to typed references for its
 * content and title fields. Each field comes as a pair, a TextInputLayout container and its
 * TextInputEditText, and the two are looked up under separate ids. bind resolves all four in
 * order, then takes wrapper from the root itself. It throws a NullPointerException naming the
 * first missing id.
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

public final class MessageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout contentLayout;

  @NonNull
  public final TextInputEditText contentEdit;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleEdit;

  @NonNull
  public final LinearLayout wrapper;

  private MessageEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout contentLayout, @NonNull TextInputEditText contentEdit,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleEdit,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentEdit = contentEdit;
    this.titleLayout = titleLayout;
    this.titleEdit = titleEdit;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is content container, content editor, title container, title editor. Because
      // id is reassigned before each search, the error message identifies which member of which
      // pair is absent.
      id = R.id.editTextMessagContent;
      TextInputLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editTextMessagContentEdit;
      TextInputEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.editTextMessagTitle;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.editTextMessagTitleEdit;
      TextInputEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // wrapper is the root view itself, not a lookup result, so it is the same object getRoot
      // returns. It can never be reported as missing, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new MessageEditBinding((LinearLayout) rootView, contentLayout, contentEdit,
          titleLayout, titleEdit, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
