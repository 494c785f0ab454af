/*
 * Holds typed references to the views of an advanced-settings section rooted at a
 * ConstraintLayout: a toggle label, a privacy notice with its text, four switches and a constraint
 * Group. Only bind is offered, so the root comes from elsewhere. CreateNewsBinding is one such
 * caller: it finds the advanced_settings include and passes it here. bind checks the eight
 * children in a fixed order and either builds the binding or throws, naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.NoticeView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedSettingsToggle;

  /**
   * Custom view type from the app's view package. It is found like any other child and stored
   * without a nested binding.
   */
  @NonNull
  public final NoticeView noticePrivacy;

  @NonNull
  public final TextView noticePrivacyText;

  @NonNull
  public final SwitchMaterial settingCalendarOnly;

  @NonNull
  public final SwitchMaterial settingCanRegister;

  @NonNull
  public final SwitchMaterial settingDisableReplies;

  @NonNull
  public final SwitchMaterial settingSilent;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references.
   */
  @NonNull
  public final Group settingsEvents;

  private AdvancedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedSettingsToggle, @NonNull NoticeView noticePrivacy,
      @NonNull TextView noticePrivacyText, @NonNull SwitchMaterial settingCalendarOnly,
      @NonNull SwitchMaterial settingCanRegister, @NonNull SwitchMaterial settingDisableReplies,
      @NonNull SwitchMaterial settingSilent, @NonNull Group settingsEvents) {
    this.rootView = rootView;
    this.advancedSettingsToggle = advancedSettingsToggle;
    this.noticePrivacy = noticePrivacy;
    this.noticePrivacyText = noticePrivacyText;
    this.settingCalendarOnly = settingCalendarOnly;
    this.settingCanRegister = settingCanRegister;
    this.settingDisableReplies = settingDisableReplies;
    this.settingSilent = settingSilent;
    this.settingsEvents = settingsEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name whichever view
    // was not found.
    int id;
    // Lookups run in field order, and a break on the first null skips the rest, so only the
    // earliest absent view is reported even if several are missing.
    missingId: {
      id = R.id.advanced_settings_toggle;
      // findChildViewById searches only below rootView. Its generic result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException.
      TextView advancedSettingsToggle = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsToggle == null) {
        break missingId;
      }

      id = R.id.notice_privacy;
      NoticeView noticePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (noticePrivacy == null) {
        break missingId;
      }

      id = R.id.notice_privacy_text;
      TextView noticePrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (noticePrivacyText == null) {
        break missingId;
      }

      id = R.id.setting_calendar_only;
      SwitchMaterial settingCalendarOnly = ViewBindings.findChildViewById(rootView, id);
      if (settingCalendarOnly == null) {
        break missingId;
      }

      id = R.id.setting_can_register;
      SwitchMaterial settingCanRegister = ViewBindings.findChildViewById(rootView, id);
      if (settingCanRegister == null) {
        break missingId;
      }

      id = R.id.setting_disable_replies;
      SwitchMaterial settingDisableReplies = ViewBindings.findChildViewById(rootView, id);
      if (settingDisableReplies == null) {
        break missingId;
      }

      id = R.id.setting_silent;
      SwitchMaterial settingSilent = ViewBindings.findChildViewById(rootView, id);
      if (settingSilent == null) {
        break missingId;
      }

      id = R.id.settings_events;
      Group settingsEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingsEvents == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout.
      return new AdvancedSettingsBinding((ConstraintLayout) rootView, advancedSettingsToggle,
          noticePrivacy, noticePrivacyText, settingCalendarOnly, settingCanRegister,
          settingDisableReplies, settingSilent, settingsEvents);
    }
    // Reached only through a break. For example, if setting_silent is absent, id still holds
    // R.id.setting_silent, settings_events is never searched, and the message ends in
    // setting_silent's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
