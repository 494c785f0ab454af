package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chainelsbv.ixretec.cmu.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each compiled ViewBinding finds every view it binds in its layout, inflated under the app theme. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  /** The layouts of the bindings without an inflate method: their fragments and views inflate them. */
  private static final String BOUND_LAYOUTS =
      "ActivityCompanyFragmentBinding=activity_company_fragment," +
      "AdvancedSettingsBinding=advanced_settings,AlarmCardBinding=alarm_fragment_home," +
      "AlarmFragmentChatBinding=alarm_fragment_chat," +
      "AlarmFragmentHomeBinding=alarm_fragment_home,AlarmReplyBinding=alarm_fragment_chat," +
      "AlarmSearchBinding=alarm_fragment_recipients,AlarmTestBinding=alarm_button_countdown," +
      "AppBarToolbarBinding=app_bar_toolbar,AppBarToolbarBinding2=app_bar_toolbar," +
      "AttachmentPagerBinding=attachment_pager,AttachmentPickerBinding=attachment_picker," +
      "BookSlotsBinding=book_slots," +
      "BookingCreateStepQuestionsBinding=booking_create_step_questions," +
      "BookingDetailsBinding=booking_create_step_confirm,BookingsTabBinding=booking_home," +
      "CancelRequestConfirmationBinding=fragment_sign_up_confirmation," +
      "ChannelSliderBinding=fragment_channel_slider,CoffeeCardBinding=coffee_card," +
      "ColorComparisonBinding=chart_marker_view,CommunityBinding=signup_step_community_select," +
      "CommunityHeaderBinding=community_header,CompanyBinding=activity_quicklist_fragment," +
      "CompanyDetailsBinding=turnover_write_step_fields,CompanyHeaderBinding=company_header," +
      "CompanyProfileBinding=activity_account_fragment," +
      "CompanyProfileBinding2=activity_company_fragment,ContactCardBinding=card_contact," +
      "ContactFormBinding=settings_fragment_edit_user_profile," +
      "ContactsCardBinding=card_company_accounts,DateTimeRangeBinding=date_time_range," +
      "DescriptionListBinding=simple_company_list," +
      "DialogFullScreenWrapperBinding=dialog_full_screen_wrapper," +
      "DiscountInfoBinding=discount_full_view,DiscountsBinding=discounts_home," +
      "EmptyStateBinding=empty_state,EmptyStateBinding2=empty_state," +
      "EmptyStateBinding3=empty_state,EmptyStateCompactBinding=empty_state_compact," +
      "FavoritesBinding=discounts_recycler_layout,FootfallBinding=footfall," +
      "FormBasicBinding=form_basic,FormToolbarBinding=form_toolbar," +
      "FragmentImagePickerBinding=fragment_image_picker,FragmentLoginBinding=fragment_login," +
      "FullScreenDialogBinding=dialog_full_screen_wrapper,IconItemBinding=favorite_button," +
      "ImagePickerBinding=fragment_image_picker," +
      "JobInputBinding=settings_fragment_user_company_settings," +
      "LocationEditBinding=location_edit,LoginBinding=fragment_login," +
      "MemberTypeListBinding=member_type_list,MembersTabsBinding=fragment_section_contacts," +
      "MessageEditBinding=form_basic,MessageFieldsBinding=message_fields," +
      "MessageWriteSummaryLineBinding=message_write_summary_line,NoticeCardBinding=notice_view," +
      "NoticeDescriptionBinding=requests_create_step_questions," +
      "OnboardingHeaderBinding=onboarding_header,PeriodFormBinding=period_form," +
      "PoliciesBinding=requests_create_step_confirm,ProfileCardBinding=card_company_about," +
      "RegistrationFormBinding=signup_step_personal_details,ReplyInputBinding=reply_input," +
      "ReplyListBinding=reply_list,ReportInfoBinding=turnover_write_step_confirm," +
      "SelectCompanyBinding=signup_step_member_select,SignupFormBinding=signup_form," +
      "SignupStepMemberSelectBinding=signup_step_member_select," +
      "SignupStepPersonalDetailsBinding=signup_step_personal_details," +
      "SingleTextBinding=single_text,SubmissionFormBinding=requests_fragment_create_submission," +
      "SurveyAnswerFormBinding=survey_answer_form,SurveySlidesBinding=fragment_survey_answer," +
      "TourButtonBinding=content_alarm_help," +
      "TurnoverFormBinding=booking_fragment_create_booking," +
      "TurnoverFormBinding2=turnover_fragment_reporting," +
      "TurnoverQuestionBinding=booking_create_step_questions," +
      "TurnoverQuestionsBinding=turnover_write_step_questions," +
      "TurnoverWriteStepQuestionsBinding=turnover_write_step_questions," +
      "WelcomeBinding=fragment_prelaunch_placeholder";

  /** Layouts whose nav host starts a Hilt fragment: their activities' job tests inflate them. */
  private static final String HOSTS_HILT_FRAGMENTS = "AlarmActivityBinding";

  /**
   * Packages scanned for binding classes. Each one's classpath entry must be a directory, because
   * its entries are listed as files; a jar URL is not a file URI, so File rejects it.
   */
  private static final String[] PACKAGES =
      {"app.binding", "com.ixretec.ixretec.databinding", "databinding", "binding"};

  @Test
  public void everyBindingFindsItsViews() throws Exception {
    Map<String, String> layouts = new HashMap<>();
    // Each entry is Name=layout. An entry without '=' throws here, and a repeated name keeps its
    // last layout.
    for (String pair : BOUND_LAYOUTS.split(",")) {
      layouts.put(pair.split("=")[0], pair.split("=")[1]);
    }
    List<String> failures = new ArrayList<>();
    int tested = 0;
    for (String pkg : PACKAGES) {
      for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
        for (String file : new File(url.toURI()).list()) {
          // The class is loaded before the filter because the ViewBinding check needs it. Nested
          // classes are loaded too, then skipped.
          Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
          // Nested classes and non-bindings are skipped. The Hilt-hosting layout is left to its
          // activity's job tests.
          if (file.contains("$") || !ViewBinding.class.isAssignableFrom(type)
              || HOSTS_HILT_FRAGMENTS.equals(type.getSimpleName())) {
            continue;
          }
          tested++;
          try {
            // A binding with a mapped layout is bound to that inflated layout. One without a
            // mapping goes through its own inflate method.
            inflate(type, newInflater(), layouts.get(type.getSimpleName()));
          } catch (Exception e) {
            // Reflection wraps the binding's own error, so it is unwrapped to show the missing
            // view or the inflate error in the failure list.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            failures.add(type.getSimpleName() + ": " + cause);
          }
        }
      }
    }
    // All failures are collected first, so one run reports every broken binding instead of
    // stopping at the first.
    assertEquals(String.join("\n", failures), 0, failures.size());
    // Guards against a scan that finds almost nothing, such as after bindings move out of these
    // packages, which would otherwise pass with no failures. Raise the floor as bindings are
    // added.
    assertTrue("bindings tested: " + tested, tested >= 164);
  }

  // a fresh activity's inflater each time: nav hosts need its FragmentManager, and a <fragment> id is
  // inflated once per activity
  private static LayoutInflater newInflater() {
    org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
        org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
    // The theme is set before setup, so the activity creates its views under the app theme and the
    // layouts' theme attributes resolve.
    controller.get().setTheme(R.style.Ixretec_Theme);
    return controller.setup().get().getLayoutInflater();
  }

  private static void inflate(Class<?> type, LayoutInflater inflater, String layout)
      throws Exception {
    if (layout != null) {
      // The layout is looked up by name on R.layout, so a misspelt name fails that binding with
      // NoSuchFieldException.
      View root = inflater.inflate(R.layout.class.getField(layout).getInt(null), null, false);
      type.getMethod("bind", View.class).invoke(null, root);
      return;
    }
    // Tries the one-argument inflate first, then falls back to the three-argument form with no
    // parent and no attaching.
    try {
      type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    } catch (NoSuchMethodException e) {
      type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
          .invoke(null, inflater, null, false);
    }
  }
}
