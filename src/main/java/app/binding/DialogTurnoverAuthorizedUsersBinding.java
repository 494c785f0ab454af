/*
 * Binds a dialog layout holding a title TextView, a description TextView and a RecyclerView under
 * a ConstraintLayout root. inflate creates the tree and defers to bind, which resolves the three
 * children by ID. bind also stores the root a second time as rootLayout, so root and rootLayout
 * are the same object. A missing child aborts binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

/** Binding class for {@link R.layout#dialog_turnover_authorized_users}. */
public final class DialogTurnoverAuthorizedUsersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView description;

    /**
     * Same object as root. It is not looked up by ID but taken from the root view itself, so it
     * can never be reported as missing.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private DialogTurnoverAuthorizedUsersBinding(@NonNull ConstraintLayout root,
            @NonNull TextView description, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.root = root;
        this.description = description;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTurnoverAuthorizedUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind checks the children before any attachment. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_turnover_authorized_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnoverAuthorizedUsersBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The root itself is used here, so id is not updated and no null check applies. A root
            // that is not a ConstraintLayout fails with ClassCastException before recycler_view is
            // looked up.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogTurnoverAuthorizedUsersBinding((ConstraintLayout) rootView, description,
                    rootLayout, recyclerView, title);
        }
        // Reached only through a break, with id holding the ID of the first view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
