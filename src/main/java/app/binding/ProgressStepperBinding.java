/*
 * Binds a step indicator built from a Material linear progress bar and two text views, a step
 * counter and a step name, under a ConstraintLayout root. inflate creates the layout and passes
 * its root to bind, and bind can also be called on an existing root. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing id; otherwise it
 * returns a binding that holds them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Programmatic ViewBinding for R.layout.progress_stepper.
 */
public final class ProgressStepperBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView stepCounter;

    @NonNull
    public final TextView stepName;

    private ProgressStepperBinding(@NonNull final ConstraintLayout root,
            @NonNull final LinearProgressIndicator progressBar, @NonNull final TextView stepCounter,
            @NonNull final TextView stepName) {
        this.root = root;
        this.progressBar = progressBar;
        this.stepCounter = stepCounter;
        this.stepName = stepName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressStepperBinding bind(@NonNull final View view) {
        int id;
        missingId:
        {
            // Order is progress_bar, step_counter, step_name, and only the first absent one is
            // reported.
            id = R.id.progress_bar;
            final LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.step_counter;
            final TextView stepCounter = ViewBindings.findChildViewById(view, id);
            if (stepCounter == null) {
                break missingId;
            }

            id = R.id.step_name;
            final TextView stepName = ViewBindings.findChildViewById(view, id);
            if (stepName == null) {
                break missingId;
            }

            // The root cast is the last step, so a wrong root type shows up as ClassCastException
            // only when all three children exist.
            return new ProgressStepperBinding((ConstraintLayout) view, progressBar, stepCounter, stepName);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressStepperBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is given only so the inflater can build matching LayoutParams. Attaching is left
        // to the check below, so the value bound stays the layout's own root.
        final View view = inflater.inflate(R.layout.progress_stepper, parent, false);
        // addView is called on parent in this branch, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
