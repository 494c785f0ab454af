/*
 * Holds typed references to the dialog_turnover_thankyou layout. It is a ConstraintLayout with a
 * button, two text views, an icon, two plain line views and a LinearLayout for turnover deltas.
 * inflate builds the tree and passes it to bind, which resolves the children in order, reuses the
 * root for the root field and builds the holder. A missing id makes bind throw a
 * NullPointerException naming the first such id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverThankYouDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToOverviewBtn;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so any view type at R.id.line1 is accepted without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Same object as rootView and getRoot(), because bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final LinearLayout turnoverDeltas;

  private TurnoverThankYouDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToOverviewBtn, @NonNull TextView deadlineText, @NonNull ImageView icon,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout root,
      @NonNull TextView thankYouText, @NonNull LinearLayout turnoverDeltas) {
    this.rootView = rootView;
    this.backToOverviewBtn = backToOverviewBtn;
    this.deadlineText = deadlineText;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
    this.root = root;
    this.thankYouText = thankYouText;
    this.turnoverDeltas = turnoverDeltas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverThankYouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The explicit addView does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_turnover_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverThankYouDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_to_overview_btn;
      Button backToOverviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToOverviewBtn == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This cast runs after five lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException only once those children were found. The root is cast rather than
      // looked up because findChildViewById searches below the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.thank_you_text;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      id = R.id.turnover_deltas;
      LinearLayout turnoverDeltas = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDeltas == null) {
        break missingId;
      }

      return new TurnoverThankYouDialogBinding((ConstraintLayout) rootView, backToOverviewBtn,
          deadlineText, icon, line1, line2, root, thankYouText, turnoverDeltas);
    }
    // If line2 and thank_you_text were both missing, id would still be R.id.line2 here, the
    // earlier lookup, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
