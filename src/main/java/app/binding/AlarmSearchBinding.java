/*
 * Binds a search layout under a RelativeLayout root to four typed children: two recycler views, a
 * progress bar and a search view. Only bind is offered, so the caller supplies a view that is
 * already inflated. bind checks the children in a fixed order and stops at the first one that is
 * absent. A layout missing several of them reports only the earliest in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class AlarmSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView alarmListRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final SearchView searchView;

  private AlarmSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alarmListRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull SearchView searchView) {
    this.root = rootView;
    this.alarmListRecyclerView = alarmListRecyclerView;
    this.progressBar = progressBar;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Example: if progressBar and searchView are both missing, alarm_list_recycler_view resolves,
   * the progressBar lookup returns null, and the exception names progressBar only.
   */
  @NonNull
  public static AlarmSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.alarm_list_recycler_view;
      RecyclerView alarmListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmListRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type fails with
      // ClassCastException at this point.
      return new AlarmSearchBinding((RelativeLayout) rootView, alarmListRecyclerView, progressBar,
          searchResultRecyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
