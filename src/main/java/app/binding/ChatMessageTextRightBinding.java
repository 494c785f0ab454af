/*
 * Binds one chat message row's views to typed fields. inflate builds the view from
 * R.layout.chat_message_text_right, adds it to the parent only when asked, and passes it to bind.
 * bind finds four required children by id and wraps them, or throws naming the first missing id.
 * The four views are public final fields set once, so callers read them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ChatMessageTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView errorSending;

  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final TextView textMessage;

  private ChatMessageTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdAt, @NonNull TextView errorSending,
      @NonNull ProgressBar progressSending, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.errorSending = errorSending;
    this.progressSending = progressSending;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching inside inflate would make it return
    // the parent rather than the row, and bind needs the row.
    View root = inflater.inflate(R.layout.chat_message_text_right, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTextRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the missing view's id; lookups after it are not
    // tried.
    missingId: {
      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.error_sending;
      TextView errorSending = ViewBindings.findChildViewById(rootView, id);
      if (errorSending == null) {
        break missingId;
      }

      id = R.id.progress_sending;
      ProgressBar progressSending = ViewBindings.findChildViewById(rootView, id);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ChatMessageTextRightBinding((LinearLayout) rootView, createdAt, errorSending,
          progressSending, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
