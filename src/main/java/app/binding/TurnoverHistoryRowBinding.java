/*
 * Holds typed references to the turnover_history_row_compact layout. It is a ConstraintLayout with
 * a Barrier, a LinearLayout of field cards, four text views and a status icon. inflate builds the
 * tree and hands it to bind, which resolves the eight children in a fixed order and builds the
 * holder. A layout lacking any of them makes bind throw a NullPointerException naming the first
 * missing id, so every field of a returned holder is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a constraint helper, but bind treats it as required like any visible child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView deadlineExpired;

  /**
   * Typed as LinearLayout, so whatever sits at R.id.field_cards must be one, or bind throws a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout fieldCards;

  @NonNull
  public final TextView periodLong;

  @NonNull
  public final TextView periodOngoing;

  @NonNull
  public final TextView periodShort;

  @NonNull
  public final TextView scheme;

  @NonNull
  public final ImageView statusIcon;

  private TurnoverHistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView deadlineExpired,
      @NonNull LinearLayout fieldCards, @NonNull TextView periodLong,
      @NonNull TextView periodOngoing, @NonNull TextView periodShort, @NonNull TextView scheme,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.deadlineExpired = deadlineExpired;
    this.fieldCards = fieldCards;
    this.periodLong = periodLong;
    this.periodOngoing = periodOngoing;
    this.periodShort = periodShort;
    this.scheme = scheme;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for it without attaching.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.turnover_history_row_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverHistoryRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.deadline_expired;
      TextView deadlineExpired = ViewBindings.findChildViewById(rootView, id);
      if (deadlineExpired == null) {
        break missingId;
      }

      id = R.id.field_cards;
      LinearLayout fieldCards = ViewBindings.findChildViewById(rootView, id);
      if (fieldCards == null) {
        break missingId;
      }

      // The three period text views are separate required children. With period_long and
      // period_short both missing, id is R.id.period_long when the block exits, because it is
      // looked up first.
      id = R.id.period_long;
      TextView periodLong = ViewBindings.findChildViewById(rootView, id);
      if (periodLong == null) {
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

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a wrong root type surfaces as a
      // ClassCastException here.
      return new TurnoverHistoryRowBinding((ConstraintLayout) rootView, bottomBarrier,
          deadlineExpired, fieldCards, periodLong, periodOngoing, periodShort, scheme, statusIcon);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
