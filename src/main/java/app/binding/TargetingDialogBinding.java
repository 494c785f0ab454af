/*
 * Inflates or binds the targeting dialog layout, exposing thirteen child views as final fields.
 * These include back, include, exclude and reset buttons, a mode toggle group, a search card with
 * its search field, a category list, two result labels, a border view, a summary line and a layout
 * barrier. inflate builds the tree and hands it to bind. bind searches each id in a fixed order
 * and throws a NullPointerException naming the first view not found. The root is kept as a plain
 * View, so no particular root container type is required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class TargetingDialogBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root is typed as View, so getRoot gives callers no
   * container-specific methods without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MaterialButton excludeButton;

  @NonNull
  public final MaterialButton includeButton;

  @NonNull
  public final MaterialButtonToggleGroup modeToggle;

  @NonNull
  public final TextView queryResultExcluding;

  @NonNull
  public final TextView queryResultIncluding;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final View sectionBorder;

  @NonNull
  public final MessageWriteSummaryLine summaryLine;

  @NonNull
  public final Barrier topGuideline;

  private TargetingDialogBinding(@NonNull View rootView, @NonNull MaterialButton backButton,
      @NonNull RecyclerView categoryList, @NonNull MaterialButton excludeButton,
      @NonNull MaterialButton includeButton, @NonNull MaterialButtonToggleGroup modeToggle,
      @NonNull TextView queryResultExcluding, @NonNull TextView queryResultIncluding,
      @NonNull MaterialButton resetButton, @NonNull SearchView searchBar,
      @NonNull MaterialCardView searchCard, @NonNull View sectionBorder,
      @NonNull MessageWriteSummaryLine summaryLine, @NonNull Barrier topGuideline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryList = categoryList;
    this.excludeButton = excludeButton;
    this.includeButton = includeButton;
    this.modeToggle = modeToggle;
    this.queryResultExcluding = queryResultExcluding;
    this.queryResultIncluding = queryResultIncluding;
    this.resetButton = resetButton;
    this.searchBar = searchBar;
    this.searchCard = searchCard;
    this.sectionBorder = sectionBorder;
    this.summaryLine = summaryLine;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root as the dialog view.
    // When attachToParent is true, parent must not be null because addView is invoked on it.
    View root = inflater.inflate(R.layout.dialog_targeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order starts with back_button and ends with top_guideline. Only the first
      // missing id in this sequence is reported, since the block is left at that point and later
      // ids are never searched.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.exclude_button;
      MaterialButton excludeButton = ViewBindings.findChildViewById(rootView, id);
      if (excludeButton == null) {
        break missingId;
      }

      id = R.id.include_button;
      MaterialButton includeButton = ViewBindings.findChildViewById(rootView, id);
      if (includeButton == null) {
        break missingId;
      }

      // The include and exclude buttons are resolved separately from their toggle group. All three
      // fields must be present, but bind does not check that the buttons sit inside the group.
      id = R.id.mode_toggle;
      MaterialButtonToggleGroup modeToggle = ViewBindings.findChildViewById(rootView, id);
      if (modeToggle == null) {
        break missingId;
      }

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

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The SearchView type here is the AppCompat widget imported above. A view of any other class
      // under search_bar fails the assignment cast with ClassCastException.
      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_card;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.section_border;
      View sectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (sectionBorder == null) {
        break missingId;
      }

      // The summary line is a custom view class from the channels package. It is resolved like any
      // other view, so the layout must declare that exact class or a subclass.
      id = R.id.summary_line;
      MessageWriteSummaryLine summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }

      // Even a Barrier, which draws nothing, is treated as required. A layout without it makes
      // bind throw.
      id = R.id.top_guideline;
      Barrier topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The (View) cast always succeeds, so this binding accepts any root view, provided all
      // thirteen children were found.
      return new TargetingDialogBinding((View) rootView, backButton, categoryList, excludeButton,
          includeButton, modeToggle, queryResultExcluding, queryResultIncluding, resetButton,
          searchBar, searchCard, sectionBorder, summaryLine, topGuideline);
    }
    // getResourceName returns the full package:id/name form. For example, a missing reset button
    // produces a message ending in id/reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
