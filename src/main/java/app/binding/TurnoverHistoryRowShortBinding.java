/*
 * Holds the views of a row layout on a ConstraintLayout root: two period labels, a sub title, a
 * status icon, a LinearLayout for field cards, top and bottom line views, and a Barrier. inflate
 * builds the layout and hands the root to bind. bind looks up all eight children in order and
 * throws with the resource name of the first one missing. The root is cast only after every lookup
 * has succeeded.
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

public final class TurnoverHistoryRowShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper placed at the outer edge of the views it references, so
   * other views can be constrained to whichever of them reaches furthest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout fieldCards;

  /**
   * Typed as plain View, so any view class with the id line_bottom satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView periodLong;

  @NonNull
  public final TextView periodShort;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subTitle;

  private TurnoverHistoryRowShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout fieldCards, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView periodLong, @NonNull TextView periodShort,
      @NonNull ImageView statusIcon, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fieldCards = fieldCards;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.periodLong = periodLong;
    this.periodShort = periodShort;
    this.statusIcon = statusIcon;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverHistoryRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root instead of the parent. The root is
    // added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.turnover_history_row_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverHistoryRowShortBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.field_cards;
      // The container is only found and checked here. No child views are added to it in this
      // class.
      LinearLayout fieldCards = ViewBindings.findChildViewById(rootView, id);
      if (fieldCards == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.period_long;
      TextView periodLong = ViewBindings.findChildViewById(rootView, id);
      if (periodLong == null) {
        break missingId;
      }

      id = R.id.period_short;
      TextView periodShort = ViewBindings.findChildViewById(rootView, id);
      if (periodShort == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new TurnoverHistoryRowShortBinding((ConstraintLayout) rootView, barrier, fieldCards,
          lineBottom, lineTop, periodLong, periodShort, statusIcon, subTitle);
    }
    // For example, if barrier, field_cards and line_bottom are found but line_top is absent, id is
    // R.id.line_top. The message names it, and the four period, icon and sub title lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
