/*
 * Binds an image picker screen: a LinearLayout root with a picker button and a RecyclerView of
 * uploaded images. bind searches for the button and then for the list. If either id is not found,
 * it stops at that id and throws a NullPointerException that carries the id's resource name.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton imagePicker;

  @NonNull
  public final RecyclerView uploadedImagesRecycler;

  private FragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton imagePicker, @NonNull RecyclerView uploadedImagesRecycler) {
    this.rootView = rootView;
    this.imagePicker = imagePicker;
    this.uploadedImagesRecycler = uploadedImagesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_picker;
      MaterialButton imagePicker = ViewBindings.findChildViewById(rootView, id);
      if (imagePicker == null) {
        break missingId;
      }

      // The layout id is uploaded_images_recyclerview while the field is uploadedImagesRecycler,
      // so the two names cannot be swapped when searching layouts or code.
      id = R.id.uploaded_images_recyclerview;
      RecyclerView uploadedImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImagesRecycler == null) {
        break missingId;
      }

      return new FragmentImagePickerBinding((LinearLayout) rootView, imagePicker,
          uploadedImagesRecycler);
    }
    // Reached only through a break, with id still set to the lookup that failed; for example, it
    // is image_picker when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
