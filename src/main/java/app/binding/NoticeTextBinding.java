/*
 * Binds the notice_view_text layout, whose root is a NoticeView holding one TextView. inflate
 * builds the tree and passes it to bind. bind casts the root and looks up the text child, and if
 * the child is absent, a NullPointerException names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.NoticeView;
import com.chainelsbv.ixretec.cmu.R;

public final class NoticeTextBinding implements ViewBinding {
  @NonNull
  private final NoticeView rootView;

  /**
   * Refers to the same NoticeView as rootView. The root cannot be located by child lookup, so bind
   * fills this field by casting.
   */
  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final TextView text;

  private NoticeTextBinding(@NonNull NoticeView rootView, @NonNull NoticeView noticeView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.noticeView = noticeView;
    this.text = text;
  }

  @Override
  @NonNull
  public NoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always receives the inflated root itself.
    // Asking the inflater to attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.notice_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeTextBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a NoticeView fails with
    // ClassCastException even when the text child exists.
    NoticeView noticeView = (NoticeView) rootView;
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new NoticeTextBinding((NoticeView) rootView, noticeView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
