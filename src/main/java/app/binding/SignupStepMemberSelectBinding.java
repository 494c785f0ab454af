/*
 * Binds one sign-up step held in a FrameLayout. It contains a company selector, made of a
 * TextInputLayout and its own TextInputEditText, plus an email TextInputLayout. bind looks the
 * three up in order in a view the caller has inflated and throws, naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignupStepMemberSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout selectCompany;

  @NonNull
  public final TextInputEditText selectCompanyText;

  @NonNull
  public final TextInputLayout yourEmail;

  private SignupStepMemberSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout selectCompany, @NonNull TextInputEditText selectCompanyText,
      @NonNull TextInputLayout yourEmail) {
    this.rootView = rootView;
    this.selectCompany = selectCompany;
    this.selectCompanyText = selectCompanyText;
    this.yourEmail = yourEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupStepMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_company;
      TextInputLayout selectCompany = ViewBindings.findChildViewById(rootView, id);
      if (selectCompany == null) {
        break missingId;
      }

      // The edit text has its own ID, so it is found separately from its layout. A layout lacking
      // it fails here even when select_company exists.
      id = R.id.select_company_edit_text;
      TextInputEditText selectCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyText == null) {
        break missingId;
      }

      id = R.id.your_email;
      TextInputLayout yourEmail = ViewBindings.findChildViewById(rootView, id);
      if (yourEmail == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new SignupStepMemberSelectBinding((FrameLayout) rootView, selectCompany,
          selectCompanyText, yourEmail);
    }
    // The ID left in id by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
