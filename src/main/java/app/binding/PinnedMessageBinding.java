/*
 * Holds typed references to the message_journal_pinned_message layout, a ConstraintLayout with
 * content, icon, sender and title children. inflate builds the tree and hands it to bind. bind
 * resolves the four children in order, reuses the root view for the root field and builds the
 * holder. If any child is missing, it throws a NullPointerException naming the first missing id.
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

public final class PinnedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView and getRoot(), because bind assigns both from one cast.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView title;

  private PinnedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull TextView senderName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.root = root;
    this.senderName = senderName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinnedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the following
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_journal_pinned_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinnedMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after content and icon were both found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.posted_by;
      // The senderName field is taken from R.id.posted_by; the field name and the id name differ.
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PinnedMessageBinding((ConstraintLayout) rootView, content, icon, root, senderName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
