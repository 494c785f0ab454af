/*
 * Binds a header layout: a RelativeLayout root containing a divider view and a name header text.
 * inflate creates the tree and calls bind. bind requires both children, checks the divider first,
 * and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class HeaderViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view class with the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameHeader;

    private HeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull TextView nameHeader) {
        this.rootView = rootView;
        this.divider = divider;
        this.nameHeader = nameHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at inflation; attaching happens afterwards through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderViewBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            TextView nameHeader = ViewBindings.findChildViewById(rootView, R.id.textViewNameHeader);
            if (nameHeader == null) {
                id = R.id.textViewNameHeader;
                break missingId;
            }

            // Casting after the lookups means a root that is a ViewGroup but not a RelativeLayout
            // passes both checks and then throws ClassCastException.
            return new HeaderViewBinding((RelativeLayout) rootView, divider, nameHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
