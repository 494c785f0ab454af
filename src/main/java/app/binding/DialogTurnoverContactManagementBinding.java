/*
 * Binds a contact-management dialog layout with twelve view fields: comment, deadline, email and
 * telephone texts, email and telephone labels, two period texts, a scheme text, a status ImageView
 * and a contact TableLayout, plus rootLayout. inflate delegates to bind. bind resolves eleven of
 * these by ID and takes rootLayout from the root itself. The first child that cannot be found
 * aborts binding with a NullPointerException naming its ID, so no partly filled instance is ever
 * returned. getRoot and rootLayout both give the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

/** Binding class for {@link R.layout#dialog_turnover_contact_management}. */
public final class DialogTurnoverContactManagementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView comment;

    /**
     * Held as the TableLayout itself. This class binds no individual rows or cells, so any row
     * content is reached through the table's own child views.
     */
    @NonNull
    public final TableLayout contactTable;

    @NonNull
    public final TextView deadlineText;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailLabel;

    /**
     * Same object as root. It comes from casting the root rather than from an ID lookup, so it
     * never appears in a missing-view message.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView periodLong;

    @NonNull
    public final TextView periodShort;

    @NonNull
    public final TextView scheme;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView telephone;

    @NonNull
    public final TextView telephoneLabel;

    /**
     * Parameter order must match the call in bind exactly. Most arguments are TextViews, so
     * swapping, say, email and telephone would compile and silently show data in the wrong view.
     */
    private DialogTurnoverContactManagementBinding(@NonNull ConstraintLayout root,
            @NonNull TextView comment, @NonNull TableLayout contactTable,
            @NonNull TextView deadlineText, @NonNull TextView email, @NonNull TextView emailLabel,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView periodLong,
            @NonNull TextView periodShort, @NonNull TextView scheme,
            @NonNull ImageView statusIcon, @NonNull TextView telephone,
            @NonNull TextView telephoneLabel) {
        this.root = root;
        this.comment = comment;
        this.contactTable = contactTable;
        this.deadlineText = deadlineText;
        this.email = email;
        this.emailLabel = emailLabel;
        this.rootLayout = rootLayout;
        this.periodLong = periodLong;
        this.periodShort = periodShort;
        this.scheme = scheme;
        this.statusIcon = statusIcon;
        this.telephone = telephone;
        this.telephoneLabel = telephoneLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTurnoverContactManagementBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the attach happens afterwards only if requested, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_turnover_contact_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnoverContactManagementBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Lookups follow the order below. For example, if comment, contact_table and deadline_text
        // resolve but email does not, id is R.id.email at the break, the message names email, and
        // the remaining lookups are skipped.
        missingId: {
            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.contact_table;
            TableLayout contactTable = ViewBindings.findChildViewById(rootView, id);
            if (contactTable == null) {
                break missingId;
            }

            id = R.id.deadline_text;
            TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
            if (deadlineText == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so id still holds R.id.email_label here. A
            // non-ConstraintLayout root throws ClassCastException at this point, before
            // period_long is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.period_long;
            TextView periodLong = ViewBindings.findChildViewById(rootView, id);
            if (periodLong == null) {
                break missingId;
            }

            id = R.id.period_short;
            TextView periodShort = ViewBindings.findChildViewById(rootView, id);
            if (periodShort == null) {
                break missingId;
            }

            id = R.id.scheme;
            TextView scheme = ViewBindings.findChildViewById(rootView, id);
            if (scheme == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.telephone;
            TextView telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.telephone_label;
            TextView telephoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (telephoneLabel == null) {
                break missingId;
            }

            // The cast repeats the one made for rootLayout, so both fields end up referring to one
            // view.
            return new DialogTurnoverContactManagementBinding((ConstraintLayout) rootView, comment,
                    contactTable, deadlineText, email, emailLabel, rootLayout, periodLong,
                    periodShort, scheme, statusIcon, telephone, telephoneLabel);
        }
        // Converts the last assigned ID into its full resource name, ending in for example
        // id/telephone_label, so a missing view is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
