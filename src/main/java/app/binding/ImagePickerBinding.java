/*
 * Exposes typed references to an image picker layout: a button and a RecyclerView for uploaded
 * images inside a LinearLayout root. The static bind method looks up both by id in order. It
 * throws NullPointerException with the resource name of the first absent view, or else constructs
 * the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class ImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton imagePickerButton;

  @NonNull
  public final RecyclerView uploadedImagesRecycler;

  private ImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton imagePickerButton,
      @NonNull RecyclerView uploadedImagesRecycler) {
    this.rootView = rootView;
    this.imagePickerButton = imagePickerButton;
    this.uploadedImagesRecycler = uploadedImagesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The button is checked before the recycler, so if both are missing the error names only the
    // button.
    missingId: {
      id = R.id.image_picker;
      MaterialButton imagePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerButton == null) {
        break missingId;
      }

      // id is updated before the lookup so that a failure here reports this view and not the
      // button.
      id = R.id.uploaded_images_recyclerview;
      RecyclerView uploadedImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImagesRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new ImagePickerBinding((LinearLayout) rootView, imagePickerButton,
          uploadedImagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
