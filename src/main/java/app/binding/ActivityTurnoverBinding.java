/*
 * Wraps the activity_turnover layout, whose root is a LinearLayout, and keeps typed references to
 * its toolbar include and two fragment containers. Both inflate overloads end in bind, and callers
 * can also pass an existing root to bind directly. bind looks up each required child by id and
 * throws as soon as one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ActivityTurnoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout. It is built by AppBarToolbarBinding.bind from
   * the view found under the appbar id, not stored as that raw view.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FragmentContainerView placeholderFragment;

  private ActivityTurnoverBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding appBar,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FragmentContainerView placeholderFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navHostFragment = navHostFragment;
    this.placeholderFragment = placeholderFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root comes back detached and no
    // parent turns its layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind expects;
    // passing true would make it return parent instead. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_turnover, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnoverBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching, so a break leaves id on the first
    // missing view in lookup order, and the code after the block reports that one.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // AppBarToolbarBinding.bind checks the include's own children and throws by itself if one of
      // them is absent.
      AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.placeholder_fragment;
      FragmentContainerView placeholderFragment = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new ActivityTurnoverBinding((LinearLayout) rootView, binding_appBar, navHostFragment,
          placeholderFragment);
    }
    // getResourceName yields the package-qualified name, such as the entry for
    // id/nav_host_fragment when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
