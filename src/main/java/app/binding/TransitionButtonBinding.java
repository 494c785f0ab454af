/*
 * Wraps a layout whose only view is a MaterialButton, so the binding holds just that root and does
 * no child lookups. inflate creates the button and binds it, while bind rejects null and casts the
 * given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Programmatic ViewBinding for R.layout.workflow_button_transition.
 */
public final class TransitionButtonBinding implements ViewBinding {

    @NonNull
    private final MaterialButton root;

    private TransitionButtonBinding(@NonNull final MaterialButton root) {
        this.root = root;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return root;
    }

    @NonNull
    public static TransitionButtonBinding bind(@NonNull final View view) {
        // Fails fast on null input with a NullPointerException carrying the message rootView. A
        // non-null view that is not a MaterialButton throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new TransitionButtonBinding((MaterialButton) view);
    }

    @NonNull
    public static TransitionButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the button itself, which the cast in bind
        // relies on.
        final View view = inflater.inflate(R.layout.workflow_button_transition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
