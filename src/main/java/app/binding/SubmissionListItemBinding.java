/*
 * Holds typed references to the requests_submission_list_item layout, a ConstraintLayout with four
 * text views and two Guidelines. inflate builds the tree and passes it to bind. bind looks up all
 * six children in order and constructs the holder, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class SubmissionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvalState;

  @NonNull
  public final TextView bookingNumber;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView formName;

  /**
   * Guidelines are constraint helpers, yet bind still requires them, so a layout without
   * left_padding or right_padding cannot be bound.
   */
  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final Guideline rightPadding;

  private SubmissionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalState, @NonNull TextView bookingNumber,
      @NonNull TextView createdAt, @NonNull TextView formName, @NonNull Guideline leftPadding,
      @NonNull Guideline rightPadding) {
    this.rootView = rootView;
    this.approvalState = approvalState;
    this.bookingNumber = bookingNumber;
    this.createdAt = createdAt;
    this.formName = formName;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent without being attached. Attaching is left to the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.requests_submission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmissionListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.approval_state;
      TextView approvalState = ViewBindings.findChildViewById(rootView, id);
      if (approvalState == null) {
        break missingId;
      }

      id = R.id.booking_number;
      TextView bookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumber == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      // If only the two guidelines are missing, the block exits here with id set to
      // R.id.left_padding, so right_padding is never reported.
      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a root of another type throws a
      // ClassCastException here rather than the missing-id exception.
      return new SubmissionListItemBinding((ConstraintLayout) rootView, approvalState, bookingNumber,
          createdAt, formName, leftPadding, rightPadding);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
