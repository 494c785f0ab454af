/*
 * Binds the checkable_list_item_view layout: a ConstraintLayout holding an arrow image, a name
 * text, a MaterialCheckBox and an image. inflate creates the row and hands it to bind, which finds
 * all four children in order and fails with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView image;

  private CheckableListItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
      @NonNull TextView categoryName, @NonNull MaterialCheckBox checkBox,
      @NonNull ImageView image) {
    this.root = root;
    this.arrow = arrow;
    this.categoryName = categoryName;
    this.checkBox = checkBox;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the row is added
    // explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.checkable_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The generic lookup casts to MaterialCheckBox, so a plain CheckBox under this id fails with
      // ClassCastException.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // All four children were found; the root is cast to ConstraintLayout, so a layout with
      // another root type fails here.
      return new CheckableListItemBinding((ConstraintLayout) rootView, arrow, categoryName,
          checkBox, image);
    }
    // Only the first missing id is reported: if arrow is absent, image is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
