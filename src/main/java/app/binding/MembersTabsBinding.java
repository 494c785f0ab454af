/*
 * Holds typed references to a tabbed screen under a FrameLayout root: a content LinearLayout, a
 * RecyclerView, a TabLayout, a ViewPager2 and a FragmentContainerView. Only bind is provided, so
 * the caller inflates the layout and passes its root. bind finds five children by ID, takes
 * container from the root itself, and throws on the first child it cannot find. getRoot and
 * container return the same FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.tabs.TabLayout;

public final class MembersTabsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout content;

    /**
     * Bound from R.id.favorite_groups_recyclerview, so the field name is shorter than the ID it
     * comes from.
     */
    @NonNull
    public final RecyclerView favoriteGroups;

    /**
     * Same object as root. It is taken from the root, not looked up, and so is never reported as
     * missing.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabLayout memberTabs;

    /**
     * The pager and memberTabs are held as separate fields. This class does not link them, so any
     * coupling of tabs to pages is set up by the caller.
     */
    @NonNull
    public final ViewPager2 membersTabsPager;

    @NonNull
    public final FragmentContainerView searchFragment;

    private MembersTabsBinding(@NonNull FrameLayout root, @NonNull LinearLayout content,
            @NonNull RecyclerView favoriteGroups, @NonNull FrameLayout container,
            @NonNull TabLayout memberTabs, @NonNull ViewPager2 membersTabsPager,
            @NonNull FragmentContainerView searchFragment) {
        this.root = root;
        this.content = content;
        this.favoriteGroups = favoriteGroups;
        this.container = container;
        this.memberTabs = memberTabs;
        this.membersTabsPager = membersTabsPager;
        this.searchFragment = searchFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MembersTabsBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.favorite_groups_recyclerview;
            RecyclerView favoriteGroups = ViewBindings.findChildViewById(rootView, id);
            if (favoriteGroups == null) {
                break missingId;
            }

            // No ID is assigned for this step. A non-FrameLayout root fails here with
            // ClassCastException, before member_tabs is searched.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.member_tabs;
            TabLayout memberTabs = ViewBindings.findChildViewById(rootView, id);
            if (memberTabs == null) {
                break missingId;
            }

            id = R.id.members_tabs_pager;
            ViewPager2 membersTabsPager = ViewBindings.findChildViewById(rootView, id);
            if (membersTabsPager == null) {
                break missingId;
            }

            // Only the container view is found here. Which fragment it hosts is decided outside
            // this class.
            id = R.id.search_fragment;
            FragmentContainerView searchFragment = ViewBindings.findChildViewById(rootView, id);
            if (searchFragment == null) {
                break missingId;
            }

            // The cast repeats the one made for container, so both fields point to the same root.
            return new MembersTabsBinding((FrameLayout) rootView, content, favoriteGroups, container,
                    memberTabs, membersTabsPager, searchFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
