/*
 * Binds a CoordinatorLayout screen made of an app-bar sub-layout and a multi-step form view. bind
 * finds the app-bar view and wraps it with FormToolbarBinding.bind. It then takes container from
 * the root and finds the form by ID. Only bind is offered, so the root must already be inflated,
 * and getRoot returns the same CoordinatorLayout stored in container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.ui.form.MultiStepFormLayout;
import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverFormBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * A nested binding object, not a View. Its views are reached through that binding's own
     * fields.
     */
    @NonNull
    public final FormToolbarBinding appBar;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final MultiStepFormLayout turnoverForm;

    private TurnoverFormBinding2(@NonNull CoordinatorLayout root, @NonNull FormToolbarBinding appBar,
            @NonNull CoordinatorLayout container, @NonNull MultiStepFormLayout turnoverForm) {
        this.root = root;
        this.appBar = appBar;
        this.container = container;
        this.turnoverForm = turnoverForm;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static TurnoverFormBinding2 bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // If the nested bind throws, that exception propagates unchanged. The missing-ID
            // message at the end of this method covers only the lookups made here.
            FormToolbarBinding appBar = FormToolbarBinding.bind(appbar);

            // Taken from the root, so id still holds R.id.appbar. A non-CoordinatorLayout root
            // fails here with ClassCastException before turnover_form is searched.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.turnover_form;
            MultiStepFormLayout turnoverForm = ViewBindings.findChildViewById(rootView, id);
            if (turnoverForm == null) {
                break missingId;
            }

            // root and container receive the same CoordinatorLayout, cast twice from rootView.
            return new TurnoverFormBinding2((CoordinatorLayout) rootView, appBar, container,
                    turnoverForm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
