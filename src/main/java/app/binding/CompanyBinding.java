/*
 * Collects the views of a CoordinatorLayout screen into final fields: a collapsing app bar with a
 * toolbar and header image, a paged area with tabs, a description text and a summary line. bind
 * resolves the children by id in a fixed order and returns an instance holding them. The first
 * child it cannot find ends the lookup with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Refers to the same object as rootView. It is not looked up but taken from the cast root, so it
   * can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView quicklistDescription;

  @NonNull
  public final MessageWriteSummaryLine summaryLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarHeader;

  /**
   * Parameters follow the lookup order in bind rather than the field order. rootView and
   * coordinator share a type, and bind passes the same object for both.
   */
  private CompanyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarHeader, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewPager2 pager, @NonNull TextView quicklistDescription,
      @NonNull MessageWriteSummaryLine summaryLine, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.toolbarHeader = toolbarHeader;
    this.coordinator = coordinator;
    this.pager = pager;
    this.quicklistDescription = quicklistDescription;
    this.summaryLine = summaryLine;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view; for
    // example, if pager is absent, id is still R.id.pager when the exception is built.
    int id;
    missingId: {
      id = R.id.company_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.company_collapse_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.company_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.company_toolbar_header;
      ImageView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before the pager lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.quicklistDescription;
      TextView quicklistDescription = ViewBindings.findChildViewById(rootView, id);
      if (quicklistDescription == null) {
        break missingId;
      }

      id = R.id.summary_line;
      // findChildViewById is generic, so its result is assigned to the MessageWriteSummaryLine
      // type without an explicit cast. A view of another type under this id would fail with
      // ClassCastException at this assignment.
      MessageWriteSummaryLine summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CompanyBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, toolbar,
          toolbarHeader, coordinator, pager, quicklistDescription, summaryLine, tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
