/*
 * Binds a header made of a logo image and two text views inside a ConstraintLayout root, giving
 * callers typed references instead of id searches. bind looks up the three children in order,
 * stops at the first missing one and reports its resource name in a NullPointerException.
 * Otherwise the private constructor stores what was found. There is no inflate method, so the
 * caller supplies an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

/**
 * Programmatic ViewBinding for a company header with logo, name and subtitle.
 */
public final class CompanyHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView companyLogo;

    /**
     * Taken from the root view by a cast, so it refers to the same ConstraintLayout as root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subTitle;

    private CompanyHeaderBinding(@NonNull final ConstraintLayout root,
            @NonNull final ImageView companyLogo, @NonNull final ConstraintLayout container,
            @NonNull final TextView name, @NonNull final TextView subTitle) {
        this.root = root;
        this.companyLogo = companyLogo;
        this.container = container;
        this.name = name;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is company_logo, name, sub_title. If both name and sub_title were absent, the
     * message would name name.
     */
    @NonNull
    public static CompanyHeaderBinding bind(@NonNull final View view) {
        int id;
        missingId:
        {
            id = R.id.company_logo;
            final ImageView companyLogo = ViewBindings.findChildViewById(view, id);
            if (companyLogo == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root of another type throws
            // ClassCastException here, after the logo lookup and before name.
            final ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sub_title;
            final TextView subTitle = ViewBindings.findChildViewById(view, id);
            if (subTitle == null) {
                break missingId;
            }

            return new CompanyHeaderBinding((ConstraintLayout) view, companyLogo, container, name, subTitle);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
