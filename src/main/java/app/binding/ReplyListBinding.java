/*
 * Wraps a reply list view with a LinearLayout root: bind finds the recycler and the disabled,
 * empty and title text views by id and returns them with the root. There is no inflate, so the
 * view comes from elsewhere; ViewSubmissionBinding builds one from its reply_list_wrapper child,
 * and any error raised here reaches its caller unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView repliesRecyclerView;

  @NonNull
  public final TextView replyListDisabled;

  @NonNull
  public final TextView replyListEmpty;

  @NonNull
  public final TextView replyListTitle;

  private ReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView repliesRecyclerView, @NonNull TextView replyListDisabled,
      @NonNull TextView replyListEmpty, @NonNull TextView replyListTitle) {
    this.rootView = rootView;
    this.repliesRecyclerView = repliesRecyclerView;
    this.replyListDisabled = replyListDisabled;
    this.replyListEmpty = replyListEmpty;
    this.replyListTitle = replyListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.replies_recycler_view;
      // Lookups run in this fixed order, and the first one that returns null decides which id the
      // error reports.
      RecyclerView repliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repliesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reply_list_disabled;
      TextView replyListDisabled = ViewBindings.findChildViewById(rootView, id);
      if (replyListDisabled == null) {
        break missingId;
      }

      id = R.id.reply_list_empty;
      TextView replyListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (replyListEmpty == null) {
        break missingId;
      }

      id = R.id.reply_list_title;
      TextView replyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyListTitle == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-id message.
      return new ReplyListBinding((LinearLayout) rootView, repliesRecyclerView, replyListDisabled,
          replyListEmpty, replyListTitle);
    }
    // For example, if the recycler and the disabled text exist but reply_list_empty does not, the
    // message names reply_list_empty and reply_list_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
