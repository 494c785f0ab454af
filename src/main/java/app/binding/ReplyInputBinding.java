/*
 * Binds an existing reply composer view to typed references: the text input, profile image, inner
 * wrapper, send progress bar and submit button. The root, a LinearLayout, also serves as
 * replyContainer. bind is the only entry point. It resolves five children by id in a fixed order
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ReplyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText replyInput;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final LinearLayout replyWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton submitButton;

  private ReplyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText replyInput,
      @NonNull ImageView profileImage, @NonNull LinearLayout replyContainer,
      @NonNull LinearLayout replyWrapper, @NonNull ProgressBar progressBar,
      @NonNull ImageButton submitButton) {
    this.rootView = rootView;
    this.replyInput = replyInput;
    this.profileImage = profileImage;
    this.replyContainer = replyContainer;
    this.replyWrapper = replyWrapper;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input and profile image are searched first. A missing editTextReply is reported even
      // if later views are also absent.
      id = R.id.editTextReply;
      EditText replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // replyContainer is the root cast directly, placed between lookups without changing id, so
      // it can never be reported missing. A non-LinearLayout root throws ClassCastException here,
      // before the remaining three lookups run.
      LinearLayout replyContainer = (LinearLayout) rootView;

      id = R.id.linearLayoutReplyWrapper;
      LinearLayout replyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (replyWrapper == null) {
        break missingId;
      }

      id = R.id.progressBarSendReply;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The submit button is resolved last. A layout lacking only this button still fails the
      // whole bind, so callers never get a binding with a null button.
      id = R.id.replySubmitBtn;
      ImageButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView, replyContainer and getRoot all refer to the same view object.
      return new ReplyInputBinding((LinearLayout) rootView, replyInput, profileImage,
          replyContainer, replyWrapper, progressBar, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
