/*
 * Binds the request forms overview layout into a typed holder; its LinearLayout root holds a
 * RecyclerView and a SwipeRefreshLayout. The single-argument inflate delegates to the
 * three-argument one with no parent, which inflates the layout and hands it to bind. bind looks up
 * both children and throws if either is absent.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/requests_fragment_form_overview.xml.

public final class RequestsFormOverviewBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private RequestsFormOverviewBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static RequestsFormOverviewBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached, so
    // the caller must place the returned view itself.
    return inflate(inflater, null, false);
  }

  public static RequestsFormOverviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.requests_fragment_form_overview, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static RequestsFormOverviewBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // If recycler_view is found but swipe_refresh_layout is not, the break leaves id at
    // R.id.swipe_refresh_layout, which the error below names.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RequestsFormOverviewBinding((android.widget.LinearLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
