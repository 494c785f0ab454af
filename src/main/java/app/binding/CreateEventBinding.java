/*
 * Maps the event creation form layout onto typed fields. These are nested bindings for advanced
 * settings, location, the basic message form, the date range and a summary line, plus the video
 * URL input and its edit text. inflate creates the tree and forwards it to bind, which visits each
 * required child in a fixed order and hands included layouts to their own bind methods as it goes.
 * The first child not found stops the walk and is reported by resource name in a
 * NullPointerException. formContainer is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdvancedSettingsBinding advancedSettings;

    @NonNull
    public final MessageEditBinding basicForm;

    @NonNull
    public final LocationEditBinding location;

    @NonNull
    public final DateTimeRangeBinding dateForm;

    /**
     * Always the same object as the root returned by getRoot, since bind fills it from the cast
     * root.
     */
    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final MessageWriteSummaryLineBinding summaryLine;

    @NonNull
    public final TextInputEditText videoUrlEdit;

    @NonNull
    public final TextInputLayout videoUrlLayout;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order.
     */
    private CreateEventBinding(@NonNull LinearLayout rootView,
            @NonNull AdvancedSettingsBinding advancedSettings,
            @NonNull LocationEditBinding location,
            @NonNull TextInputLayout videoUrlLayout,
            @NonNull TextInputEditText videoUrlEdit,
            @NonNull MessageEditBinding basicForm,
            @NonNull DateTimeRangeBinding dateForm,
            @NonNull LinearLayout formContainer,
            @NonNull MessageWriteSummaryLineBinding summaryLine) {
        this.rootView = rootView;
        this.advancedSettings = advancedSettings;
        this.location = location;
        this.videoUrlLayout = videoUrlLayout;
        this.videoUrlEdit = videoUrlEdit;
        this.basicForm = basicForm;
        this.dateForm = dateForm;
        this.formContainer = formContainer;
        this.summaryLine = summaryLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, with parent given only for layout params; when
        // attachToParent is true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.create_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateEventBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            View advancedSettings = ViewBindings.findChildViewById(rootView, R.id.advanced_settings);
            if (advancedSettings == null) {
                id = R.id.advanced_settings;
                break missingId;
            }
            // Each nested bind runs before the next lookup, so any exception it throws propagates
            // from here before editTextLocation is checked.
            AdvancedSettingsBinding advancedSettingsBinding = AdvancedSettingsBinding.bind(advancedSettings);

            View location = ViewBindings.findChildViewById(rootView, R.id.editTextLocation);
            if (location == null) {
                id = R.id.editTextLocation;
                break missingId;
            }
            LocationEditBinding locationBinding = LocationEditBinding.bind(location);

            // The input layout and its inner edit text are looked up by separate IDs, and both
            // must exist under the root. For example, a tree holding editTextVideoUrl but not
            // editTextVideoUrlEdit fails with the second ID.
            TextInputLayout videoUrlLayout = ViewBindings.findChildViewById(rootView, R.id.editTextVideoUrl);
            if (videoUrlLayout == null) {
                id = R.id.editTextVideoUrl;
                break missingId;
            }

            TextInputEditText videoUrlEdit = ViewBindings.findChildViewById(rootView, R.id.editTextVideoUrlEdit);
            if (videoUrlEdit == null) {
                id = R.id.editTextVideoUrlEdit;
                break missingId;
            }

            View basicForm = ViewBindings.findChildViewById(rootView, R.id.form_basic);
            if (basicForm == null) {
                id = R.id.form_basic;
                break missingId;
            }
            MessageEditBinding basicFormBinding = MessageEditBinding.bind(basicForm);

            View dateForm = ViewBindings.findChildViewById(rootView, R.id.form_date);
            if (dateForm == null) {
                id = R.id.form_date;
                break missingId;
            }
            DateTimeRangeBinding dateFormBinding = DateTimeRangeBinding.bind(dateForm);

            // No lookup is made here. The cast cannot yield null, so there is no missing-ID
            // branch, but it throws ClassCastException if the root is not a LinearLayout.
            LinearLayout formContainer = (LinearLayout) rootView;

            View summaryLine = ViewBindings.findChildViewById(rootView, R.id.summary_line);
            if (summaryLine == null) {
                id = R.id.summary_line;
                break missingId;
            }
            MessageWriteSummaryLineBinding summaryLineBinding = MessageWriteSummaryLineBinding.bind(summaryLine);

            return new CreateEventBinding((LinearLayout) rootView, advancedSettingsBinding, locationBinding,
                    videoUrlLayout, videoUrlEdit, basicFormBinding, dateFormBinding, formContainer,
                    summaryLineBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
