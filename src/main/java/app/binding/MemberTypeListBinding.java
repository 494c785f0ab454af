/*
 * Binds a member type list whose FrameLayout root hosts one RecyclerView. bind only takes an
 * existing tree, looks up the recycler and throws a NullPointerException naming
 * member_type_recycler when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class MemberTypeListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the view reference is held; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView memberTypeRecycler;

    private MemberTypeListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView memberTypeRecycler) {
        this.rootView = rootView;
        this.memberTypeRecycler = memberTypeRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberTypeListBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            RecyclerView memberTypeRecycler = ViewBindings.findChildViewById(rootView, R.id.member_type_recycler);
            if (memberTypeRecycler == null) {
                id = R.id.member_type_recycler;
                break missingId;
            }

            // The FrameLayout cast comes last, so a root of another ViewGroup type that holds the
            // recycler throws ClassCastException here.
            return new MemberTypeListBinding((FrameLayout) rootView, memberTypeRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
