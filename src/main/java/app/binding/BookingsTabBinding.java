/*
 * Wraps an already inflated bookings tab layout, exposing its TabLayout and ViewPager2 under a
 * LinearLayout root. There is no inflate method, so callers must supply a view tree and call bind.
 * bind fails with a NullPointerException naming the first missing child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.tabs.TabLayout;

public final class BookingsTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the pager before the tab layout, the reverse of the field order; bind passes them in
     * this constructor order.
     */
    private BookingsTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingsTabBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            // The pager is checked first, so if both children are missing the error names
            // bookings_tab_viewpager.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.bookings_tab_viewpager);
            if (viewPager == null) {
                id = R.id.bookings_tab_viewpager;
                break missingId;
            }

            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.bookings_toggle);
            if (tabLayout == null) {
                id = R.id.bookings_toggle;
                break missingId;
            }

            return new BookingsTabBinding((LinearLayout) rootView, viewPager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
