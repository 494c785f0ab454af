/*
 * Holds typed references to the requests_submission_card layout, a MaterialCardView with an icon,
 * a button and three text views. inflate builds the tree and passes it to bind. bind finds the
 * five children in a fixed order and constructs the holder. A missing id ends in a
 * NullPointerException that names it, so a returned holder has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class RequestCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Bound from R.id.report_primary_btn; the view at that id must be a Button, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  private RequestCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
      @NonNull Button primaryButton, @NonNull TextView subtitleView, @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.subtitleView = subtitleView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params. Attaching happens
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.requests_submission_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.report_primary_btn;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // With sub_title present but text and title missing, the block exits here with id set to
      // R.id.text, and only that id is named.
      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type is detected only after all five
      // children were found.
      return new RequestCardBinding((MaterialCardView) rootView, iconView, primaryButton,
          subtitleView, textView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
