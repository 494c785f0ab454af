/*
 * Binds the discounts screen's views: a nested app bar binding, a ViewPager2 for the pages and a
 * TabLayout for the tabs. bind receives an already inflated CoordinatorLayout root and finds the
 * three children by id. It either returns them together or throws a NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.tabs.TabLayout;

public final class DiscountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final ViewPager2 discountsViewPager;

  @NonNull
  public final TabLayout discountsToggle;

  private DiscountsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarToolbarBinding appBar,
      @NonNull ViewPager2 discountsViewPager, @NonNull TabLayout discountsToggle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.discountsViewPager = discountsViewPager;
    this.discountsToggle = discountsToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped by AppBarToolbarBinding.bind, so appBar gives access to its
      // own children rather than a plain View.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbar);

      // The field name differs from its id, discounts_tab_viewpager, which is the name a
      // missing-view message shows.
      id = R.id.discounts_tab_viewpager;
      ViewPager2 discountsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discountsViewPager == null) {
        break missingId;
      }

      id = R.id.discounts_toggle;
      TabLayout discountsToggle = ViewBindings.findChildViewById(rootView, id);
      if (discountsToggle == null) {
        break missingId;
      }

      return new DiscountsBinding((CoordinatorLayout) rootView, appBar, discountsViewPager,
          discountsToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
