/*
 * Binds a ConstraintLayout tree that holds an included header, a text input layout with its edit
 * field, and a linear progress indicator. There is no inflate method. bind resolves four ids in
 * order, wraps the included header in its own CompanyHeaderBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class JobInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested binding built from the view with id entity, not that view itself.
   */
  @NonNull
  public final CompanyHeaderBinding entity;

  @NonNull
  public final TextInputLayout inputJob;

  @NonNull
  public final TextInputEditText inputJobEditText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private JobInputBinding(@NonNull ConstraintLayout root, @NonNull CompanyHeaderBinding entity,
      @NonNull TextInputLayout inputJob, @NonNull TextInputEditText inputJobEditText,
      @NonNull LinearProgressIndicator progressBar) {
    this.root = root;
    this.entity = entity;
    this.inputJob = inputJob;
    this.inputJobEditText = inputJobEditText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.entity;
      View entity = ViewBindings.findChildViewById(rootView, id);
      if (entity == null) {
        break missingId;
      }
      CompanyHeaderBinding binding_entity = CompanyHeaderBinding.bind(entity);

      id = R.id.input_job;
      TextInputLayout inputJob = ViewBindings.findChildViewById(rootView, id);
      if (inputJob == null) {
        break missingId;
      }

      id = R.id.input_job_edit_text;
      // findChildViewById searches all descendants of the root, so this lookup succeeds whether or
      // not the field sits inside inputJob.
      TextInputEditText inputJobEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputJobEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed as LinearProgressIndicator here; any other view type under progressBar in this
      // layout fails the cast with ClassCastException.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new JobInputBinding((ConstraintLayout) rootView, binding_entity, inputJob,
          inputJobEditText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
