/*
 * Exposes typed references to an alarm card's views, whose root is a ConstraintLayout. The static
 * bind method looks each child up by resource id in a fixed order and throws at the first one that
 * is absent, naming it by resource name. When all are found, it passes them to the private
 * constructor. The guideline is the one child allowed to be null. All fields are final, so a
 * binding keeps the views found when bind ran.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.alarm.AlarmButtonCountDownView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class AlarmCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButtonCountDownView alarmButton;

  @NonNull
  public final MaterialCardView alarmCard;

  public final Guideline guideline;

  @NonNull
  public final Button setRecipientsButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private AlarmCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButtonCountDownView alarmButton, @NonNull MaterialCardView alarmCard,
      Guideline guideline, @NonNull Button setRecipientsButton,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.alarmCard = alarmCard;
    this.guideline = guideline;
    this.setRecipientsButton = setRecipientsButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmCardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.alarm_button;
      AlarmButtonCountDownView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.alarmCard;
      MaterialCardView alarmCard = ViewBindings.findChildViewById(rootView, id);
      if (alarmCard == null) {
        break missingId;
      }

      // The guideline is optional and may be absent in some layout variants.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup above does not reassign id; it never breaks, so the error path can
      // never report the guideline.
      id = R.id.setRecipients;
      Button setRecipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (setRecipientsButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new AlarmCardBinding((ConstraintLayout) rootView, alarmButton, alarmCard, guideline,
          setRecipientsButton, primaryText, secondaryText);
    }
    // getResourceName turns the int id into its full resource name, so a missing card produces a
    // message ending in "id/alarmCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
