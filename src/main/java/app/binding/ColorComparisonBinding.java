/*
 * Holds references to seven views of an already built layout: two plain Views labelled current and
 * previous, a delta TextView, and a label TextView and a value TextView for each side, all under a
 * RelativeLayout root. Only bind is offered, so the caller must inflate the layout itself and pass
 * its root. bind fills every field or throws on the first view it cannot find. getRoot returns the
 * same RelativeLayout that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ColorComparisonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Held as plain View, not a subclass. bind checks only that something with R.id.color_current
     * exists, so any View type in the layout satisfies it.
     */
    @NonNull
    public final View currentColor;

    @NonNull
    public final View previousColor;

    @NonNull
    public final TextView delta;

    @NonNull
    public final TextView currentLabel;

    @NonNull
    public final TextView previousLabel;

    @NonNull
    public final TextView currentValue;

    @NonNull
    public final TextView previousValue;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Several arguments are TextViews, so swapping two of them would still compile but wire the
     * wrong view.
     */
    private ColorComparisonBinding(@NonNull RelativeLayout root, @NonNull View currentColor,
            @NonNull View previousColor, @NonNull TextView delta, @NonNull TextView currentLabel,
            @NonNull TextView previousLabel, @NonNull TextView currentValue,
            @NonNull TextView previousValue) {
        this.root = root;
        this.currentColor = currentColor;
        this.previousColor = previousColor;
        this.delta = delta;
        this.currentLabel = currentLabel;
        this.previousLabel = previousLabel;
        this.currentValue = currentValue;
        this.previousValue = previousValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ColorComparisonBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Lookups run color_current, color_previous, delta, label_current, label_previous,
        // value_current, value_previous. For example, if everything up to label_current resolves
        // but label_previous does not, the exception names label_previous.
        missingId: {
            id = R.id.color_current;
            View currentColor = ViewBindings.findChildViewById(rootView, id);
            if (currentColor == null) {
                break missingId;
            }

            id = R.id.color_previous;
            View previousColor = ViewBindings.findChildViewById(rootView, id);
            if (previousColor == null) {
                break missingId;
            }

            id = R.id.delta;
            TextView delta = ViewBindings.findChildViewById(rootView, id);
            if (delta == null) {
                break missingId;
            }

            id = R.id.label_current;
            TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentLabel == null) {
                break missingId;
            }

            id = R.id.label_previous;
            TextView previousLabel = ViewBindings.findChildViewById(rootView, id);
            if (previousLabel == null) {
                break missingId;
            }

            id = R.id.value_current;
            TextView currentValue = ViewBindings.findChildViewById(rootView, id);
            if (currentValue == null) {
                break missingId;
            }

            id = R.id.value_previous;
            TextView previousValue = ViewBindings.findChildViewById(rootView, id);
            if (previousValue == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after all
            // seven lookups have passed.
            return new ColorComparisonBinding((RelativeLayout) rootView, currentColor, previousColor,
                    delta, currentLabel, previousLabel, currentValue, previousValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
