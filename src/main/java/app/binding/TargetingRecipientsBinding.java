/*
 * Inflates or binds the dialog_targeting_recipients layout, with a LinearLayout root, exposing a
 * ViewPager2, a tab layout, a title and a summary line. inflate builds the view and delegates to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first that is absent. Connecting the tabs to the pager is left to the caller; bind only collects
 * the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.tabs.TabLayout;

public final class TargetingRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MessageWriteSummaryLine summaryLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  private TargetingRecipientsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull MessageWriteSummaryLine summaryLine, @NonNull TabLayout tabLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pager = pager;
    this.summaryLine = summaryLine;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetingRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards if requested, so the return
    // value is the dialog root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_targeting_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetingRecipientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search means that if the pager is absent, the message names pager,
      // and no later view is examined.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.summary_line;
      // The summary_line id also appears in the targeting dialog binding. Each bind searches only
      // the tree it is given, so the shared name causes no clash between the two layouts.
      MessageWriteSummaryLine summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; any other root type throws
      // ClassCastException even after all children are found.
      return new TargetingRecipientsBinding((LinearLayout) rootView, pager, summaryLine, tabLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
