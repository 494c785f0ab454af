/*
 * Binds the title and description text views of an empty-state layout whose root is a
 * LinearLayout. bind requires both ids beneath the root and reports the first missing one by
 * resource name in a NullPointerException; otherwise it returns a binding holding the two views.
 * There is no inflate, so the caller provides the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

/**
 * Programmatic ViewBinding for an empty-state layout with a title and description.
 */
public final class EmptyStateBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private EmptyStateBinding2(@NonNull final LinearLayout root,
            @NonNull final TextView description, @NonNull final TextView title) {
        this.root = root;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding2 bind(@NonNull final View view) {
        int id;
        missingId:
        {
            // description is checked before title, so if both are absent the message names
            // empty_description.
            id = R.id.empty_description;
            final TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.empty_title;
            final TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, only after both
            // children were found.
            return new EmptyStateBinding2((LinearLayout) view, description, title);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
