/*
 * Holds typed references to an alarm button view, a cancel hint and a test switch inside a
 * LinearLayout root. Instances come only from bind, since no inflate method is offered. bind looks
 * up the three children in a fixed order and stops at the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixretec.ixretec.view.alarm.AlarmButtonView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmButtonView alarmButtonView;

  @NonNull
  public final TextView cancelHint;

  @NonNull
  public final SwitchMaterial testSwitch;

  private AlarmTestBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmButtonView alarmButtonView, @NonNull TextView cancelHint,
      @NonNull SwitchMaterial testSwitch) {
    this.rootView = rootView;
    this.alarmButtonView = alarmButtonView;
    this.cancelHint = cancelHint;
    this.testSwitch = testSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTestBinding bind(@NonNull View view) {
    // id holds the id of the lookup in progress, so the thrown message names the first absent
    // view. For example, with cancelHint missing, the message ends in the resource name for
    // R.id.cancelHint.
    int id;
    missingId: {
      id = R.id.alarm_button_view;
      AlarmButtonView alarmButtonView = ViewBindings.findChildViewById(view, id);
      if (alarmButtonView == null) {
        break missingId;
      }

      id = R.id.cancelHint;
      TextView cancelHint = ViewBindings.findChildViewById(view, id);
      if (cancelHint == null) {
        break missingId;
      }

      id = R.id.testSwitch;
      SwitchMaterial testSwitch = ViewBindings.findChildViewById(view, id);
      if (testSwitch == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up here
      // as ClassCastException.
      return new AlarmTestBinding((LinearLayout) view, alarmButtonView, cancelHint, testSwitch);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
