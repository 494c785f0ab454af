/*
 * Binds a policies form screen on a ConstraintLayout root. It holds label and value texts for the
 * creator and the form name, two guidelines, a policies RecyclerView, a report table and an error
 * text. bind checks nine children in declaration order and stops at the first absent one, so a
 * returned instance has every field set. No inflate is present, so callers hand in a view inflated
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView createdByLabel;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TextView formNameLabel;

  /**
   * Guidelines are required fields too, so a layout that drops left_padding or right_padding
   * breaks bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final RecyclerView policies;

  @NonNull
  public final TableLayout reportTable;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final TextView termsErrorMessage;

  private PoliciesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createdBy,
      @NonNull TextView createdByLabel, @NonNull TextView formName,
      @NonNull TextView formNameLabel, @NonNull Guideline leftPadding,
      @NonNull RecyclerView policies, @NonNull TableLayout reportTable,
      @NonNull Guideline rightPadding, @NonNull TextView termsErrorMessage) {
    this.rootView = rootView;
    this.createdBy = createdBy;
    this.createdByLabel = createdByLabel;
    this.formName = formName;
    this.formNameLabel = formNameLabel;
    this.leftPadding = leftPadding;
    this.policies = policies;
    this.reportTable = reportTable;
    this.rightPadding = rightPadding;
    this.termsErrorMessage = termsErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliciesBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, with created_by and created_by_label
    // present but form_name absent, the break happens with id at R.id.form_name and the message
    // reports that name.
    int id;
    missingId: {
      id = R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.created_by_label;
      TextView createdByLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdByLabel == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.form_name_label;
      TextView formNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (formNameLabel == null) {
        break missingId;
      }

      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.policies;
      RecyclerView policies = ViewBindings.findChildViewById(rootView, id);
      if (policies == null) {
        break missingId;
      }

      id = R.id.report_table;
      TableLayout reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      // Even an error text that is usually hidden must exist in the layout, because a null here
      // aborts the whole bind.
      id = R.id.terms_error_message;
      TextView termsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (termsErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed.
      return new PoliciesBinding((ConstraintLayout) rootView, createdBy, createdByLabel, formName,
          formNameLabel, leftPadding, policies, reportTable, rightPadding, termsErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
