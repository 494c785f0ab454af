/*
 * Exposes typed references to a thank-you dialog layout with a ConstraintLayout root: dismiss and
 * view-booking buttons, an icon, and a title and body text. inflate creates the layout and
 * delegates to bind, while bind can also wrap an existing view. bind treats the root as the dialog
 * container and looks up the five children in order. It throws NullPointerException naming the
 * first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ThankYouDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final TextView thankYouTitle;

  @NonNull
  public final Button viewBookingButton;

  private ThankYouDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button dismissButton,
      @NonNull ImageView icon, @NonNull ConstraintLayout dialogContainer,
      @NonNull TextView thankYouText, @NonNull TextView thankYouTitle,
      @NonNull Button viewBookingButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.icon = icon;
    this.dialogContainer = dialogContainer;
    this.thankYouText = thankYouText;
    this.thankYouTitle = thankYouTitle;
    this.viewBookingButton = viewBookingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.requests_dialog_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dismiss_btn;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits after the button and icon lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once those two were found.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.thank_you_text;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      id = R.id.thank_you_title;
      TextView thankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }

      id = R.id.view_booking_btn;
      Button viewBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is passed twice, as rootView and as
      // dialogContainer.
      return new ThankYouDialogBinding((ConstraintLayout) rootView, dismissButton, icon,
          dialogContainer, thankYouText, thankYouTitle, viewBookingButton);
    }
    // For example, if only the title is missing, id remains R.id.thank_you_title and the message
    // ends with "id/thank_you_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
