/*
 * Binds the create supply screen: a LinearLayout root with four included sections, each wrapped in
 * its own binding class. bind finds each include by id, passes it at once to that class's bind and
 * stores the nested binding. inflate builds the layout and takes the same path. The root is reused
 * as container, so all six fields point into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateSupplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedSettingsBinding advancedSettings;

  @NonNull
  public final FormBasicBinding formBasic;

  @NonNull
  public final PeriodFormBinding formSupply;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MessageWriteSummaryLineBinding summaryLine;

  private CreateSupplyBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedSettingsBinding advancedSettings, @NonNull FormBasicBinding formBasic,
      @NonNull PeriodFormBinding formSupply, @NonNull LinearLayout container,
      @NonNull MessageWriteSummaryLineBinding summaryLine) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.formBasic = formBasic;
    this.formSupply = formSupply;
    this.container = container;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSupplyBinding bind(@NonNull View view) {
    int id;
    // Checks run in this order: advanced_settings, form_basic, form_supply, summary_line. A break
    // leaves id at the first absent one. For example, a missing form_supply produces its resource
    // name, and summary_line is never searched.
    missingId: {
      id = R.id.advanced_settings;
      View advancedSettings = ViewBindings.findChildViewById(view, id);
      if (advancedSettings == null) {
        break missingId;
      }
      AdvancedSettingsBinding binding_advancedSettings = AdvancedSettingsBinding.bind(advancedSettings);

      id = R.id.form_basic;
      View formBasic = ViewBindings.findChildViewById(view, id);
      if (formBasic == null) {
        break missingId;
      }
      FormBasicBinding binding_formBasic = FormBasicBinding.bind(formBasic);

      id = R.id.form_supply;
      View formSupply = ViewBindings.findChildViewById(view, id);
      if (formSupply == null) {
        break missingId;
      }
      // The include under form_supply is bound with PeriodFormBinding, so code that reaches its
      // views goes through that class's members, not through a binding named after supply.
      PeriodFormBinding binding_formSupply = PeriodFormBinding.bind(formSupply);

      // The cast happens only after three nested binds have run, so a root of the wrong type fails
      // late.
      LinearLayout container = (LinearLayout) view;

      id = R.id.summary_line;
      View summaryLine = ViewBindings.findChildViewById(view, id);
      if (summaryLine == null) {
        break missingId;
      }
      MessageWriteSummaryLineBinding binding_summaryLine = MessageWriteSummaryLineBinding.bind(summaryLine);

      return new CreateSupplyBinding((LinearLayout) view, binding_advancedSettings, binding_formBasic, binding_formSupply, container, binding_summaryLine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent still supplies layout parameters. The view is attached below
    // only when attachToParent is true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.create_supply, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
