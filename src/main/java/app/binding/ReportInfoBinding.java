/*
 * Binds an already inflated report information view with a LinearLayout root: labelled company,
 * reporter and scheme texts, period and deadline texts, an expandable policy text, a table, a
 * turnover recycler, a confirm check box with its text and an inner constraint wrapper. bind is
 * the only builder, since the constructor is private. It looks up fifteen required children by id
 * in a fixed order, stops at the first one missing and throws with its resource name; otherwise it
 * casts the root and stores every view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.chainelsbv.ixretec.cmu.R;

public final class ReportInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView company;

  public final TextView companyLabel;

  public final CheckBox confirmCheckbox;

  public final TextView confirmTextView;

  public final TextView deadlineText;

  public final TextView periodLong;

  public final TextView periodShort;

  /**
   * ExpandableTextView is a project view class; the view under R.id.report_policy must be one,
   * since the generic lookup casts its result to the declared type.
   */
  public final ExpandableTextView reportPolicy;

  public final TableLayout reportTable;

  public final TextView reporter;

  public final TextView reporterLabel;

  public final TextView scheme;

  public final TextView schemeLabel;

  public final RecyclerView turnoverFieldRecycler;

  /**
   * A ConstraintLayout child found by id, distinct from the LinearLayout root.
   */
  public final ConstraintLayout wrapper;

  /**
   * Only stores references; bind has already rejected any null, so every field here is non-null.
   */
  private ReportInfoBinding(LinearLayout rootView, TextView company, TextView companyLabel,
      CheckBox confirmCheckbox, TextView confirmTextView, TextView deadlineText,
      TextView periodLong, TextView periodShort, ExpandableTextView reportPolicy,
      TableLayout reportTable, TextView reporter, TextView reporterLabel, TextView scheme,
      TextView schemeLabel, RecyclerView turnoverFieldRecycler, ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.company = company;
    this.companyLabel = companyLabel;
    this.confirmCheckbox = confirmCheckbox;
    this.confirmTextView = confirmTextView;
    this.deadlineText = deadlineText;
    this.periodLong = periodLong;
    this.periodShort = periodShort;
    this.reportPolicy = reportPolicy;
    this.reportTable = reportTable;
    this.reporter = reporter;
    this.reporterLabel = reporterLabel;
    this.scheme = scheme;
    this.schemeLabel = schemeLabel;
    this.turnoverFieldRecycler = turnoverFieldRecycler;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so after an early exit id names the missing
    // view; a full pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_label;
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.confirm_checkbox;
      CheckBox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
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

      id = R.id.report_policy;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than breaking out to the missing-view path.
      ExpandableTextView reportPolicy = ViewBindings.findChildViewById(rootView, id);
      if (reportPolicy == null) {
        break missingId;
      }

      id = R.id.report_table;
      TableLayout reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }

      id = R.id.reporter;
      TextView reporter = ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      id = R.id.reporter_label;
      TextView reporterLabel = ViewBindings.findChildViewById(rootView, id);
      if (reporterLabel == null) {
        break missingId;
      }

      id = R.id.scheme;
      TextView scheme = ViewBindings.findChildViewById(rootView, id);
      if (scheme == null) {
        break missingId;
      }

      id = R.id.scheme_label;
      TextView schemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (schemeLabel == null) {
        break missingId;
      }

      id = R.id.turnover_field_recycler;
      RecyclerView turnoverFieldRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFieldRecycler == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ReportInfoBinding((LinearLayout) rootView, company, companyLabel, confirmCheckbox,
          confirmTextView, deadlineText, periodLong, periodShort, reportPolicy, reportTable,
          reporter, reporterLabel, scheme, schemeLabel, turnoverFieldRecycler, wrapper);
    }
    // Example: with company through reporter found and reporter_label absent, ten lookups have
    // succeeded, id is R.id.reporter_label, and the message ends with the entry name
    // reporter_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so only the message tells callers which required
    // view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
