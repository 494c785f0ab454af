/*
 * Binds a layout whose root is itself a MaterialCheckBox, so no child lookup is needed and both
 * rootView and checkBox refer to the same view. inflate builds select_dialog_checkboxes and passes
 * the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class SelectDialogCheckboxesBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  private SelectDialogCheckboxesBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_dialog_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogCheckboxesBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check takes the place of the missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    MaterialCheckBox checkBox = (MaterialCheckBox) rootView;

    return new SelectDialogCheckboxesBinding((MaterialCheckBox) rootView, checkBox);
  }
}
