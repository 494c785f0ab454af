/*
 * Binds the views of the cancel-request confirmation layout to typed fields. bind takes an already
 * inflated view and looks up seven required children by id, in alphabetical id order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find. The root must be a RelativeLayout, since bind casts it; any other root type
 * fails with ClassCastException after all lookups pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class CancelRequestConfirmationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the public fields, it is reachable only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelRequestButton;

  @NonNull
  public final TextView confirmationExtraTextView;

  @NonNull
  public final TextView confirmationText1;

  @NonNull
  public final TextView confirmationText2;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendMail;

  /**
   * Called only from bind once every lookup has returned a view, so none of the stored fields is
   * null.
   */
  private CancelRequestConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelRequestButton, @NonNull TextView confirmationExtraTextView,
      @NonNull TextView confirmationText1, @NonNull TextView confirmationText2,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView resendMail) {
    this.rootView = rootView;
    this.cancelRequestButton = cancelRequestButton;
    this.confirmationExtraTextView = confirmationExtraTextView;
    this.confirmationText1 = confirmationText1;
    this.confirmationText2 = confirmationText2;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.resendMail = resendMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRequestConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call; id keeps the value
    // of the lookup that failed.
    missingId: {
      id = R.id.cancel_request_button;
      Button cancelRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestButton == null) {
        break missingId;
      }

      id = R.id.confirmation_extra_text_view;
      TextView confirmationExtraTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationExtraTextView == null) {
        break missingId;
      }

      id = R.id.confirmation_text_view_1;
      TextView confirmationText1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText1 == null) {
        break missingId;
      }

      id = R.id.confirmation_text_view_2;
      TextView confirmationText2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText2 == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_mail;
      TextView resendMail = ViewBindings.findChildViewById(rootView, id);
      if (resendMail == null) {
        break missingId;
      }

      return new CancelRequestConfirmationBinding((RelativeLayout) rootView, cancelRequestButton,
          confirmationExtraTextView, confirmationText1, confirmationText2, parentLayout,
          progressBar, resendMail);
    }
    // getResourceName turns the int id into its full resource name; for example, the name ends in
    // id/resend_mail when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
