/*
 * Binds the personal-details step of sign-up: a LinearLayout root with a RecyclerView of
 * additional terms, six TextInputLayout fields, two privacy switches, an included terms checkbox
 * layout and an error text. bind resolves them in a fixed order and keeps each lookup's id in one
 * variable, so the first absent view can be named in a NullPointerException. The included terms
 * layout is not exposed as a plain View. Its root is found by id and passed to
 * SignupTermsCheckboxBinding.bind, and the resulting nested binding is what gets stored.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.SignupTermsCheckboxBinding;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class SignupStepPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalTermsList;

  @NonNull
  public final TextInputLayout inputConfirmPassword;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputFunction;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final SwitchMaterial privacyEmail;

  @NonNull
  public final SwitchMaterial privacyPhone;

  /**
   * This field is a binding object, not a View, so callers reach the checkbox layout's inner views
   * through it instead of looking them up again.
   */
  @NonNull
  public final SignupTermsCheckboxBinding terms;

  @NonNull
  public final TextView termsErrorMessage;

  private SignupStepPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalTermsList, @NonNull TextInputLayout inputConfirmPassword,
      @NonNull TextInputLayout inputFirstName, @NonNull TextInputLayout inputFunction,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputPassword,
      @NonNull TextInputLayout inputPhone, @NonNull SwitchMaterial privacyEmail,
      @NonNull SwitchMaterial privacyPhone, @NonNull SignupTermsCheckboxBinding terms,
      @NonNull TextView termsErrorMessage) {
    this.rootView = rootView;
    this.additionalTermsList = additionalTermsList;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputFirstName = inputFirstName;
    this.inputFunction = inputFunction;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.privacyEmail = privacyEmail;
    this.privacyPhone = privacyPhone;
    this.terms = terms;
    this.termsErrorMessage = termsErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupStepPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The terms list comes first in the search, so if it and any later view are both absent, the
      // exception names additional_terms_list.
      id = R.id.additional_terms_list;
      RecyclerView additionalTermsList = ViewBindings.findChildViewById(rootView, id);
      if (additionalTermsList == null) {
        break missingId;
      }

      id = R.id.input_confirm_password;
      TextInputLayout inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_function;
      TextInputLayout inputFunction = ViewBindings.findChildViewById(rootView, id);
      if (inputFunction == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.privacy_email;
      SwitchMaterial privacyEmail = ViewBindings.findChildViewById(rootView, id);
      if (privacyEmail == null) {
        break missingId;
      }

      id = R.id.privacy_phone;
      SwitchMaterial privacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhone == null) {
        break missingId;
      }

      id = R.id.terms;
      // The include is looked up as a plain View because its concrete type belongs to the included
      // layout; it is only handed to the nested bind once it is known to exist.
      View termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }
      // A null termsView never reaches this call, because the check above breaks out first.
      SignupTermsCheckboxBinding binding_terms = SignupTermsCheckboxBinding.bind(termsView);

      // This lookup runs after the nested binding is built. If the error text is absent, the
      // exception names terms_error_message and the terms binding just created is dropped.
      id = R.id.terms_error_message;
      TextView termsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (termsErrorMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all eleven child lookups succeed.
      return new SignupStepPersonalDetailsBinding((LinearLayout) rootView, additionalTermsList,
          inputConfirmPassword, inputFirstName, inputFunction, inputLastName, inputPassword,
          inputPhone, privacyEmail, privacyPhone, binding_terms, termsErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
