/*
 * Binds an already inflated contact edit form rooted in a ConstraintLayout: community and company
 * lists with headers, five text inputs each split into a layout and its editor, two privacy
 * switches, a progress indicator, a scroll view and a photo frame. bind is the only builder, since
 * the constructor is private. It looks up nineteen required children by id in a fixed order, stops
 * at the first one absent and throws with that view's resource name; only when all are present
 * does it cast the root and store everything in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView communityListHeader;

  public final RecyclerView communityRecyclerView;

  public final TextView companyListHeader;

  public final RecyclerView companyRecyclerView;

  /**
   * The outer Material text field container; its inner editor is looked up separately as
   * inputContactCommentEditText, and the same layout and edit text pairing repeats for email,
   * first name, last name and phone.
   */
  public final TextInputLayout inputContactComment;

  public final TextInputEditText inputContactCommentEditText;

  public final TextInputLayout inputEmail;

  public final TextInputEditText inputEmailEditText;

  public final TextInputLayout inputFirstName;

  public final TextInputEditText inputFirstNameEditText;

  public final TextInputLayout inputLastName;

  public final TextInputEditText inputLastNameEditText;

  public final TextInputLayout inputPhone;

  public final TextInputEditText inputPhoneEditText;

  public final SwitchMaterial privacyEmail;

  public final SwitchMaterial privacyPhone;

  public final LinearProgressIndicator progressBar;

  public final NestedScrollView scrollView;

  public final FrameLayout uploadPhotoFrameLayout;

  /**
   * Only stores references; every check already happened in bind, so the constructor assumes none
   * of its arguments is null.
   */
  private ContactFormBinding(ConstraintLayout rootView, TextView communityListHeader,
      RecyclerView communityRecyclerView, TextView companyListHeader,
      RecyclerView companyRecyclerView, TextInputLayout inputContactComment,
      TextInputEditText inputContactCommentEditText, TextInputLayout inputEmail,
      TextInputEditText inputEmailEditText, TextInputLayout inputFirstName,
      TextInputEditText inputFirstNameEditText, TextInputLayout inputLastName,
      TextInputEditText inputLastNameEditText, TextInputLayout inputPhone,
      TextInputEditText inputPhoneEditText, SwitchMaterial privacyEmail,
      SwitchMaterial privacyPhone, LinearProgressIndicator progressBar, NestedScrollView scrollView,
      FrameLayout uploadPhotoFrameLayout) {
    this.rootView = rootView;
    this.communityListHeader = communityListHeader;
    this.communityRecyclerView = communityRecyclerView;
    this.companyListHeader = companyListHeader;
    this.companyRecyclerView = companyRecyclerView;
    this.inputContactComment = inputContactComment;
    this.inputContactCommentEditText = inputContactCommentEditText;
    this.inputEmail = inputEmail;
    this.inputEmailEditText = inputEmailEditText;
    this.inputFirstName = inputFirstName;
    this.inputFirstNameEditText = inputFirstNameEditText;
    this.inputLastName = inputLastName;
    this.inputLastNameEditText = inputLastNameEditText;
    this.inputPhone = inputPhone;
    this.inputPhoneEditText = inputPhoneEditText;
    this.privacyEmail = privacyEmail;
    this.privacyPhone = privacyPhone;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.uploadPhotoFrameLayout = uploadPhotoFrameLayout;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break; id
    // is reassigned before each lookup, so at the break it always holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.community_list_header;
      // The generic lookup infers its result type from this variable, so a view of another class
      // under the id throws ClassCastException here instead of breaking out.
      TextView communityListHeader = ViewBindings.findChildViewById(rootView, id);
      if (communityListHeader == null) {
        break missingId;
      }

      id = R.id.community_recycler_view;
      RecyclerView communityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerView == null) {
        break missingId;
      }

      id = R.id.company_list_header;
      TextView companyListHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyListHeader == null) {
        break missingId;
      }

      id = R.id.company_recycler_view;
      RecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      // Both the text layout and its edit text are required lookups; an edit text absent from
      // inside a found layout still fails, with input_contact_comment_edit_text in the message.
      id = R.id.input_contact_comment;
      TextInputLayout inputContactComment = ViewBindings.findChildViewById(rootView, id);
      if (inputContactComment == null) {
        break missingId;
      }

      id = R.id.input_contact_comment_edit_text;
      TextInputEditText inputContactCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputContactCommentEditText == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_edit_text;
      TextInputEditText inputEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailEditText == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_first_name_edit_text;
      TextInputEditText inputFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_last_name_edit_text;
      TextInputEditText inputLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputLastNameEditText == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_edit_text;
      TextInputEditText inputPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEditText == null) {
        break missingId;
      }

      id = R.id.privacy_email;
      SwitchMaterial privacyEmail = ViewBindings.findChildViewById(rootView, id);
      if (privacyEmail == null) {
        break missingId;
      }

      id = R.id.privacy_phone;
      SwitchMaterial privacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhone == null) {
        break missingId;
      }

      // The camel-case ids progressBar and scrollView follow the same rule as the others: absence
      // breaks out with id set to them.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.upload_photo_frame_layout;
      FrameLayout uploadPhotoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoFrameLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen children are found; a
      // different root type throws ClassCastException, not the missing-view NullPointerException.
      return new ContactFormBinding((ConstraintLayout) rootView, communityListHeader,
          communityRecyclerView, companyListHeader, companyRecyclerView, inputContactComment,
          inputContactCommentEditText, inputEmail, inputEmailEditText, inputFirstName,
          inputFirstNameEditText, inputLastName, inputLastNameEditText, inputPhone,
          inputPhoneEditText, privacyEmail, privacyPhone, progressBar, scrollView,
          uploadPhotoFrameLayout);
    }
    // Example: if the first seventeen lookups succeed and scrollView is absent, id holds
    // R.id.scrollView here, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is a plain NullPointerException, so callers can tell which view was missing only
    // from the message, not from the exception class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
