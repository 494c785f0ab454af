/*
 * Holds two pairs of Material text input views, each pair made of a TextInputLayout and a
 * TextInputEditText, under a FrameLayout root. bind finds all four by id and returns them in an
 * instance, or throws a NullPointerException naming the first id it cannot resolve.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectCompanyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout selectCompanyLayout;

  @NonNull
  public final TextInputEditText selectCompanyText;

  /**
   * Takes the company pair before the email pair, the reverse of the field order. The two layouts
   * share a type, as do the two edit texts, so swapped arguments would still compile.
   */
  private SelectCompanyBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout selectCompanyLayout,
      @NonNull TextInputEditText selectCompanyText, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailText) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.selectCompanyLayout = selectCompanyLayout;
    this.selectCompanyText = selectCompanyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_company;
      TextInputLayout selectCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyLayout == null) {
        break missingId;
      }

      id = R.id.select_company_edit_text;
      TextInputEditText selectCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyText == null) {
        break missingId;
      }

      id = R.id.your_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.your_email_edit_text;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four lookups have succeeded.
      return new SelectCompanyBinding((FrameLayout) rootView, selectCompanyLayout, selectCompanyText,
          emailLayout, emailText);
    }
    // For example, if your_email_edit_text is absent, id still holds it here because each lookup
    // sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
