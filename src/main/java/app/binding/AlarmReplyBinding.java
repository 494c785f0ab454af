/*
 * Exposes typed references to a reply layout whose root is a LinearLayout holding a message list,
 * a reply field and two buttons. The static bind method looks up each of the five children by id
 * and constructs the binding only when every one is present. Otherwise it throws
 * NullPointerException naming the missing view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class AlarmReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmMessages;

  @NonNull
  public final EditText replyEditText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final MaterialButton onMyWayButton;

  @NonNull
  public final ImageButton replyAlarmButton;

  private AlarmReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmMessages, @NonNull EditText replyEditText,
      @NonNull LinearLayout replyLayout, @NonNull MaterialButton onMyWayButton,
      @NonNull ImageButton replyAlarmButton) {
    this.rootView = rootView;
    this.alarmMessages = alarmMessages;
    this.replyEditText = replyEditText;
    this.replyLayout = replyLayout;
    this.onMyWayButton = onMyWayButton;
    this.replyAlarmButton = replyAlarmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmReplyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in the order written. When several views are absent, the error names only
    // the first missing one.
    missingId: {
      id = R.id.alarm_messages;
      RecyclerView alarmMessages = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessages == null) {
        break missingId;
      }

      id = R.id.editTextReply;
      EditText replyEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyEditText == null) {
        break missingId;
      }

      id = R.id.linearLayoutReply;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.onMyWayBtn;
      MaterialButton onMyWayButton = ViewBindings.findChildViewById(rootView, id);
      if (onMyWayButton == null) {
        break missingId;
      }

      id = R.id.replyAlarmBtn;
      ImageButton replyAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (replyAlarmButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException rather than a missing-view error.
      return new AlarmReplyBinding((LinearLayout) rootView, alarmMessages, replyEditText,
          replyLayout, onMyWayButton, replyAlarmButton);
    }
    // For example, if only onMyWayBtn is absent, the first three lookups succeed, id is left at
    // R.id.onMyWayBtn, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
