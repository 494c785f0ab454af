/*
 * Holds typed references to the three children of an approval step row under a ConstraintLayout
 * root: a name text, a state text and a status icon. inflate builds the view tree and calls bind.
 * bind checks the children in the order name, state, icon, stops at the first one absent and
 * reports that ID in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ApprovalStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView approvalStepName;

    @NonNull
    public final TextView approvalStepState;

    @NonNull
    public final ImageView statusIcon;

    private ApprovalStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView approvalStepName, @NonNull TextView approvalStepState,
            @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.approvalStepName = approvalStepName;
        this.approvalStepState = approvalStepState;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApprovalStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation; when it is true, parent must not be
        // null, as addView is called on it.
        View root = inflater.inflate(R.layout.requests_approval_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApprovalStepBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            // findChildViewById searches only below rootView, never the root itself, and yields
            // null for a root that is not a ViewGroup, so a plain view root fails on this first
            // check.
            TextView approvalStepName = ViewBindings.findChildViewById(rootView, R.id.approval_step_name);
            if (approvalStepName == null) {
                id = R.id.approval_step_name;
                break missingId;
            }

            TextView approvalStepState = ViewBindings.findChildViewById(rootView, R.id.approval_step_state);
            if (approvalStepState == null) {
                id = R.id.approval_step_state;
                break missingId;
            }

            ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.status_icon);
            if (statusIcon == null) {
                id = R.id.status_icon;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all three children were found.
            return new ApprovalStepBinding((ConstraintLayout) rootView, approvalStepName,
                    approvalStepState, statusIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
