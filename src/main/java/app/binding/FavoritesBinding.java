/*
 * Binds an already inflated favourites screen with a LinearLayout root: a search box, a
 * refreshable recycler list and an empty-state block with its description text. bind is the only
 * builder; it looks up five required children by id in order, throws naming the first one absent,
 * and otherwise casts the root and stores all views in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class FavoritesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout emptyFavorites;

  /**
   * Holds the view with id empty_favourites_description, despite the field's name.
   */
  public final TextView emptyFavouritesText;

  public final RecyclerView recyclerView;

  public final SearchView searchDiscounts;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FavoritesBinding(LinearLayout rootView, LinearLayout emptyFavorites,
      TextView emptyFavouritesText, RecyclerView recyclerView, SearchView searchDiscounts,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyFavorites = emptyFavorites;
    this.emptyFavouritesText = emptyFavouritesText;
    this.recyclerView = recyclerView;
    this.searchDiscounts = searchDiscounts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break on the first null leaves it naming the missing view
    // for the message built below.
    missingId: {
      id = R.id.empty_favorites;
      LinearLayout emptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorites == null) {
        break missingId;
      }

      id = R.id.empty_favourites_description;
      TextView emptyFavouritesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavouritesText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_discounts;
      SearchView searchDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (searchDiscounts == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FavoritesBinding((LinearLayout) rootView, emptyFavorites, emptyFavouritesText,
          recyclerView, searchDiscounts, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
