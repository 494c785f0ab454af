/*
 * Holds the views of a section built on a CoordinatorLayout root: an included app bar, a
 * MaterialButton, an ExpandableTextView, a ViewPager2 and a TabLayout. inflate builds the layout
 * and passes its root to bind. bind looks up each child by id in order and throws with the
 * resource name of the first one not found. The app bar is looked up only as a single include root
 * and is then wrapped in its own AppBarToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSectionIssueReportingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wrapper for the include found under R.id.appbar. Its inner views are looked up by
   * AppBarToolbarBinding, not by this class.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final MaterialButton issueFab;

  @NonNull
  public final ExpandableTextView issueReportingInfo;

  @NonNull
  public final ViewPager2 issueTabViewpager;

  @NonNull
  public final TabLayout myIssuesToggle;

  private FragmentSectionIssueReportingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull MaterialButton issueFab,
      @NonNull ExpandableTextView issueReportingInfo, @NonNull ViewPager2 issueTabViewpager,
      @NonNull TabLayout myIssuesToggle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.issueFab = issueFab;
    this.issueReportingInfo = issueReportingInfo;
    this.issueTabViewpager = issueTabViewpager;
    this.myIssuesToggle = myIssuesToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionIssueReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this root rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_section_issue_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionIssueReportingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Only the include's root is checked for null here. A view missing inside the include is
      // reported by AppBarToolbarBinding.bind, not by this method.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbar);

      id = R.id.issue_fab;
      MaterialButton issueFab = ViewBindings.findChildViewById(rootView, id);
      if (issueFab == null) {
        break missingId;
      }

      id = R.id.issue_reporting_info;
      ExpandableTextView issueReportingInfo = ViewBindings.findChildViewById(rootView, id);
      if (issueReportingInfo == null) {
        break missingId;
      }

      id = R.id.issue_tab_viewpager;
      ViewPager2 issueTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (issueTabViewpager == null) {
        break missingId;
      }

      id = R.id.my_issues_toggle;
      TabLayout myIssuesToggle = ViewBindings.findChildViewById(rootView, id);
      if (myIssuesToggle == null) {
        break missingId;
      }

      return new FragmentSectionIssueReportingBinding((CoordinatorLayout) rootView, appBar, issueFab,
          issueReportingInfo, issueTabViewpager, myIssuesToggle);
    }
    // For example, if appbar, issue_fab and issue_reporting_info are found but issue_tab_viewpager
    // is not, id still holds R.id.issue_tab_viewpager and that name goes into the message.
    // my_issues_toggle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
