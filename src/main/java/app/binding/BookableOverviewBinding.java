/*
 * Holds typed references to the views of the bookable-overview layout. inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up each required child by ID and
 * passes them all to the private constructor. The children are a category filter button, a date
 * picker button, a recycler, a chip group and a swipe-refresh container, and the root must be a
 * LinearLayout. Lookups run in a fixed order, and the first one that comes back null stops binding
 * with a NullPointerException naming that ID, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class BookableOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton categoryFilter;

  @NonNull
  public final MaterialButton datePicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChipGroup selectedCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private BookableOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton categoryFilter, @NonNull MaterialButton datePicker,
      @NonNull RecyclerView recyclerView, @NonNull ChipGroup selectedCategories,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.datePicker = datePicker;
    this.recyclerView = recyclerView;
    this.selectedCategories = selectedCategories;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookableOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookableOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to the step below, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_fragment_bookable_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookableOverviewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When the labeled block is left by break,
    // it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.category_filter;
      MaterialButton categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.date_picker;
      MaterialButton datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_categories;
      ChipGroup selectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategories == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new BookableOverviewBinding((LinearLayout) rootView, categoryFilter, datePicker,
          recyclerView, selectedCategories, swipeRefresh);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing date_picker is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
