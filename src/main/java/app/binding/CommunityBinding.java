/*
 * Holds typed references to a list and a search field found under one root view, so callers can
 * use them without casting. bind looks up each child by id and stops at the first one that is
 * missing by throwing. Otherwise it wraps the root and both children in a new instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class CommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView communityRecycler;

  @NonNull
  public final SearchView searchCommunity;

  private CommunityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView communityRecycler, @NonNull SearchView searchCommunity) {
    this.rootView = rootView;
    this.communityRecycler = communityRecycler;
    this.searchCommunity = searchCommunity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labeled block it still
    // holds the id of the view that was not found, and the exception message can name it.
    int id;
    missingId: {
      id = R.id.community_recycler;
      RecyclerView communityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (communityRecycler == null) {
        break missingId;
      }

      id = R.id.search_community;
      SearchView searchCommunity = ViewBindings.findChildViewById(rootView, id);
      if (searchCommunity == null) {
        break missingId;
      }

      return new CommunityBinding((LinearLayoutCompat) rootView, communityRecycler,
          searchCommunity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
