/*
 * Binds the date-and-time bottom-sheet layout, holding apply and reset buttons, a header text, and
 * two TextInputLayouts for date and time. inflate creates the tree and delegates to bind, which
 * resolves the five children in a fixed order before calling the private constructor, so a
 * returned instance never has a null field. The date and time fields hold the TextInputLayout
 * wrappers, so callers reach the typed text through TextInputLayout methods such as getEditText().
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

/** Binding class for {@link R.layout#booking_bottomsheet_datetime}. */
public final class BookingBottomsheetDatetimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button applyButton;

    /**
     * Bound from R.id.date, not from an ID named after the field, so search for that ID when
     * editing the layout. timeLayout is bound the same way from R.id.time.
     */
    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextView dialogHeader;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextInputLayout timeLayout;

    private BookingBottomsheetDatetimeBinding(@NonNull ConstraintLayout root,
            @NonNull Button applyButton, @NonNull TextInputLayout dateLayout,
            @NonNull TextView dialogHeader, @NonNull Button resetButton,
            @NonNull TextInputLayout timeLayout) {
        this.root = root;
        this.applyButton = applyButton;
        this.dateLayout = dateLayout;
        this.dialogHeader = dialogHeader;
        this.resetButton = resetButton;
        this.timeLayout = timeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookingBottomsheetDatetimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind checks the tree first, while parent still supplies layout
        // params. If attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.booking_bottomsheet_datetime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingBottomsheetDatetimeBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Example: apply_button, date and dialog_header resolve but reset_button does not. When
        // the break fires, id holds R.id.reset_button, so the message names reset_button and time
        // is never looked up.
        missingId: {
            id = R.id.apply_button;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.date;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dialog_header;
            TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogHeader == null) {
                break missingId;
            }

            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.time;
            TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root fails
            // here with ClassCastException.
            return new BookingBottomsheetDatetimeBinding((ConstraintLayout) rootView, applyButton,
                    dateLayout, dialogHeader, resetButton, timeLayout);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // ends in something like id/reset_button rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
