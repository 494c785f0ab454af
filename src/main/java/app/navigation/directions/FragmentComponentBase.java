package app.navigation.directions;

import app.events.CalendarFragmentInjector;
import app.files.FilesFragmentInjector;
import app.group.quicklist.GroupInjector;
import app.injection.FragmentInjector;
import app.issue.ui.IssueActionDialogInjector;
import app.memberlist.MemberListInjector;
import app.peldarel.PeldaRelFragmentInjector;
import app.targeting.ui.TargetListFragmentInjector;
import app.ui.report.RevisionsDialogInjector;
import app.ui.report.TurnoverReportInjector;
import com.ixretec.ixretec.ui.alarm.AlarmChatFragmentInjector;
import com.ixretec.ixretec.ui.alarm.AlarmHomeFragmentInjector;
import com.ixretec.ixretec.ui.alarm.AlarmListFragmentInjector;
import com.ixretec.ixretec.ui.alarm.AlarmParticipantsBottomSheetDialogInjector;
import com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsFragmentInjector;
import com.ixretec.ixretec.ui.booking.AllMyBookingsFragmentInjector;
import com.ixretec.ixretec.ui.booking.BookableFragmentInjector;
import com.ixretec.ixretec.ui.booking.BookingHomeFragmentInjector;
import com.ixretec.ixretec.ui.booking.SingleBookingFragmentInjector;
import com.ixretec.ixretec.ui.booking.dialog.BookingServiceDescriptionBottomSheetComponent;
import com.ixretec.ixretec.ui.booking.dialog.CheckAvailabilityBottomSheetComponent;
import com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingStatusDialogComponent;
import com.ixretec.ixretec.ui.booking.dialog.FilterCategorySelectBottomSheetComponent;
import com.ixretec.ixretec.ui.booking.form.CreateBookingFragmentInjector;
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogComponent;
import com.ixretec.ixretec.ui.discounts.DiscountDescriptionInjector;
import com.ixretec.ixretec.ui.discounts.DiscountFragmentInjector;
import com.ixretec.ixretec.ui.discounts.DiscountsFragmentInjector;
import com.ixretec.ixretec.ui.discounts.HiltFragmentInjector;
import com.ixretec.ixretec.ui.discounts.SortByBottomSheetInjector;
import com.ixretec.ixretec.ui.forms.AllManageSubmissionsFragmentComponent;
import com.ixretec.ixretec.ui.forms.AllMySubmissionsFragmentComponent;
import com.ixretec.ixretec.ui.forms.RequestFormsHomeFragmentComponent;
import com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragmentComponent;
import com.ixretec.ixretec.ui.forms.create.BaseFragmentInjector;
import com.ixretec.ixretec.ui.forms.create.CreateSubmissionFragmentInjector;
import com.ixretec.ixretec.ui.forms.create.ViewModelFragmentInjector;
import com.ixretec.ixretec.ui.forms.dialog.ApprovalStatusBottomSheetInjector;
import com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialogInjector;
import com.ixretec.ixretec.ui.forms.dialog.ServiceDescriptionBottomSheetInjector;
import com.ixretec.ixretec.ui.issuereporting.IssueFragmentComponent;
import com.ixretec.ixretec.ui.issuereporting.IssueReportingFragmentComponent;
import com.ixretec.ixretec.ui.issuereporting.ViewIssueFragmentComponent;
import com.ixretec.ixretec.ui.issues.IssuesFragmentInjector;
import com.ixretec.ixretec.ui.login.LoginFragmentInjector;
import com.ixretec.ixretec.ui.login.pick_company.PickCompanyInjector;
import com.ixretec.ixretec.ui.login.sign_up.LoadCommunitiesInjector;
import com.ixretec.ixretec.ui.login.sign_up.SignupFormInjector;
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector;
import com.ixretec.ixretec.ui.message_write.MessageWriteFragmentInjector;
import com.ixretec.ixretec.ui.message_write.MessageWriteStepsInjector;
import com.ixretec.ixretec.ui.messages.ChannelListFragmentInjector;
import com.ixretec.ixretec.ui.messages.JournalFragmentInjector;
import com.ixretec.ixretec.ui.messages.MessageFragmentInjector;
import com.ixretec.ixretec.ui.notifications.NotificationListFragmentInjector;
import com.ixretec.ixretec.ui.profile.ProfileFragmentInjector;
import com.ixretec.ixretec.ui.services.ServicesFragmentInjector;
import com.ixretec.ixretec.ui.settings.SettingsFragmentInjector;
import com.ixretec.ixretec.ui.survey.SurveyResultsFragmentInjector;
import com.ixretec.ixretec.ui.survey.SurveySubmitFragmentInjector;
import com.ixretec.ixretec.ui.turnover.AuthorizedUsersBottomSheetDialogInjector;
import com.ixretec.ixretec.ui.turnover.BioAuthorizeFragmentInjector;
import com.ixretec.ixretec.ui.turnover.TurnoverHistoryFragmentInjector;
import com.ixretec.ixretec.ui.turnover.TurnoverHomeFragmentInjector;
import com.ixretec.ixretec.ui.turnover.TurnoverUpNextFragmentInjector;
import com.ixretec.ixretec.ui.turnover.reporting.ReportTurnoverFragmentInjector;
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverConfirmStepInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component as Hilt's runtime sees it: the view-model factories and the injection of the app's
 * fragments and dialogs.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AlarmChatFragmentInjector, AlarmHomeFragmentInjector, CalendarFragmentInjector, ServicesFragmentInjector, AlarmListFragmentInjector,
        AlarmParticipantsBottomSheetDialogInjector, AlarmRecipientsFragmentInjector, AllManageSubmissionsFragmentComponent,
        AllMyBookingsFragmentInjector, AllMySubmissionsFragmentComponent, ApprovalStatusBottomSheetInjector,
        AuthorizedUsersBottomSheetDialogInjector, BioAuthorizeFragmentInjector, BookableFragmentInjector,
        BookingHomeFragmentInjector, BookingServiceDescriptionBottomSheetComponent, CheckAvailabilityBottomSheetComponent,
        ConfirmBookingStatusDialogComponent, ConfirmWorkflowStatusDialogInjector, CreateSubmissionFragmentInjector,
        DiscountDescriptionInjector, DiscountFragmentInjector, DiscountsFragmentInjector,
        FilterCategorySelectBottomSheetComponent, FragmentInjector, LoadCommunitiesInjector, LoginFragmentInjector,
        PickCompanyInjector, RequestFormsHomeFragmentComponent, RevisionsDialogInjector,
        ServiceDescriptionBottomSheetInjector, SignupFormInjector, SingleBookingFragmentInjector, SortByBottomSheetInjector,
        SurveyResultsFragmentInjector, SurveySubmitFragmentInjector, TurnoverReportInjector,
        ViewRequestSubmissionFragmentComponent,
        FilesFragmentInjector, MemberListInjector, IssueActionDialogInjector, TargetListFragmentInjector,
        CompanyListDialogComponent, ChannelListFragmentInjector, MessageFragmentInjector,
        TurnoverHistoryFragmentInjector, TurnoverHomeFragmentInjector, TurnoverUpNextFragmentInjector,
        ProfileFragmentInjector, CreateBookingFragmentInjector, IssuesFragmentInjector, MessageWriteFormsInjector,
        MessageWriteFragmentInjector, MessageWriteStepsInjector, NotificationListFragmentInjector,
        SettingsFragmentInjector, ReportTurnoverFragmentInjector, TurnoverConfirmStepInjector,
        PeldaRelFragmentInjector, GroupInjector, ViewIssueFragmentComponent, IssueFragmentComponent,
        IssueReportingFragmentComponent, BaseFragmentInjector, HiltFragmentInjector, JournalFragmentInjector,
        ViewModelFragmentInjector {
}
