/*
 * Gives typed access to the dialog_targeting_summary layout: inflate builds the view and bind
 * finds two query-result texts, a section border, a MaterialButton and a MessageWriteSummaryLine
 * by id. The results are stored with the ConstraintLayout root in one object. A missing id stops
 * the lookup and raises a NullPointerException naming it. A view that exists under the right id
 * but has the wrong class fails differently, with ClassCastException at the assignment from the
 * generic lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class TargetingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView queryResultExcluding;

  @NonNull
  public final TextView queryResultIncluding;

  @NonNull
  public final View sectionBorder;

  @NonNull
  public final MaterialButton showRecipientsButton;

  @NonNull
  public final MessageWriteSummaryLine summaryLine;

  private TargetingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView queryResultExcluding, @NonNull TextView queryResultIncluding,
      @NonNull View sectionBorder, @NonNull MaterialButton showRecipientsButton,
      @NonNull MessageWriteSummaryLine summaryLine) {
    this.rootView = rootView;
    this.queryResultExcluding = queryResultExcluding;
    this.queryResultIncluding = queryResultIncluding;
    this.sectionBorder = sectionBorder;
    this.showRecipientsButton = showRecipientsButton;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only provides layout params; the manual addView
    // below makes a true flag with a null parent fail there.
    View root = inflater.inflate(R.layout.dialog_targeting_summary, parent, false);
    if (attachToParent) {
      // The view is attached before bind, so if bind throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetingSummaryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.queryResultExcluding;
      TextView queryResultExcluding = ViewBindings.findChildViewById(rootView, id);
      if (queryResultExcluding == null) {
        break missingId;
      }

      id = R.id.queryResultIncluding;
      TextView queryResultIncluding = ViewBindings.findChildViewById(rootView, id);
      if (queryResultIncluding == null) {
        break missingId;
      }

      id = R.id.section_border;
      View sectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (sectionBorder == null) {
        break missingId;
      }

      id = R.id.show_recipients_button;
      MaterialButton showRecipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (showRecipientsButton == null) {
        break missingId;
      }

      id = R.id.summary_line;
      // summaryLine must be a MessageWriteSummaryLine; a plain view with this id passes the null
      // check but fails the typed assignment with ClassCastException.
      MessageWriteSummaryLine summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a non-ConstraintLayout root is
      // reported by ClassCastException rather than by the missing-id message.
      return new TargetingSummaryBinding((ConstraintLayout) rootView, queryResultExcluding,
          queryResultIncluding, sectionBorder, showRecipientsButton, summaryLine);
    }
    // id holds the first missing view in lookup order; for example, if only show_recipients_button
    // is absent, the message names it and summary_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
