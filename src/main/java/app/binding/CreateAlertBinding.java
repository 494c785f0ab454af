/*
 * Binds a form for writing an alert: a message input, an alert-type spinner, a scrollable row of
 * issue targets, and three included sections plus a summary line that get their own binding
 * objects. inflate creates the view tree from the create_alert layout and passes it to bind. bind
 * looks up each child by id, wraps the included sections through their own bind methods, and
 * throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedSettingsBinding advancedSettings;

  @NonNull
  public final MessageFieldsBinding formWarning;

  @NonNull
  public final AttachmentPickerBinding formAttachments;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView issueTargets;

  @NonNull
  public final LinearLayout messageWriteIssueTargets;

  /**
   * Filled from the view with id editTextMessagContent, which is typed here as a TextInputLayout.
   */
  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final Spinner spinnerAlertType;

  @NonNull
  public final MessageWriteSummaryLineBinding summaryLine;

  /**
   * Parameter order matches bind's lookup order, which runs alphabetically by id and differs from
   * the field order. messageLayout comes second because editTextMessagContent sorts after
   * advanced_settings.
   */
  private CreateAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedSettingsBinding advancedSettings,
      @NonNull TextInputLayout messageLayout,
      @NonNull AttachmentPickerBinding formAttachments,
      @NonNull MessageFieldsBinding formWarning,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView issueTargets,
      @NonNull LinearLayout messageWriteIssueTargets, @NonNull Spinner spinnerAlertType,
      @NonNull MessageWriteSummaryLineBinding summaryLine) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.messageLayout = messageLayout;
    this.formAttachments = formAttachments;
    this.formWarning = formWarning;
    this.horizontalScrollView = horizontalScrollView;
    this.issueTargets = issueTargets;
    this.messageWriteIssueTargets = messageWriteIssueTargets;
    this.spinnerAlertType = spinnerAlertType;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout parameters for
    // the root without adding it yet; adding happens below only when requested.
    View root = inflater.inflate(R.layout.create_alert, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a child is missing the exception is thrown after
    // the root may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static CreateAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advanced_settings;
      // Included sections are found as a plain View and then handed to their own binding's bind
      // method. The same pattern repeats for form_attachments, form_warning and summary_line.
      View advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }
      AdvancedSettingsBinding binding_advancedSettings =
          AdvancedSettingsBinding.bind(advancedSettings);

      id = R.id.editTextMessagContent;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.form_attachments;
      View formAttachments = ViewBindings.findChildViewById(rootView, id);
      if (formAttachments == null) {
        break missingId;
      }
      AttachmentPickerBinding binding_formAttachments =
          AttachmentPickerBinding.bind(formAttachments);

      id = R.id.form_warning;
      View formWarning = ViewBindings.findChildViewById(rootView, id);
      if (formWarning == null) {
        break missingId;
      }
      MessageFieldsBinding binding_formWarning = MessageFieldsBinding.bind(formWarning);

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.issueTargets;
      TextView issueTargets = ViewBindings.findChildViewById(rootView, id);
      if (issueTargets == null) {
        break missingId;
      }

      id = R.id.messageWriteIssueTargets;
      LinearLayout messageWriteIssueTargets = ViewBindings.findChildViewById(rootView, id);
      if (messageWriteIssueTargets == null) {
        break missingId;
      }

      id = R.id.spinnerAlertType;
      Spinner spinnerAlertType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlertType == null) {
        break missingId;
      }

      id = R.id.summary_line;
      // Here summary_line is bound through MessageWriteSummaryLineBinding rather than used
      // directly as a view.
      View summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }
      MessageWriteSummaryLineBinding binding_summaryLine =
          MessageWriteSummaryLineBinding.bind(summaryLine);

      // rootView is cast to LinearLayout. A root of another type fails with ClassCastException,
      // but only after all children have been found.
      return new CreateAlertBinding((LinearLayout) rootView, binding_advancedSettings, messageLayout,
          binding_formAttachments, binding_formWarning, horizontalScrollView, issueTargets,
          messageWriteIssueTargets, spinnerAlertType, binding_summaryLine);
    }
    // Reached only through a break, when id holds the failed lookup; for example, it holds
    // R.id.issueTargets when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
