/*
 * Binds the create question screen: a LinearLayout root containing three included sections, each
 * wrapped in its own binding class. bind finds each include by id and passes it straight to that
 * class's bind, keeping the nested binding instead of the raw view. inflate builds the layout and
 * then takes the same path. The root also serves as container.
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

public final class CreateQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedSettingsBinding advancedSettings;

  @NonNull
  public final SurveyAnswerFormBinding formSurvey;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MessageWriteSummaryLineBinding summaryLine;

  private CreateQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedSettingsBinding advancedSettings,
      @NonNull SurveyAnswerFormBinding formSurvey, @NonNull LinearLayout container,
      @NonNull MessageWriteSummaryLineBinding summaryLine) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.formSurvey = formSurvey;
    this.container = container;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQuestionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.advanced_settings;
      // Looked up as a plain View, because only the nested binding below reads this view's
      // children.
      View advancedSettings = ViewBindings.findChildViewById(view, id);
      if (advancedSettings == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure it raises happens before
      // form_survey is searched.
      AdvancedSettingsBinding binding_advancedSettings = AdvancedSettingsBinding.bind(advancedSettings);

      id = R.id.form_survey;
      View formSurvey = ViewBindings.findChildViewById(view, id);
      if (formSurvey == null) {
        break missingId;
      }
      SurveyAnswerFormBinding binding_formSurvey = SurveyAnswerFormBinding.bind(formSurvey);

      LinearLayout container = (LinearLayout) view;

      id = R.id.summary_line;
      View summaryLine = ViewBindings.findChildViewById(view, id);
      if (summaryLine == null) {
        break missingId;
      }
      MessageWriteSummaryLineBinding binding_summaryLine = MessageWriteSummaryLineBinding.bind(summaryLine);

      // These fields hold nested binding objects, so an included section's views are reached
      // through them, for example through advancedSettings and then its own fields.
      return new CreateQuestionBinding((LinearLayout) view, binding_advancedSettings, binding_formSurvey, container, binding_summaryLine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout parameters. The view is added below when
    // requested, which needs a non-null parent.
    View view = inflater.inflate(R.layout.create_question, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
