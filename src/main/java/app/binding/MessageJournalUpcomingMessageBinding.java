/*
 * Holds the views of a row layout on a ConstraintLayout root: an icon, a title, a sub title, a
 * counter and an arrow. inflate builds the layout and hands its root to bind, which looks up the
 * required children one by one and throws naming the first id not found. The root is exposed
 * twice, as the private field behind getRoot and as the public layout field.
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

public final class MessageJournalUpcomingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView icon;

  /**
   * This is the root ConstraintLayout itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private MessageJournalUpcomingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView counter, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.counter = counter;
    this.icon = icon;
    this.layout = layout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageJournalUpcomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root rather than the parent. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_journal_upcoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageJournalUpcomingMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This field is set by casting the root, with no lookup and no change to id. A root that is
      // not a ConstraintLayout throws ClassCastException here, before sub_title is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessageJournalUpcomingMessageBinding((ConstraintLayout) rootView, arrow, counter,
          icon, layout, subTitle, title);
    }
    // For example, if arrow, counter and icon are found but sub_title is absent, id is
    // R.id.sub_title and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
