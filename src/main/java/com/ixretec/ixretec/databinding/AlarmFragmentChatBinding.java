/*
 * Holds typed references to the chat screen's views, all found by id under a LinearLayout root, so
 * callers avoid repeated lookups. The constructor is private, so the static bind is the only way
 * to build an instance. bind looks up the message list, the reply field, the reply row and both
 * buttons in a fixed order, and either returns them together or throws. getRoot returns the same
 * root that was passed to bind.
 */
package com.ixretec.ixretec.databinding;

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

public final class AlarmFragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmMessages;

  @NonNull
  public final EditText editTextReply;

  @NonNull
  public final LinearLayout linearLayoutReply;

  @NonNull
  public final MaterialButton onMyWayBtn;

  @NonNull
  public final ImageButton replyAlarmBtn;

  private AlarmFragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmMessages, @NonNull EditText editTextReply,
      @NonNull LinearLayout linearLayoutReply, @NonNull MaterialButton onMyWayBtn,
      @NonNull ImageButton replyAlarmBtn) {
    this.rootView = rootView;
    this.alarmMessages = alarmMessages;
    this.editTextReply = editTextReply;
    this.linearLayoutReply = linearLayoutReply;
    this.onMyWayBtn = onMyWayBtn;
    this.replyAlarmBtn = replyAlarmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it searched
    // for, so the code after the block can name that view; a fully successful run returns from
    // inside and never gets there.
    missingId: {
      id = R.id.alarm_messages;
      RecyclerView alarmMessages = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessages == null) {
        break missingId;
      }

      id = R.id.editTextReply;
      EditText editTextReply = ViewBindings.findChildViewById(rootView, id);
      if (editTextReply == null) {
        break missingId;
      }

      id = R.id.linearLayoutReply;
      LinearLayout linearLayoutReply = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReply == null) {
        break missingId;
      }

      id = R.id.onMyWayBtn;
      MaterialButton onMyWayBtn = ViewBindings.findChildViewById(rootView, id);
      if (onMyWayBtn == null) {
        break missingId;
      }

      id = R.id.replyAlarmBtn;
      ImageButton replyAlarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyAlarmBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other View type fails here with
      // ClassCastException, even if every child was found.
      return new AlarmFragmentChatBinding((LinearLayout) rootView, alarmMessages, editTextReply,
          linearLayoutReply, onMyWayBtn, replyAlarmBtn);
    }
    // getResourceName turns the int id into its readable "package:type/entry" form, so the error
    // names the absent view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
