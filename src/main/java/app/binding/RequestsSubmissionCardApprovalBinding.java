/*
 * Binds a card layout under a MaterialCardView root with an icon, a primary button and three
 * texts: title, subtitle and body text. inflate builds the card detached, optionally attaches it
 * to parent, then calls bind. bind resolves the five children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. The private constructor runs only after all
 * lookups succeed, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

/** Binding class for {@link R.layout#requests_submission_card_approval}. */
public final class RequestsSubmissionCardApprovalBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ImageView icon;

    /**
     * Bound from R.id.report_primary_btn; the field name does not match the ID, so search for the
     * ID when changing the layout.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private RequestsSubmissionCardApprovalBinding(@NonNull MaterialCardView root,
            @NonNull ImageView icon, @NonNull Button primaryButton, @NonNull TextView subTitle,
            @NonNull TextView text, @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.subTitle = subTitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static RequestsSubmissionCardApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached so the card can be checked by bind first. If attachToParent is
        // true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.requests_submission_card_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestsSubmissionCardApprovalBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Order is icon, report_primary_btn, sub_title, text, title. For example, if the button is
        // absent, id holds R.id.report_primary_btn at the break and sub_title, text and title are
        // never looked up.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.report_primary_btn;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root of any type other than MaterialCardView fails this cast with
            // ClassCastException.
            return new RequestsSubmissionCardApprovalBinding((MaterialCardView) rootView, icon,
                    primaryButton, subTitle, text, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
