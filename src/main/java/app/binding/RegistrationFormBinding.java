/*
 * Exposes the fields of a sign-up form laid out under a LinearLayout root. Its first name, last
 * name, function, phone, password and confirm password inputs each pair a TextInputLayout with its
 * TextInputEditText. The form also holds two privacy switches, a terms checkbox binding with its
 * error text, an additional terms list and a photo upload frame. The caller supplies an inflated
 * tree to bind, which resolves all eighteen children in a fixed order and wraps the terms include
 * in its own binding. The first child that cannot be found ends the walk with a
 * NullPointerException naming its resource, and no partial binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView reference only; nothing here gives it an adapter.
     */
    @NonNull
    public final RecyclerView additionalTermsList;

    /**
     * Each input is held twice. The TextInputLayout is found by the plain ID such as
     * input_confirm_password, and the TextInputEditText inside it by the same ID with the
     * _edit_text suffix; both lookups must succeed.
     */
    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextInputEditText confirmPasswordEdit;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstNameEdit;

    @NonNull
    public final TextInputLayout functionLayout;

    @NonNull
    public final TextInputEditText functionEdit;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastNameEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordEdit;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneEdit;

    @NonNull
    public final SwitchMaterial privacyEmail;

    @NonNull
    public final SwitchMaterial privacyPhone;

    /**
     * A nested binding built in bind from the view with ID terms, rather than the raw view.
     */
    @NonNull
    public final SignupTermsCheckboxBinding terms;

    @NonNull
    public final TextView termsErrorMessage;

    /**
     * Held as a bare FrameLayout; this binding exposes none of its children.
     */
    @NonNull
    public final FrameLayout uploadPhotoFrame;

    /**
     * Parameters match the order in which bind finds the views, and every one is required; there
     * is no nullable slot for an optional view.
     */
    private RegistrationFormBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView additionalTermsList,
            @NonNull TextInputLayout confirmPasswordLayout,
            @NonNull TextInputEditText confirmPasswordEdit,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputEditText firstNameEdit,
            @NonNull TextInputLayout functionLayout,
            @NonNull TextInputEditText functionEdit,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputEditText lastNameEdit,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordEdit,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText phoneEdit,
            @NonNull SwitchMaterial privacyEmail,
            @NonNull SwitchMaterial privacyPhone,
            @NonNull SignupTermsCheckboxBinding terms,
            @NonNull TextView termsErrorMessage,
            @NonNull FrameLayout uploadPhotoFrame) {
        this.rootView = rootView;
        this.additionalTermsList = additionalTermsList;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.firstNameLayout = firstNameLayout;
        this.firstNameEdit = firstNameEdit;
        this.functionLayout = functionLayout;
        this.functionEdit = functionEdit;
        this.lastNameLayout = lastNameLayout;
        this.lastNameEdit = lastNameEdit;
        this.passwordLayout = passwordLayout;
        this.passwordEdit = passwordEdit;
        this.phoneLayout = phoneLayout;
        this.phoneEdit = phoneEdit;
        this.privacyEmail = privacyEmail;
        this.privacyPhone = privacyPhone;
        this.terms = terms;
        this.termsErrorMessage = termsErrorMessage;
        this.uploadPhotoFrame = uploadPhotoFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationFormBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            // The recycler is looked up first, so a tree lacking it fails on additional_terms_list
            // even if every input below is also missing.
            RecyclerView additionalTermsList = ViewBindings.findChildViewById(rootView, R.id.additional_terms_list);
            if (additionalTermsList == null) {
                id = R.id.additional_terms_list;
                break missingId;
            }

            // Lookups search the whole subtree below rootView, so the edit text can sit nested
            // inside its TextInputLayout and still be found by the next call.
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, R.id.input_confirm_password);
            if (confirmPasswordLayout == null) {
                id = R.id.input_confirm_password;
                break missingId;
            }

            TextInputEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.input_confirm_password_edit_text);
            if (confirmPasswordEdit == null) {
                id = R.id.input_confirm_password_edit_text;
                break missingId;
            }

            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, R.id.input_first_name);
            if (firstNameLayout == null) {
                id = R.id.input_first_name;
                break missingId;
            }

            TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, R.id.input_first_name_edit_text);
            if (firstNameEdit == null) {
                id = R.id.input_first_name_edit_text;
                break missingId;
            }

            TextInputLayout functionLayout = ViewBindings.findChildViewById(rootView, R.id.input_function);
            if (functionLayout == null) {
                id = R.id.input_function;
                break missingId;
            }

            TextInputEditText functionEdit = ViewBindings.findChildViewById(rootView, R.id.input_function_edit_text);
            if (functionEdit == null) {
                id = R.id.input_function_edit_text;
                break missingId;
            }

            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, R.id.input_last_name);
            if (lastNameLayout == null) {
                id = R.id.input_last_name;
                break missingId;
            }

            TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, R.id.input_last_name_edit_text);
            if (lastNameEdit == null) {
                id = R.id.input_last_name_edit_text;
                break missingId;
            }

            // For example, a tree holding every earlier child but no input_password passes nine
            // lookups and stops at the tenth, reporting that ID.
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.input_password);
            if (passwordLayout == null) {
                id = R.id.input_password;
                break missingId;
            }

            TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.input_password_edit_text);
            if (passwordEdit == null) {
                id = R.id.input_password_edit_text;
                break missingId;
            }

            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.id.input_phone);
            if (phoneLayout == null) {
                id = R.id.input_phone;
                break missingId;
            }

            // Phone is the last input pair. After it come the switches, the terms include, its
            // error text and the photo frame, which are single views.
            TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, R.id.input_phone_edit_text);
            if (phoneEdit == null) {
                id = R.id.input_phone_edit_text;
                break missingId;
            }

            // The switches are assigned to SwitchMaterial variables, so a view with this ID of
            // another class throws ClassCastException at the assignment rather than reaching the
            // null check.
            SwitchMaterial privacyEmail = ViewBindings.findChildViewById(rootView, R.id.privacy_email);
            if (privacyEmail == null) {
                id = R.id.privacy_email;
                break missingId;
            }

            SwitchMaterial privacyPhone = ViewBindings.findChildViewById(rootView, R.id.privacy_phone);
            if (privacyPhone == null) {
                id = R.id.privacy_phone;
                break missingId;
            }

            View terms = ViewBindings.findChildViewById(rootView, R.id.terms);
            if (terms == null) {
                id = R.id.terms;
                break missingId;
            }
            // The nested bind runs before terms_error_message is looked up, so anything it throws
            // propagates out of this method first.
            SignupTermsCheckboxBinding termsBinding = SignupTermsCheckboxBinding.bind(terms);

            TextView termsErrorMessage = ViewBindings.findChildViewById(rootView, R.id.terms_error_message);
            if (termsErrorMessage == null) {
                id = R.id.terms_error_message;
                break missingId;
            }

            FrameLayout uploadPhotoFrame = ViewBindings.findChildViewById(rootView, R.id.upload_photo_frame_layout);
            if (uploadPhotoFrame == null) {
                id = R.id.upload_photo_frame_layout;
                break missingId;
            }

            // The root is cast to LinearLayout only at the end, so a wrong root type is caught
            // after all eighteen lookups have passed.
            return new RegistrationFormBinding((LinearLayout) rootView, additionalTermsList,
                    confirmPasswordLayout, confirmPasswordEdit, firstNameLayout, firstNameEdit,
                    functionLayout, functionEdit, lastNameLayout, lastNameEdit, passwordLayout,
                    passwordEdit, phoneLayout, phoneEdit, privacyEmail, privacyPhone, termsBinding,
                    termsErrorMessage, uploadPhotoFrame);
        }
        // The message prefix is followed by the full resource name from getResourceName, which
        // includes the package and the id type, not just the entry such as privacy_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
