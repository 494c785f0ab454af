/*
 * Wraps a LinearLayout row holding an image, a ConstraintLayout container and two text views.
 * inflate builds the tree from the reply_system_view layout and hands it to bind. bind looks up
 * the children by id and returns them in a new instance, or throws on the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chainelsbv.ixretec.cmu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplySystemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyImage;

  /**
   * Typed as ConstraintLayout although it is bound from id linearLayoutReply. The declared type
   * decides the cast, so the view under that id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView tCreatedAt;

  @NonNull
  public final TextView tReplyTitle;

  private ReplySystemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView replyImage,
      @NonNull ConstraintLayout replyLayout, @NonNull TextView tCreatedAt,
      @NonNull TextView tReplyTitle) {
    this.rootView = rootView;
    this.replyImage = replyImage;
    this.replyLayout = replyLayout;
    this.tCreatedAt = tCreatedAt;
    this.tReplyTitle = tReplyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplySystemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToParent is false here so inflate
    // does not add the root; the next lines add it when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.reply_system_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplySystemViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way so the exception at the end names the view that was not
    // found, for example textViewReply if the title is absent.
    int id;
    missingId: {
      id = R.id.imageViewReply;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutReply;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.textViewCreatedAt;
      TextView tCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tCreatedAt == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      TextView tReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tReplyTitle == null) {
        break missingId;
      }

      return new ReplySystemViewBinding((LinearLayout) rootView, replyImage, replyLayout, tCreatedAt,
          tReplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
