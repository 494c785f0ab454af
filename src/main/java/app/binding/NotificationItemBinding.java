/*
 * Binds the notification_view layout: a ConstraintLayout root with a company image, a content text
 * and a time text. bind checks each child in a fixed order (image, content, then time) and exposes
 * the root twice, as rootView and as layout. The first lookup that returns null ends in a
 * NullPointerException carrying that ID's resource name.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView companyImage;

  /**
   * Same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companyImage, @NonNull ConstraintLayout layout, @NonNull TextView content,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.companyImage = companyImage;
    this.layout = layout;
    this.content = content;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item root whether or not it was attached, so the same lookups serve both
    // cases.
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewCompany;
      ImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      // The root needs no null check because rootView is the object being bound. A root of another
      // type throws ClassCastException here, after the image lookup has already succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textViewContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, companyImage, layout,
          content, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
