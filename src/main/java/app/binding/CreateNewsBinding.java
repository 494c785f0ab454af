/*
 * Binds the create_news screen, a LinearLayout that includes three sub-layouts: advanced settings,
 * a basic form and a summary line. bind finds each include's root by id and hands it to that
 * layout's own binding class, so one call checks the whole tree. A missing include is reported
 * here, while a missing child inside an include is reported by the nested bind.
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

public final class CreateNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedSettingsBinding advancedSettings;

  @NonNull
  public final FormBasicBinding formBasic;

  /**
   * Same object as rootView; getRoot and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MessageWriteSummaryLineBinding summaryLine;

  private CreateNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedSettingsBinding advancedSettings, @NonNull FormBasicBinding formBasic,
      @NonNull LinearLayout container, @NonNull MessageWriteSummaryLineBinding summaryLine) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.formBasic = formBasic;
    this.container = container;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advanced_settings;
      View advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }
      // The nested bind checks advanced_settings' eight children. Because it runs first, a fault
      // in the settings section throws before form_basic is even searched.
      AdvancedSettingsBinding binding_advancedSettings = AdvancedSettingsBinding.bind(advancedSettings);

      id = R.id.form_basic;
      View formBasic = ViewBindings.findChildViewById(rootView, id);
      if (formBasic == null) {
        break missingId;
      }
      FormBasicBinding binding_formBasic = FormBasicBinding.bind(formBasic);

      // No lookup here: the root itself is the container, so id is not updated and this step can
      // never be the one reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.summary_line;
      View summaryLine = ViewBindings.findChildViewById(rootView, id);
      if (summaryLine == null) {
        break missingId;
      }
      // summary_line is bound last, so its failures surface only after the other two includes
      // passed.
      MessageWriteSummaryLineBinding binding_summaryLine = MessageWriteSummaryLineBinding.bind(summaryLine);

      return new CreateNewsBinding((LinearLayout) rootView, binding_advancedSettings,
          binding_formBasic, container, binding_summaryLine);
    }
    // Only the three include ids can reach this line from this method. For example, without
    // form_basic the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
