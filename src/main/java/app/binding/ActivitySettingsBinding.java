/*
 * Binds the settings activity layout, a LinearLayout root holding an app bar and a fragment
 * container, to typed fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by ID, wraps the app bar in its own binding and builds
 * the instance. A missing child ends in a NullPointerException naming its resource.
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

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarToolbarBinding appBar;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding appBar,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params, and attaching
        // is left to the next step. A true attachToParent with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            View appBar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appBar == null) {
                id = R.id.appbar;
                break missingId;
            }
            // The nested bind runs before nav_host_fragment is looked up, so anything it throws
            // propagates out of this method first.
            AppBarToolbarBinding appBarBinding = AppBarToolbarBinding.bind(appBar);

            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
            if (navHostFragment == null) {
                id = R.id.nav_host_fragment;
                break missingId;
            }

            return new ActivitySettingsBinding((LinearLayout) rootView, appBarBinding, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
