/*
 * Binds the signup_terms_checkbox layout, a LinearLayout pairing a checkbox with a text view.
 * inflate creates the pair, and bind checks for the checkbox first and the text second, throwing
 * with the first id absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class SignupTermsCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsTextView;

  private SignupTermsCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox termsCheckBox, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.termsCheckBox = termsCheckBox;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupTermsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. addView below attaches it
    // when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.signup_terms_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupTermsCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is checked first, so a layout lacking both views reports terms_check_box.
      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new SignupTermsCheckboxBinding((LinearLayout) rootView, termsCheckBox, termsTextView);
    }
    // The message is built from the package-qualified resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
