/*
 * Holds the search view, result list and not-found tip of the company picking screen, resolved
 * from its FrameLayout root in one pass. inflate builds the layout and hands it to bind. bind
 * looks up the three children in order and either returns the filled holder or throws for the
 * first child that is absent.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/fragment_pick_company.xml.

public final class PickCompanyFragmentBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.appcompat.widget.SearchView searchView;

  public final android.widget.TextView tipNotFound;

  private PickCompanyFragmentBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView, android.widget.TextView tipNotFound) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tipNotFound = tipNotFound;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static PickCompanyFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      // attachToRoot is false, so layout params come from the parent without attaching the view;
      // addView attaches it only when attachParent is true.
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.fragment_pick_company, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static PickCompanyFragmentBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // The lookup order recycler_view, searchView, tip_not_found decides which ID is reported. With
    // both the search view and the tip absent, the error names searchView, since the block exits
    // before the tip is tried.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tip_not_found;
      android.widget.TextView tipNotFound = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipNotFound == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new PickCompanyFragmentBinding((android.widget.FrameLayout) rootView, recyclerView, searchView, tipNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
