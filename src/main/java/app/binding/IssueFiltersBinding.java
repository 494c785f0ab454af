/*
 * Binds the issue filter layout, rooted in a ScrollView, to seventeen typed children. They are:
 * four status chips and a status ChipGroup, two "me" chips and their group, assignee and reporter
 * autocomplete fields, category and number inputs, two spinners, and a clear button. inflate
 * builds dialog_issue_filters and hands it to bind. bind fills every field or throws on the first
 * ID that is absent. Only the three-argument inflate exists, so callers pass a parent, or null
 * with false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.TextInputAutoCompleteTextView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IssueFiltersBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Each of the four status chips is looked up on its own, apart from filterStatus. Binding does
   * not check that the chips sit inside that group.
   */
  @NonNull
  public final Chip chipClosed;

  @NonNull
  public final Chip chipInprogress;

  @NonNull
  public final Chip chipOpen;

  @NonNull
  public final Chip chipResolved;

  @NonNull
  public final Button clearFiltersButton;

  @NonNull
  public final TextInputAutoCompleteTextView filterAssignedTo;

  /**
   * Found independently of filterMe; filterReportedByMe is bound the same way.
   */
  @NonNull
  public final Chip filterAssignedToMe;

  /**
   * filterCategory and filterCategoryEditText come from two separate lookups from the root.
   * Binding does not check that the edit text lies within this layout.
   */
  @NonNull
  public final TextInputLayout filterCategory;

  @NonNull
  public final TextInputEditText filterCategoryEditText;

  @NonNull
  public final Spinner filterCreatedAt;

  @NonNull
  public final Spinner filterLastActivity;

  @NonNull
  public final ChipGroup filterMe;

  /**
   * Only the TextInputLayout is bound for this filter; no field here refers to an edit view inside
   * it.
   */
  @NonNull
  public final TextInputLayout filterNumber;

  /**
   * filterReportedBy is the autocomplete view, and filterReportedByInput is a TextInputLayout
   * bound from its own ID. filterAssignedTo has no matching layout field.
   */
  @NonNull
  public final TextInputAutoCompleteTextView filterReportedBy;

  @NonNull
  public final TextInputLayout filterReportedByInput;

  @NonNull
  public final Chip filterReportedByMe;

  @NonNull
  public final ChipGroup filterStatus;

  private IssueFiltersBinding(@NonNull ScrollView rootView, @NonNull Chip chipClosed,
      @NonNull Chip chipInprogress, @NonNull Chip chipOpen, @NonNull Chip chipResolved,
      @NonNull Button clearFiltersButton,
      @NonNull TextInputAutoCompleteTextView filterAssignedTo, @NonNull Chip filterAssignedToMe,
      @NonNull TextInputLayout filterCategory, @NonNull TextInputEditText filterCategoryEditText,
      @NonNull Spinner filterCreatedAt, @NonNull Spinner filterLastActivity,
      @NonNull ChipGroup filterMe, @NonNull TextInputLayout filterNumber,
      @NonNull TextInputAutoCompleteTextView filterReportedBy,
      @NonNull TextInputLayout filterReportedByInput, @NonNull Chip filterReportedByMe,
      @NonNull ChipGroup filterStatus) {
    this.root = rootView;
    this.chipClosed = chipClosed;
    this.chipInprogress = chipInprogress;
    this.chipOpen = chipOpen;
    this.chipResolved = chipResolved;
    this.clearFiltersButton = clearFiltersButton;
    this.filterAssignedTo = filterAssignedTo;
    this.filterAssignedToMe = filterAssignedToMe;
    this.filterCategory = filterCategory;
    this.filterCategoryEditText = filterCategoryEditText;
    this.filterCreatedAt = filterCreatedAt;
    this.filterLastActivity = filterLastActivity;
    this.filterMe = filterMe;
    this.filterNumber = filterNumber;
    this.filterReportedBy = filterReportedBy;
    this.filterReportedByInput = filterReportedByInput;
    this.filterReportedByMe = filterReportedByMe;
    this.filterStatus = filterStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * parent supplies layout params even when attachToParent is false. Attaching calls
   * parent.addView, so a null parent together with true throws.
   */
  @NonNull
  public static IssueFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_issue_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go alphabetically by ID name. For example, when both chip_open and filter_status are
   * missing, the exception names chip_open.
   */
  @NonNull
  public static IssueFiltersBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.chip_closed;
      Chip chipClosed = ViewBindings.findChildViewById(rootView, id);
      if (chipClosed == null) {
        break missingId;
      }

      id = R.id.chip_inprogress;
      Chip chipInprogress = ViewBindings.findChildViewById(rootView, id);
      if (chipInprogress == null) {
        break missingId;
      }

      id = R.id.chip_open;
      Chip chipOpen = ViewBindings.findChildViewById(rootView, id);
      if (chipOpen == null) {
        break missingId;
      }

      id = R.id.chip_resolved;
      Chip chipResolved = ViewBindings.findChildViewById(rootView, id);
      if (chipResolved == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      Button clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.filter_assigned_to;
      TextInputAutoCompleteTextView filterAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (filterAssignedTo == null) {
        break missingId;
      }

      id = R.id.filter_assigned_to_me;
      Chip filterAssignedToMe = ViewBindings.findChildViewById(rootView, id);
      if (filterAssignedToMe == null) {
        break missingId;
      }

      id = R.id.filter_category;
      TextInputLayout filterCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterCategory == null) {
        break missingId;
      }

      id = R.id.filter_category_edit_text;
      TextInputEditText filterCategoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryEditText == null) {
        break missingId;
      }

      id = R.id.filter_created_at;
      Spinner filterCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (filterCreatedAt == null) {
        break missingId;
      }

      id = R.id.filter_last_activity;
      Spinner filterLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (filterLastActivity == null) {
        break missingId;
      }

      id = R.id.filter_me;
      ChipGroup filterMe = ViewBindings.findChildViewById(rootView, id);
      if (filterMe == null) {
        break missingId;
      }

      id = R.id.filter_number;
      TextInputLayout filterNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterNumber == null) {
        break missingId;
      }

      id = R.id.filter_reported_by;
      TextInputAutoCompleteTextView filterReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (filterReportedBy == null) {
        break missingId;
      }

      id = R.id.filter_reported_by_input;
      TextInputLayout filterReportedByInput = ViewBindings.findChildViewById(rootView, id);
      if (filterReportedByInput == null) {
        break missingId;
      }

      id = R.id.filter_reported_by_me;
      Chip filterReportedByMe = ViewBindings.findChildViewById(rootView, id);
      if (filterReportedByMe == null) {
        break missingId;
      }

      id = R.id.filter_status;
      ChipGroup filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      // The ScrollView cast comes after all seventeen lookups succeed, so a root of another type
      // throws ClassCastException only here.
      return new IssueFiltersBinding((ScrollView) rootView, chipClosed, chipInprogress, chipOpen,
          chipResolved, clearFiltersButton, filterAssignedTo, filterAssignedToMe, filterCategory,
          filterCategoryEditText, filterCreatedAt, filterLastActivity, filterMe, filterNumber,
          filterReportedBy, filterReportedByInput, filterReportedByMe, filterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
