/*
 * Binds the alarm home screen's ConstraintLayout root to its countdown alarm button and its
 * recipients button. bind finds the alarm button first and then the button with id setRecipients,
 * which is exposed as recipientsButton. The first one not found is named in a
 * NullPointerException.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.ixretec.ixretec.view.alarm.AlarmButtonCountDownView;

public final class AlarmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButtonCountDownView alarmButton;

  @NonNull
  public final Button recipientsButton;

  private AlarmFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButtonCountDownView alarmButton, @NonNull Button recipientsButton) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.recipientsButton = recipientsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_button;
      AlarmButtonCountDownView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      // The layout id setRecipients and the field name recipientsButton differ, so searching the
      // layout for the field name will not find this view.
      id = R.id.setRecipients;
      Button recipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new AlarmFragmentHomeBinding((ConstraintLayout) rootView, alarmButton,
          recipientsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
