/*
 * Binds one upcoming-turnover row's views to typed fields: three buttons, five text views, two
 * ConstraintLayout Groups and two Barriers. inflate builds the row from
 * R.layout.turnover_upnext_row, adds it to parent only on request, and passes it to bind. bind
 * finds all twelve children by id, in alphabetical id order, and returns them together or throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, since
 * bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverUpnextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing and is positioned at the extreme edge of the views it references.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier buttonBarrier;

  /**
   * Field names put the role first, while the ids put button first (button_contact, button_report,
   * button_report_ongoing); error messages use the id form.
   */
  @NonNull
  public final Button contactButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button reportOngoingButton;

  @NonNull
  public final TextView deadlineExpired;

  @NonNull
  public final TextView periodOngoing;

  @NonNull
  public final TextView periodShort;

  @NonNull
  public final TextView scheme;

  /**
   * Setting a Group's visibility applies it to every view the Group references, so statusOngoing
   * and statusOpen each switch a whole set of views at once.
   */
  @NonNull
  public final Group statusOngoing;

  @NonNull
  public final Group statusOpen;

  @NonNull
  public final TextView timeLeft;

  /**
   * Only bind calls this, once all twelve lookups have returned views, so no field is null.
   */
  private TurnoverUpnextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier buttonBarrier,
      @NonNull Button contactButton, @NonNull Button reportButton,
      @NonNull Button reportOngoingButton, @NonNull TextView deadlineExpired,
      @NonNull TextView periodOngoing, @NonNull TextView periodShort, @NonNull TextView scheme,
      @NonNull Group statusOngoing, @NonNull Group statusOpen, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.buttonBarrier = buttonBarrier;
    this.contactButton = contactButton;
    this.reportButton = reportButton;
    this.reportOngoingButton = reportOngoingButton;
    this.deadlineExpired = deadlineExpired;
    this.periodOngoing = periodOngoing;
    this.periodShort = periodShort;
    this.scheme = scheme;
    this.statusOngoing = statusOngoing;
    this.statusOpen = statusOpen;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverUpnextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that inflate returns the row itself, which
    // bind must receive.
    View root = inflater.inflate(R.layout.turnover_upnext_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverUpnextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to the id just tried; later ids are never
    // looked up.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.button_contact;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.button_report_ongoing;
      Button reportOngoingButton = ViewBindings.findChildViewById(rootView, id);
      if (reportOngoingButton == null) {
        break missingId;
      }

      id = R.id.deadline_expired;
      TextView deadlineExpired = ViewBindings.findChildViewById(rootView, id);
      if (deadlineExpired == null) {
        break missingId;
      }

      id = R.id.period_ongoing;
      TextView periodOngoing = ViewBindings.findChildViewById(rootView, id);
      if (periodOngoing == null) {
        break missingId;
      }

      id = R.id.period_short;
      TextView periodShort = ViewBindings.findChildViewById(rootView, id);
      if (periodShort == null) {
        break missingId;
      }

      id = R.id.scheme;
      TextView scheme = ViewBindings.findChildViewById(rootView, id);
      if (scheme == null) {
        break missingId;
      }

      id = R.id.status_ongoing;
      Group statusOngoing = ViewBindings.findChildViewById(rootView, id);
      if (statusOngoing == null) {
        break missingId;
      }

      id = R.id.status_open;
      Group statusOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusOpen == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      return new TurnoverUpnextRowBinding((ConstraintLayout) rootView, bottomBarrier, buttonBarrier,
          contactButton, reportButton, reportOngoingButton, deadlineExpired, periodOngoing,
          periodShort, scheme, statusOngoing, statusOpen, timeLeft);
    }
    // Example: with status_open absent but every earlier id present, id equals R.id.status_open
    // and the message ends in id/status_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
