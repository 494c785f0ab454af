/*
 * Builds and holds the app's object graph for Hilt. One AppComponent per application owns cached
 * providers for networking, the database, DAOs, API clients and repositories, and hands out child
 * components for services, retained activity scopes, activities, fragments and view models. Each
 * cached binding is a DoubleCheck wrapped around a SwitchingProvider whose numeric id picks a
 * provide method, so nothing is built until first asked for and is then reused. Child components
 * reach back into the parent's providers through the appComponent reference they hold, and build
 * short-lived objects such as view models, uploaders and notification handlers fresh on each call.
 * Control starts at builder(), whose build() needs an ApplicationContextModule, and flows through
 * retainedComponentBuilder() and serviceComponentBuilder() to the nested builders and inject
 * methods.
 */
package app.navigation.directions;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.SharedPreferences;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixretec.ixretec.App;
import com.ixretec.ixretec.activity.MainActivity;
import com.ixretec.ixretec.api.services.AccountApi;
import com.ixretec.ixretec.api.services.AlarmApi;
import com.ixretec.ixretec.api.services.BookingApi;
import com.ixretec.ixretec.api.services.BrandApi;
import com.ixretec.ixretec.api.services.CommunityApi;
import com.ixretec.ixretec.api.services.CompanyApi;
import com.ixretec.ixretec.api.services.DiscountsApi;
import com.ixretec.ixretec.api.services.EventsApi;
import com.ixretec.ixretec.api.services.FilesApi;
import com.ixretec.ixretec.api.services.FootfallApi;
import com.ixretec.ixretec.api.services.IssueReportingApi;
import com.ixretec.ixretec.api.services.IssuesApi;
import com.ixretec.ixretec.api.services.MessagesApi;
import com.ixretec.ixretec.api.services.RequestFormsApi;
import com.ixretec.ixretec.api.services.ServicesApi;
import com.ixretec.ixretec.api.services.SignupApi;
import com.ixretec.ixretec.api.services.SurveyApi;
import com.ixretec.ixretec.api.services.TargetingApi;
import com.ixretec.ixretec.api.services.TimelineApi;
import com.ixretec.ixretec.api.services.TurnoverApi;
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer;
import com.ixretec.ixretec.api.utils.GenericResourceTransformer;
import com.ixretec.ixretec.auth.AuthProvider;
import com.ixretec.ixretec.auth.IxretecAuthenticatorService;
import com.ixretec.ixretec.auth.IxretecAuthenticatorServiceMembersInjector;
import com.ixretec.ixretec.auth.DeviceTokenManager;
import com.ixretec.ixretec.auth.oauth.OauthService;
import com.ixretec.ixretec.db.IxretecDatabase;
import com.ixretec.ixretec.notifications.DeleteNotificationIntent;
import com.ixretec.ixretec.notifications.DeleteNotificationIntentMembersInjector;
import com.ixretec.ixretec.notifications.GcmListenerService;
import com.ixretec.ixretec.notifications.GcmListenerServiceMembersInjector;
import com.ixretec.ixretec.notifications.NotificationBuilder;
import com.ixretec.ixretec.notifications.NotificationHandler;
import com.ixretec.ixretec.ui.alarm.AlarmActivity;
import com.ixretec.ixretec.ui.alarm.AlarmChatFragment;
import com.ixretec.ixretec.ui.alarm.AlarmChatViewModel;
import com.ixretec.ixretec.ui.alarm.AlarmHomeFragment;
import com.ixretec.ixretec.ui.alarm.AlarmListFragment;
import com.ixretec.ixretec.ui.alarm.AlarmParticipantsBottomSheetDialog;
import com.ixretec.ixretec.ui.alarm.AlarmViewModel;
import com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsFragment;
import com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModel2;
import com.ixretec.ixretec.ui.booking.AllMyBookingsFragment;
import com.ixretec.ixretec.ui.booking.BookableFragment;
import com.ixretec.ixretec.ui.booking.BookingActivity;
import com.ixretec.ixretec.ui.booking.BookingHomeFragment;
import com.ixretec.ixretec.ui.booking.BookingViewModel;
import com.ixretec.ixretec.ui.booking.SingleBookingFragment;
import com.ixretec.ixretec.ui.booking.SingleBookingViewModel;
import com.ixretec.ixretec.ui.booking.dialog.BookingServiceDescriptionBottomSheet;
import com.ixretec.ixretec.ui.booking.dialog.CheckAvailabilityBottomSheet;
import com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingStatusDialog;
import com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingViewModel;
import com.ixretec.ixretec.ui.booking.dialog.FilterCategorySelectBottomSheet;
import com.ixretec.ixretec.ui.booking.form.CreateBookingFragment;
import com.ixretec.ixretec.ui.booking.form.CreateBookingViewModel;
import com.ixretec.ixretec.ui.booking.form.SelectSlotsDialog;
import com.ixretec.ixretec.ui.common.ServiceAuthenticationViewModel;
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment;
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogViewModel;
import com.ixretec.ixretec.ui.discounts.DiscountDescriptionFragment;
import com.ixretec.ixretec.ui.discounts.DiscountFragment;
import com.ixretec.ixretec.ui.discounts.DiscountsFragment;
import com.ixretec.ixretec.ui.discounts.DiscountsViewModel;
import com.ixretec.ixretec.ui.discounts.SortByBottomSheet;
import com.ixretec.ixretec.ui.events.CalendarViewModel;
import com.ixretec.ixretec.ui.files.DirectoryViewModel;
import com.ixretec.ixretec.ui.footfall.FootfallViewModel;
import com.ixretec.ixretec.ui.forms.AllManageSubmissionsFragment;
import com.ixretec.ixretec.ui.forms.AllMySubmissionsFragment;
import com.ixretec.ixretec.ui.forms.RequestFormsActivity;
import com.ixretec.ixretec.ui.forms.RequestFormsHomeFragment;
import com.ixretec.ixretec.ui.forms.RequestFormsViewModel;
import com.ixretec.ixretec.ui.forms.RequestSubmissionViewModel;
import com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragment;
import com.ixretec.ixretec.ui.forms.create.CreateSubmissionFragment;
import com.ixretec.ixretec.ui.forms.create.CreateSubmissionViewModel;
import com.ixretec.ixretec.ui.forms.dialog.ApprovalFlowStatusViewModel;
import com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialog;
import com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowViewModel;
import com.ixretec.ixretec.ui.forms.dialog.RequestFormsServiceDescriptionBottomSheet;
import com.ixretec.ixretec.ui.forms.dialog.RequestSubmissionApprovalStatusBottomSheet;
import com.ixretec.ixretec.ui.group.GroupViewModel;
import com.ixretec.ixretec.ui.help.AboutActivity;
import com.ixretec.ixretec.ui.intent.IntentViewModel;
import com.ixretec.ixretec.ui.intent.ResetPasswordActivity;
import com.ixretec.ixretec.ui.issuereporting.IssueActivity;
import com.ixretec.ixretec.ui.issuereporting.IssueReportingViewModel;
import com.ixretec.ixretec.ui.issuereporting.ViewIssueViewModel;
import com.ixretec.ixretec.ui.issuereporting.actions.IssueActionViewModel;
import com.ixretec.ixretec.ui.issuereporting.categories.IssueCategoryListViewModel;
import com.ixretec.ixretec.ui.issuereporting.filter.IssueFilterViewModel;
import com.ixretec.ixretec.ui.issuereporting.write.CategorySelectFragment;
import com.ixretec.ixretec.ui.issuereporting.write.PeldaRelViewModel;
import com.ixretec.ixretec.ui.issuereporting.write.UpdateProfileStepFragment;
import com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment;
import com.ixretec.ixretec.ui.issues.IssueListViewModel;
import com.ixretec.ixretec.ui.issues.IssuesFragment;
import com.ixretec.ixretec.ui.login.LoginFragment;
import com.ixretec.ixretec.ui.login.LoginViewModel;
import com.ixretec.ixretec.ui.login.NewLoginActivity;
import com.ixretec.ixretec.ui.login.confirmation.SignUpConfirmationViewModel;
import com.ixretec.ixretec.ui.login.pick_company.PickCompanyFragment;
import com.ixretec.ixretec.ui.login.sign_up.LoadCommunitiesFragment;
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel;
import com.ixretec.ixretec.ui.login.sign_up.SignupFormFragment;
import com.ixretec.ixretec.ui.main.AccountViewModel;
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel;
import com.ixretec.ixretec.ui.message_write.MessageWriteActivity;
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel;
import com.ixretec.ixretec.ui.message_write.forms.EventWrite;
import com.ixretec.ixretec.ui.message_write.forms.SupplyWrite;
import com.ixretec.ixretec.ui.messages.ChannelListFragment;
import com.ixretec.ixretec.ui.messages.ChannelListViewModel;
import com.ixretec.ixretec.ui.messages.MessageActivity;
import com.ixretec.ixretec.ui.messages.MessageFragment;
import com.ixretec.ixretec.ui.messages.MessageListViewModel;
import com.ixretec.ixretec.ui.messages.ViewMessageViewModel;
import com.ixretec.ixretec.ui.notifications.NotificationActivity;
import com.ixretec.ixretec.ui.notifications.NotificationsViewModel;
import com.ixretec.ixretec.ui.profile.CompanyActivity;
import com.ixretec.ixretec.ui.profile.ProfileViewModel;
import com.ixretec.ixretec.ui.services.ServiceActivity;
import com.ixretec.ixretec.ui.services.ServicesViewModel;
import com.ixretec.ixretec.ui.settings.SettingsActivity;
import com.ixretec.ixretec.ui.settings.UserProfileCompanySettingsFragment;
import com.ixretec.ixretec.ui.settings.UserProfileEditFragment;
import com.ixretec.ixretec.ui.settings.UserProfileEditViewModel;
import com.ixretec.ixretec.ui.survey.SurveyActivity;
import com.ixretec.ixretec.ui.survey.SurveyResultsFragment;
import com.ixretec.ixretec.ui.survey.SurveyResultsViewModel;
import com.ixretec.ixretec.ui.survey.SurveySubmitViewModel;
import com.ixretec.ixretec.ui.targeting.TargetingRecipientsViewModel;
import com.ixretec.ixretec.ui.targeting.TargetingViewModel;
import com.ixretec.ixretec.ui.turnover.AuthorizedUsersBottomSheetDialog;
import com.ixretec.ixretec.ui.turnover.BioAuthorizeFragment;
import com.ixretec.ixretec.ui.turnover.TurnoverActivity;
import com.ixretec.ixretec.ui.turnover.TurnoverHistoryFragment;
import com.ixretec.ixretec.ui.turnover.TurnoverHomeFragment;
import com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel;
import com.ixretec.ixretec.ui.turnover.TurnoverUpNextFragment;
import com.ixretec.ixretec.ui.turnover.report.RevisionsBottomSheetDialog;
import com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog;
import com.ixretec.ixretec.ui.turnover.report.TurnoverReportViewModel;
import com.ixretec.ixretec.ui.turnover.reporting.ReportTurnoverFragment;
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverConfirmStep;
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel;
import com.ixretec.ixretec.ui.uploader.UploaderViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import auth.AuthManager;

import app.dao.AccountDao;
import app.dao.AlarmRecipientDao;
import app.dao.BaseSignupRequestDao;
import app.dao.BaseSurveyDao;
import app.dao.ChannelDao;
import app.dao.ChatDao;
import app.dao.CompleteMessageDao;
import app.dao.EnvironmentDao;
import app.dao.EventDaoBase;
import app.dao.IssueCache;
import app.dao.IssueDao;
import app.dao.MemberAccountCache;
import app.dao.MemberCompanyDao;
import app.dao.NotificationDao;
import app.dao.PushNotificationDao;
import app.dao.QuickListDao;
import app.dao.ReplyDao;
import app.dao.ResourceDaoBase;
import app.dao.SearchResultDao;
import app.dao.ServiceCache;
import app.dao.TurnoverDao;

import app.di.AccountApiProvider;
import app.di.AccountDaoProvider;
import app.di.AlarmApiProvider;
import app.di.AlarmRecipientDaoProvider;
import app.di.AnalyticsModule;
import app.di.ApiConfigProvider;
import app.di.AppServiceProvider;
import app.di.AuthSessionProvider;
import app.di.BookingApiProvider;
import app.di.BrandApiProvider;
import app.di.IxretecDatabaseProvider;
import app.di.ChannelDaoProvider;
import app.di.ChatDaoProvider;
import app.di.CommunityApiProvider;
import app.di.CompanyApiProvider;
import app.di.CompleteMessageDaoProvider;
import app.di.DiscountsApiProvider;
import app.di.EnvironmentDaoProvider;
import app.di.EventDaoBaseProvider;
import app.di.EventsApiProvider;
import app.di.FilesApiProvider;
import app.di.FirebaseAnalyticsProvider;
import app.di.FootfallApiProvider;
import app.di.GeocoderProvider;
import app.di.IssueCacheProvider;
import app.di.IssueDaoProvider;
import app.di.IssueReportingApiProvider;
import app.di.IssuesApiProvider;
import app.di.MemberAccountCacheProvider;
import app.di.MemberCompanyDaoProvider;
import app.di.MessagesApiProvider;
import app.di.NotificationDaoProvider;
import app.di.NotificationManagerProvider;
import app.di.NotificationsProvider;
import app.di.OauthServiceProvider;
import app.di.OkHttpClientProvider;
import app.di.PushNotificationDaoProvider;
import app.di.QuickListDaoProvider;
import app.di.ReplyDaoProvider;
import app.di.RequestFormsApiProvider;
import app.di.ResourceDaoBaseProvider;
import app.di.RetrofitProvider;
import app.di.SearchResultDaoProvider;
import app.di.ServiceCacheProvider;
import app.di.ServicesApiProvider;
import app.di.SharedPreferencesProvider;
import app.di.SignupApiProvider;
import app.di.BaseSignupRequestDaoProvider;
import app.di.StorageProvider;
import app.di.SurveyApiProvider;
import app.di.BaseSurveyDaoProvider;
import app.di.TargetingApiProvider;
import app.di.TargetingViewModelProvider;
import app.di.TimelineApiProvider;
import app.di.TurnoverApiProvider;
import app.di.TurnoverDaoProvider;

import app.repository2.AccountRepository;
import app.repository2.AlarmRecipientsRepository;
import app.repository2.BookingRepository;
import app.repository2.BrandRepository;
import app.repository2.ChannelRepository;
import app.repository2.ChatRepository;
import app.repository2.DiscountsRepository;
import app.repository2.EventRepository;
import app.repository2.FilesRepository;
import app.repository2.FootfallRepository;
import app.repository2.IssueRepository;
import app.repository2.IssueRepository2;
import app.repository2.MembersRepository;
import app.repository2.MembersRepository2;
import app.repository2.MessageRepository;
import app.repository2.MessagesRepository;
import app.repository2.NotificationRepository;
import app.repository2.NotificationRepository2;
import app.repository2.RequestFormsRepository;
import app.repository2.ServiceRepository;
import app.repository2.SignupRepository;
import app.repository2.SurveyRepository;
import app.repository2.TurnoverRepository;

import app.auth.OauthRepository;

import upload.FileUploader;
import app.upload.IssueUploader;
import files.FileDownloader;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from AppComponentBuilder.build(). Each
 * Provider field below is assigned once in initialize() and read by this class and by the nested
 * child components through their appComponent reference. All of them therefore see the same cached
 * objects for as long as this instance lives.
 */
public final class AppComponent extends ComponentBase {
    /**
     * Cached ServiceRepository (id 21), made from AppExecutors, ServiceCache and ServicesApi.
     * Several view models receive it as their ServiceRepository argument.
     */
    private Provider<ServiceRepository> userRepositoryLazy;
    /**
     * Cached AlarmApi (id 25), built from the shared Retrofit. It backs both ChatRepository and
     * AlarmRecipientsRepository, so those two share one API client.
     */
    private Provider<AlarmApi> bookingLazy;
    /**
     * Cached ChatDao (id 26), taken from the database. ChatRepository is its only reader here.
     */
    private Provider<ChatDao> membershipLazy;
    /**
     * Cached ChatRepository (id 24), built from AppExecutors, AlarmApi and ChatDao.
     * AlarmChatViewModel, AlarmViewModel and the GCM NotificationBuilder receive this same
     * instance.
     */
    private Provider<ChatRepository> alarmRepository;
    /**
     * Cached AlarmRecipientDao (id 28), read only by AlarmRecipientsRepository.
     */
    private Provider<AlarmRecipientDao> recipientsRepository;
    /**
     * Cached AlarmRecipientsRepository (id 27). AlarmRecipientsViewModel2 is its one consumer.
     */
    private Provider<AlarmRecipientsRepository> recipientsLazy;
    /**
     * Cached CommunityApi (id 30). MembersRepository, MessageRepository and IssueFilterViewModel
     * all receive this same client.
     */
    private Provider<CommunityApi> communityApi;
    /**
     * Cached QuickListDao (id 31), passed to MembersRepository.
     */
    private Provider<QuickListDao> formsRepository;
    /**
     * Cached SearchResultDao (id 32), passed to MembersRepository.
     */
    private Provider<SearchResultDao> submissionRepository;
    /**
     * Cached MembersRepository (id 29), built from AppExecutors, CommunityApi, QuickListDao, the
     * database and SearchResultDao.
     */
    private Provider<MembersRepository> memberRepository;
    /**
     * Cached RequestFormsApi (id 33). Each new RequestFormsRepository made in
     * ViewModelComponentImpl wraps this one instance.
     */
    private Provider<RequestFormsApi> requestFormsApi;
    /**
     * Cached BookingApi (id 34). Each new BookingRepository and CreateBookingViewModel share it.
     */
    private Provider<BookingApi> bookingApi;
    /**
     * Cached EventsApi (id 36), read by EventRepository.
     */
    private Provider<EventsApi> eventsApi;
    /**
     * Cached EventDaoBase (id 37), read by EventRepository.
     */
    private Provider<EventDaoBase> eventsRepository;
    /**
     * Cached CompleteMessageDao (id 38). EventRepository, MessageRepository, MessagesRepository
     * and every new IssueRepository and SurveyRepository work through this one DAO.
     */
    private Provider<CompleteMessageDao> messageStore;
    /**
     * Cached CompleteMessageTransformer (id 39), created with its no-argument constructor. It is
     * shared by the repositories and view models that convert messages.
     */
    private Provider<CompleteMessageTransformer> completeMessageTransformer;
    /**
     * Cached EventRepository (id 35), built from AppExecutors, EventsApi, EventDaoBase,
     * CompleteMessageDao and the transformer. The calendar, message and company-list view models
     * receive it.
     */
    private Provider<EventRepository> messagesRepository;
    /**
     * Cached ChannelDao (id 41), shared by ChannelRepository and MessageRepository.
     */
    private Provider<ChannelDao> channelDao;
    /**
     * Cached TimelineApi (id 42), shared by ChannelRepository and MessageRepository.
     */
    private Provider<TimelineApi> timelineApi;
    /**
     * Cached ChannelRepository (id 40), built from AppExecutors, ChannelDao and TimelineApi. The
     * message list, message write and channel list view models receive it.
     */
    private Provider<ChannelRepository> chatRepository;
    /**
     * Cached SurveyApi (id 43), read by each new SurveyRepository.
     */
    private Provider<SurveyApi> surveyApi;
    /**
     * Cached BaseSurveyDao (id 44), read by each new SurveyRepository.
     */
    private Provider<BaseSurveyDao> surveyStore;
    /**
     * Cached MessagesApi (id 45). It is used by MessageRepository, MessagesRepository and every
     * new IssueRepository and SurveyRepository.
     */
    private Provider<MessagesApi> messagesApi;
    /**
     * Cached MessageRepository (id 46), the widest repository here. It is built from AppExecutors,
     * MessagesApi, CompleteMessageDao, the transformer, CommunityApi, TimelineApi and ChannelDao.
     */
    private Provider<MessageRepository> messageRepository;
    /**
     * Cached ResourceDaoBase (id 48), read by FilesRepository.
     */
    private Provider<ResourceDaoBase> attachmentStore;
    /**
     * Cached GenericResourceTransformer (id 49), made with its no-argument constructor for
     * FilesRepository.
     */
    private Provider<GenericResourceTransformer> genericResourceTransformer;
    /**
     * Cached FilesRepository (id 47), built from AppExecutors, ResourceDaoBase, FilesApi and the
     * resource transformer. DirectoryViewModel reads it.
     */
    private Provider<FilesRepository> fileRepository;
    /**
     * Cached DiscountsApi (id 50). Each new DiscountsRepository wraps it.
     */
    private Provider<DiscountsApi> discountsApi;
    /**
     * Cached FootfallApi (id 51). Each new FootfallRepository wraps it.
     */
    private Provider<FootfallApi> footfallApi;
    /**
     * Cached AuthManager (id 0), obtained from AppServiceProvider with the Application.
     * GcmListenerService, MainActivity, ResetPasswordActivity, AccountViewModel, LoginFragment,
     * PickCompanyFragment and SignUpConfirmationFragment receive this one instance.
     */
    private Provider<AuthManager> firebaseInstallations;
    /**
     * Cached IssueReportingApi (id 53), shared by IssueRepository2 and MessagesRepository.
     */
    private Provider<IssueReportingApi> issueReportingApi;
    /**
     * Cached AppExecutors (id 2), the single executor object. It is handed to most repositories,
     * to each IssueUploader and to BioAuthorizeFragment.
     */
    private Provider<AppExecutors> retainedManager;
    /**
     * Cached IssueCache (id 54), read by IssueRepository2.
     */
    private Provider<IssueCache> issueCategoryRepository;
    /**
     * Cached IxretecDatabase (id 4). Every DAO binding asks it for its DAO, and several
     * repositories also receive the database itself, so the first DAO request is what triggers its
     * creation through IxretecDatabaseProvider.
     */
    private Provider<IxretecDatabase> database;
    /**
     * Cached IssueRepository2 (id 52), built from IssueReportingApi, IssueCache, the database and
     * AppExecutors. It is a different type from the per-call IssueRepository built in
     * ViewModelComponentImpl.
     */
    private Provider<IssueRepository2> issueRepository;
    /**
     * Cached PushNotificationDao (id 3), read only by NotificationRepository2.
     */
    private Provider<PushNotificationDao> userPreferencesRepository;
    /**
     * Cached IssueDao (id 55), read by each new IssueRepository.
     */
    private Provider<IssueDao> issueWorkflowRepository;
    /**
     * Cached NotificationRepository2 (id 1). Every NotificationHandler and the GCM
     * NotificationBuilder are built around this one instance.
     */
    private Provider<NotificationRepository2> notificationsRepository;
    /**
     * Cached IssuesApi (id 56), read by each new IssueRepository.
     */
    private Provider<IssuesApi> issuesApi;
    /**
     * Cached FileDownloader (id 5), obtained from StorageProvider. FilesFragment, MessageFragment,
     * BookableFragment and FullIssueFragment share it.
     */
    private Provider<FileDownloader> mediaUploader;
    /**
     * Cached MemberCompanyDao (id 58), read by MembersRepository2.
     */
    private Provider<MemberCompanyDao> companyRepository;
    /**
     * Cached Gson (id 8), obtained from ApiConfigProvider. Retrofit, OauthService, the GCM
     * NotificationBuilder and GcmListenerService all use this instance.
     */
    private Provider<Gson> networkExecutor;
    /**
     * Cached CompanyApi (id 59), read by MembersRepository2.
     */
    private Provider<CompanyApi> companyApi;
    /**
     * Cached OkHttpClient (id 9). Both Retrofit and OauthService are built on it.
     */
    private Provider<OkHttpClient> okHttpClient;
    /**
     * Cached MemberAccountCache (id 60), read by MembersRepository2.
     */
    private Provider<MemberAccountCache> companyStore;
    /**
     * Cached OauthService (id 11), needed by the OauthRepository binding.
     */
    private Provider<OauthService> oauthService;
    /**
     * Cached MembersRepository2 (id 57), built from AppExecutors, MemberCompanyDao, CompanyApi,
     * AccountApi and MemberAccountCache.
     */
    private Provider<MembersRepository2> profileRepository;
    /**
     * Cached OauthRepository (id 10). Retrofit reaches it through the AuthProvider made in
     * provideAuthInterceptor(), while the authenticator service and LoginFragment receive it
     * directly.
     */
    private Provider<OauthRepository> authTokenStore;
    /**
     * Cached BrandApi (id 62), read only by BrandRepository.
     */
    private Provider<BrandApi> brandApi;
    /**
     * Cached Retrofit (id 7). Every API binding in this class is created from this one instance.
     */
    private Provider<Retrofit> retrofit;
    /**
     * Cached BrandRepository (id 61), built from BrandApi alone. SignUpViewModel reads it.
     */
    private Provider<BrandRepository> brandRepository;
    /**
     * Cached FilesApi (id 6), shared by FilesRepository and each new FileUploader and
     * IssueUploader.
     */
    private Provider<FilesApi> filesApi;
    /**
     * Cached TargetingApi (id 63), passed to both targeting view models.
     */
    private Provider<TargetingApi> targetingApi;
    /**
     * Cached AccountApi (id 13). Besides the account and notification repositories, each
     * DeviceTokenManager wraps it.
     */
    private Provider<AccountApi> accountApi;
    /**
     * Cached TurnoverApi (id 65), read by TurnoverRepository.
     */
    private Provider<TurnoverApi> turnoverApi;
    /**
     * Cached AccountDao (id 14). It goes to AccountRepository and to each new
     * RequestFormsRepository, so RequestFormsRepository takes the DAO rather than the
     * AccountRepository.
     */
    private Provider<AccountDao> accountRepository;
    /**
     * Cached TurnoverDao (id 66), read by TurnoverRepository.
     */
    private Provider<TurnoverDao> turnoverStore;
    /**
     * Cached EnvironmentDao (id 15), read by AccountRepository.
     */
    private Provider<EnvironmentDao> sessionRepository;
    /**
     * Cached TurnoverRepository (id 64), built from AppExecutors, TurnoverApi and TurnoverDao.
     */
    private Provider<TurnoverRepository> turnoverRepository;
    /**
     * Cached AccountRepository (id 12), the dependency most view models share. It is built from
     * AccountApi, AccountDao, EnvironmentDao, SharedPreferences and the database.
     */
    private Provider<AccountRepository> userRepository;
    /**
     * Cached ReplyDao (id 68), read by MessagesRepository.
     */
    private Provider<ReplyDao> turnoverSyncStore;
    /**
     * Cached NotificationDao (id 17), read by NotificationRepository.
     */
    private Provider<NotificationDao> notificationDao;
    /**
     * Cached MessagesRepository (id 67), built from AppExecutors, MessagesApi, IssueReportingApi,
     * ReplyDao, CompleteMessageDao and the database.
     */
    private Provider<MessagesRepository> reportRepository;
    /**
     * Cached NotificationRepository (id 16), built from AppExecutors, NotificationDao and
     * AccountApi.
     */
    private Provider<NotificationRepository> notificationStore;
    /**
     * Cached SignupApi (id 19), read by SignupRepository.
     */
    private Provider<SignupApi> signupApiHolder;
    /**
     * Cached BaseSignupRequestDao (id 20), read by SignupRepository.
     */
    private Provider<BaseSignupRequestDao> signupRepository;
    /**
     * Cached SignupRepository (id 18). The account, notification and sign-up view models receive
     * it.
     */
    private Provider<SignupRepository> notificationRepository;
    /**
     * Cached ServiceCache (id 22), read by ServiceRepository.
     */
    private Provider<ServiceCache> servicesRepository;
    /**
     * Cached ServicesApi (id 23), read by ServiceRepository.
     */
    private Provider<ServicesApi> servicesApi;
    /**
     * Self reference handed to every provider and child component. As a field initializer it is
     * set before the constructor body runs, so initialize() never passes null.
     */
    private final AppComponent appComponent = this;
    /**
     * Supplies the Application that many bindings read. The bindings read it lazily inside their
     * provide methods, not just once at construction.
     */
    private final ApplicationContextModule applicationContextModule;
    /**
     * Passed to FirebaseAnalyticsProvider on every provideFirebaseAnalytics() call.
     * AppComponentBuilder creates a default one when none is set.
     */
    private final AnalyticsModule analyticsModule;

    /**
     * Reached only through id 59. Its Retrofit is the shared cached one, so the first request here
     * also triggers Retrofit's own creation chain.
     */
    private CompanyApi provideCompanyApi() {
        return CompanyApiProvider.provideCompanyApi(retrofit.get());
    }

    /**
     * Reached only through id 65. Like every API here, it is made from the one cached Retrofit.
     */
    private TurnoverApi provideTurnoverApi() {
        return TurnoverApiProvider.provideTurnoverApi(retrofit.get());
    }

    /**
     * Called again for each TargetingViewModel, and this component keeps no cached DefaultStrings.
     * Only the Application is needed to produce it.
     */
    private TargetingViewModel.DefaultStrings provideTargetingViewModelFactory() {
        return TargetingViewModelProvider.provideTargetingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Reached through id 66. Asking for the DAO forces the database binding to be created first.
     */
    private TurnoverDao provideTurnoverDao() {
        return TurnoverDaoProvider.provideTurnoverDao(database.get());
    }

    private DiscountsApi provideDiscountsApi() {
        return DiscountsApiProvider.provideDiscountsApi(retrofit.get());
    }

    /**
     * Reached through id 64. Its arguments come from the cached providers, so the repository
     * shares its executor, API and DAO with every other user of them.
     */
    private TurnoverRepository provideTurnoverRepository() {
        return new TurnoverRepository(retainedManager.get(), turnoverApi.get(), turnoverStore.get());
    }

    /**
     * Reached through id 15. It supplies the EnvironmentDao held in sessionRepository, which
     * AccountRepository reads.
     */
    private EnvironmentDao provideSessionRepository() {
        return EnvironmentDaoProvider.provideEnvironmentDao(database.get());
    }

    /**
     * Reached through id 35. The DAO and transformer it receives are the same instances
     * MessageRepository and the per-call IssueRepository and SurveyRepository use.
     */
    private EventRepository provideEventRepository() {
        return new EventRepository(retainedManager.get(), eventsApi.get(), eventsRepository.get(), messageStore.get(),
                completeMessageTransformer.get());
    }

    private EventsApi provideEventsApi() {
        return EventsApiProvider.provideEventsApi(retrofit.get());
    }

    private EventDaoBase provideEventDao() {
        return EventDaoBaseProvider.provideEventDaoBase(database.get());
    }

    /**
     * Reached through id 5. The FileDownloader comes from StorageProvider and needs only the
     * Application, so creating it touches neither the network stack nor the database.
     */
    private FileDownloader provideMediaUploader() {
        return StorageProvider.provideStorage(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private FilesApi provideFilesApi() {
        return FilesApiProvider.provideFilesApi(retrofit.get());
    }

    private ResourceDaoBase provideResourceDao() {
        return ResourceDaoBaseProvider.provideResourceDaoBase(database.get());
    }

    /**
     * Reached through id 47. All four arguments come from cached providers.
     */
    private FilesRepository provideFilesRepository() {
        return new FilesRepository(retainedManager.get(), attachmentStore.get(), filesApi.get(),
                genericResourceTransformer.get());
    }

    /**
     * Not cached by this component. Each injector and fragment that wants FirebaseAnalytics calls
     * this, so every call goes through FirebaseAnalyticsProvider with the analytics module and the
     * application context.
     */
    private FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalyticsProvider.provideFirebaseAnalytics(analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FootfallApi provideFootfallApi() {
        return FootfallApiProvider.provideFootfallApi(retrofit.get());
    }

    /**
     * Not cached by this component. It is called from the CreateAlertFragment and
     * WriteStepFragment injectors, each of which gets whatever GeocoderProvider returns for the
     * Application.
     */
    private Geocoder provideGeocoder() {
        return GeocoderProvider.provideGeocoder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Fills every cached provider field. Entries come after what they depend on, for example the
     * database before PushNotificationDao and Retrofit before FilesApi. Creation is still lazy:
     * nothing is built until a get() call after the constructor returns. A new binding therefore
     * only needs its field assigned here, plus an unused id handled in SwitchingProvider.get().
     */
    private void initialize(AnalyticsModule analyticsModuleParam, ApplicationContextModule applicationContextModuleParam) {
        // The number passed here is the case number in SwitchingProvider.get(). Each of 0 through
        // 68 appears once. A field given another binding's id would receive that binding's object
        // through an unchecked cast.
        firebaseInstallations = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 0));
        // AppExecutors is requested by most repositories, so this provider is the one most often
        // shared across bindings.
        retainedManager = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 2));
        database = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 4));
        userPreferencesRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 3));
        notificationsRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 1));
        mediaUploader = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 5));
        networkExecutor = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 8));
        okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 9));
        oauthService = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 11));
        authTokenStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 10));
        // Retrofit is assigned after Gson, OkHttpClient, OauthService and OauthRepository, the
        // four bindings its creation reads.
        retrofit = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 7));
        filesApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 6));
        accountApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 13));
        accountRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 14));
        sessionRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 15));
        userRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 12));
        notificationDao = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 17));
        notificationStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 16));
        signupApiHolder = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 19));
        signupRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 20));
        notificationRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 18));
        servicesRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 22));
        servicesApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 23));
        userRepositoryLazy = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 21));
        bookingLazy = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 25));
        membershipLazy = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 26));
        alarmRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 24));
        recipientsRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 28));
        recipientsLazy = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 27));
        communityApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 30));
        formsRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 31));
        submissionRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 32));
        memberRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 29));
        requestFormsApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 33));
        bookingApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 34));
        eventsApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 36));
        eventsRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 37));
        messageStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 38));
        completeMessageTransformer = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 39));
        messagesRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 35));
        channelDao = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 41));
        timelineApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 42));
        chatRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 40));
        surveyApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 43));
        surveyStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 44));
        messagesApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 45));
        messageRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 46));
        attachmentStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 48));
        genericResourceTransformer = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 49));
        fileRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 47));
        discountsApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 50));
        footfallApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 51));
        issueReportingApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 53));
        issueCategoryRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 54));
        issueRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 52));
        issueWorkflowRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 55));
        issuesApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 56));
        companyRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 58));
        companyApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 59));
        companyStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 60));
        profileRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 57));
        brandApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 62));
        brandRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 61));
        targetingApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 63));
        turnoverApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 65));
        turnoverStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 66));
        turnoverRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 64));
        turnoverSyncStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 68));
        reportRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 67));
    }

    private IssueReportingApi provideIssueReportingApi() {
        return IssueReportingApiProvider.provideIssueReportingApi(retrofit.get());
    }

    private IssueCache provideIssueCache() {
        return IssueCacheProvider.provideIssueCache(database.get());
    }

    /**
     * Reached through id 52. It receives the whole database as well as IssueCache, which comes
     * from that same database.
     */
    private IssueRepository2 provideIssueRepository2() {
        return new IssueRepository2(issueReportingApi.get(), issueCategoryRepository.get(), database.get(),
                retainedManager.get());
    }

    private IssuesApi provideIssuesApi() {
        return IssuesApiProvider.provideIssuesApi(retrofit.get());
    }

    private IssueDao provideIssueDao() {
        return IssueDaoProvider.provideIssueDao(database.get());
    }

    private MemberCompanyDao provideMemberCompanyDao() {
        return MemberCompanyDaoProvider.provideMemberCompanyDao(database.get());
    }

    /**
     * Reached through id 29. Besides its two DAOs, it also receives the database itself.
     */
    private MembersRepository provideMembersRepository() {
        return new MembersRepository(retainedManager.get(), communityApi.get(), formsRepository.get(), database.get(),
                submissionRepository.get());
    }

    /**
     * Reached through id 46. Creating it pulls in three APIs (messages, community, timeline) and
     * two DAOs, and therefore Retrofit and the database.
     */
    private MessageRepository provideMessageRepository() {
        return new MessageRepository(retainedManager.get(), messagesApi.get(), messageStore.get(),
                completeMessageTransformer.get(), communityApi.get(), timelineApi.get(), channelDao.get());
    }

    private MessagesApi provideMessagesApi() {
        return MessagesApiProvider.provideMessagesApi(retrofit.get());
    }

    private CompleteMessageDao provideCompleteMessageDao() {
        return CompleteMessageDaoProvider.provideCompleteMessageDao(database.get());
    }

    /**
     * Not cached: each GcmListenerService injection gets a NotificationBuilder assembled from the
     * Application, Gson and six cached repositories. The first push-service injection therefore
     * forces the database, Retrofit and the OAuth chain into existence.
     */
    private NotificationBuilder provideGcmNotificationHandler() {
        return NotificationsProvider.provideNotifications(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
                networkExecutor.get(), notificationsRepository.get(), notificationStore.get(), messageRepository.get(),
                alarmRepository.get(), userRepository.get(), issueRepository.get());
    }

    /**
     * Not cached by this component. Each NotificationHandler built in the service and activity
     * components calls this.
     */
    private NotificationManager provideNotificationManager() {
        return NotificationManagerProvider.provideNotificationManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private NotificationDao provideNotificationDao() {
        return NotificationDaoProvider.provideNotificationDao(database.get());
    }

    /**
     * Reached through id 16. The AccountApi it receives is the same client AccountRepository and
     * MembersRepository2 use.
     */
    private NotificationRepository provideNotificationRepository() {
        return new NotificationRepository(retainedManager.get(), notificationDao.get(), accountApi.get());
    }

    /**
     * Reached through id 10. It wraps the cached OauthService together with the Application.
     */
    private OauthRepository provideAuthTokenStore() {
        return AuthSessionProvider.provideAuthSession(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), oauthService.get());
    }

    /**
     * Reached through id 11. It is built on the same Gson and OkHttpClient as Retrofit, yet sits
     * below Retrofit in the chain Retrofit → AuthProvider → OauthRepository → OauthService, so it
     * never needs Retrofit itself.
     */
    private OauthService provideOauthService() {
        return OauthServiceProvider.provideOauthService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), networkExecutor.get(),
                okHttpClient.get());
    }

    private PushNotificationDao providePushNotificationDao() {
        return PushNotificationDaoProvider.providePushNotificationDao(database.get());
    }

    /**
     * Reached through id 1. This is the repository behind every NotificationHandler.
     */
    private NotificationRepository2 provideNotificationRepository2() {
        return new NotificationRepository2(retainedManager.get(), userPreferencesRepository.get());
    }

    /**
     * Reached through id 57. It shares AccountApi with AccountRepository and
     * NotificationRepository.
     */
    private MembersRepository2 provideMembersRepository2() {
        return new MembersRepository2(retainedManager.get(), companyRepository.get(), companyApi.get(),
                accountApi.get(), companyStore.get());
    }

    private AccountApi provideAccountApi() {
        return AccountApiProvider.provideAccountApi(retrofit.get());
    }

    private QuickListDao provideQuickListDao() {
        return QuickListDaoProvider.provideQuickListDao(database.get());
    }

    private AccountDao provideAccountDao() {
        return AccountDaoProvider.provideAccountDao(database.get());
    }

    private AlarmRecipientDao provideAlarmRecipientDao() {
        return AlarmRecipientDaoProvider.provideAlarmRecipientDao(database.get());
    }

    private MemberAccountCache provideMemberAccountCache() {
        return MemberAccountCacheProvider.provideMemberAccountCache(database.get());
    }

    private ReplyDao provideReplyDao() {
        return ReplyDaoProvider.provideReplyDao(database.get());
    }

    /**
     * Reached through id 12. SharedPreferences is fetched through provideSharedPreferences()
     * during construction, and because the repository is cached, that fetch happens once per
     * component.
     */
    private AccountRepository provideAccountRepository() {
        return new AccountRepository(accountApi.get(), accountRepository.get(), sessionRepository.get(),
                provideSharedPreferences(), database.get());
    }

    /**
     * Reached through id 67. It takes IssueReportingApi as well as MessagesApi, which links it to
     * the issue side of the graph.
     */
    private MessagesRepository provideMessagesRepository() {
        return new MessagesRepository(retainedManager.get(), messagesApi.get(), issueReportingApi.get(),
                turnoverSyncStore.get(), messageStore.get(), database.get());
    }

    private AlarmApi provideAlarmApi() {
        return AlarmApiProvider.provideAlarmApi(retrofit.get());
    }

    private RequestFormsApi provideRequestFormsApi() {
        return RequestFormsApiProvider.provideRequestFormsApi(retrofit.get());
    }

    /**
     * Reached through id 27. It shares the cached AlarmApi with ChatRepository.
     */
    private AlarmRecipientsRepository provideAlarmRecipientsRepository() {
        return new AlarmRecipientsRepository(retainedManager.get(), bookingLazy.get(), recipientsRepository.get());
    }

    /**
     * Reached through id 7. Building Retrofit needs Gson (8), OkHttpClient (9) and a new
     * AuthProvider, which in turn needs OauthRepository (10) and so OauthService (11). Because
     * Retrofit is cached, this chain runs once.
     */
    private Retrofit provideRetrofit() {
        return RetrofitProvider.provideRetrofit(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), networkExecutor.get(),
                okHttpClient.get(), provideAuthInterceptor());
    }

    /**
     * Reached through id 0. Only the Application is needed.
     */
    private AuthManager provideAuthManager() {
        return AppServiceProvider.provideAppService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private SearchResultDao provideSearchResultDao() {
        return SearchResultDaoProvider.provideSearchResultDao(database.get());
    }

    private BookingApi provideBookingApi() {
        return BookingApiProvider.provideBookingApi(retrofit.get());
    }

    /**
     * Reached through id 21.
     */
    private ServiceRepository provideServiceRepository() {
        return new ServiceRepository(retainedManager.get(), servicesRepository.get(), servicesApi.get());
    }

    private BrandApi provideBrandApi() {
        return BrandApiProvider.provideBrandApi(retrofit.get());
    }

    private ServicesApi provideServicesApi() {
        return ServicesApiProvider.provideServicesApi(retrofit.get());
    }

    /**
     * Reached through id 61. BrandRepository is the one repository here built without an executor
     * or DAO.
     */
    private BrandRepository provideBrandRepository() {
        return new BrandRepository(brandApi.get());
    }

    private ServiceCache provideServiceCache() {
        return ServiceCacheProvider.provideServiceCache(database.get());
    }

    /**
     * Entry point for creating the component. Callers must set applicationContextModule before
     * build(), or build() throws.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Not cached by this component. It is called only inside provideAccountRepository(), which is
     * itself cached.
     */
    private SharedPreferences provideSharedPreferences() {
        return SharedPreferencesProvider.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Builds a new AuthProvider around the cached OauthRepository. It is called only while
     * building the cached Retrofit, so in practice it runs once per component.
     */
    private AuthProvider provideAuthInterceptor() {
        return new AuthProvider(authTokenStore.get());
    }

    private SignupRepository provideSignupRepository() {
        return new SignupRepository(signupApiHolder.get(), signupRepository.get(), retainedManager.get());
    }

    /**
     * Reached through id 4. Only the Application is needed, so the database can be created before
     * any network binding.
     */
    private IxretecDatabase provideIxretecDatabase() {
        return IxretecDatabaseProvider.provideIxretecDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private SignupApi provideSignupApi() {
        return SignupApiProvider.provideSignupApi(retrofit.get());
    }

    private ChannelDao provideChannelDao() {
        return ChannelDaoProvider.provideChannelDao(database.get());
    }

    private BaseSignupRequestDao provideSignupRequestDao() {
        return BaseSignupRequestDaoProvider.provideBaseSignupRequestDao(database.get());
    }

    /**
     * Reached through id 40.
     */
    private ChannelRepository provideChannelRepository() {
        return new ChannelRepository(retainedManager.get(), channelDao.get(), timelineApi.get());
    }

    private SurveyApi provideSurveyApi() {
        return SurveyApiProvider.provideSurveyApi(retrofit.get());
    }

    private ChatDao provideChatDao() {
        return ChatDaoProvider.provideChatDao(database.get());
    }

    private BaseSurveyDao provideSurveyDao() {
        return BaseSurveyDaoProvider.provideBaseSurveyDao(database.get());
    }

    /**
     * Reached through id 24. ChatRepository combines AlarmApi and ChatDao.
     */
    private ChatRepository provideChatRepository() {
        return new ChatRepository(retainedManager.get(), bookingLazy.get(), membershipLazy.get());
    }

    private TargetingApi provideTargetingApi() {
        return TargetingApiProvider.provideTargetingApi(retrofit.get());
    }

    private CommunityApi provideCommunityApi() {
        return CommunityApiProvider.provideCommunityApi(retrofit.get());
    }

    private TimelineApi provideTimelineApi() {
        return TimelineApiProvider.provideTimelineApi(retrofit.get());
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call creates a new builder, and this class keeps no reference to the service
        // component it builds.
        return new ServiceComponentBuilder(appComponent);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call creates a new builder, and each build() then creates a new retained component
        // with its own lifecycle object.
        return new ActivityRetainedComponentBuilder(appComponent);
    }

    /**
     * Stores the two modules, then fills the providers.
     */
    private AppComponent(AnalyticsModule analyticsModuleParam, ApplicationContextModule applicationContextModuleParam) {
        applicationContextModule = applicationContextModuleParam;
        analyticsModule = analyticsModuleParam;
        // Runs after both modules are stored, although the providers it creates read the modules
        // only later, inside get().
        initialize(analyticsModuleParam, applicationContextModuleParam);
    }

    /**
     * The App class receives no members from this component.
     */
    @Override
    public void injectApp(App app) {}

    // Creates the application-wide binding registered under the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Back reference used to call the provide methods. The provider holds no other state.
         */
        private final AppComponent appComponent;
        /**
         * Case number in get(), fixed at construction.
         */
        private final int id;

        SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * Each instance is wrapped in a DoubleCheck in initialize(), so this runs once per id per
         * component: the first call builds the object and later calls get the cached result. The
         * cast to T is unchecked, and only the field's declared type ties an id to its result. A
         * wrong id fails later with a ClassCastException where the value is used.
         */
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) appComponent.provideAuthManager();
                case 1:
                    return (T) appComponent.provideNotificationRepository2();
                case 2:
                    // AppExecutors has no provide method and is built directly; the single
                    // instance is shared through retainedManager.
                    return (T) new AppExecutors();
                case 3:
                    return (T) appComponent.providePushNotificationDao();
                case 4:
                    return (T) appComponent.provideIxretecDatabase();
                case 5:
                    return (T) appComponent.provideMediaUploader();
                case 6:
                    return (T) appComponent.provideFilesApi();
                case 7:
                    return (T) appComponent.provideRetrofit();
                case 8:
                    // Id 8 yields the Gson stored in networkExecutor, with ApiConfigProvider as
                    // its only source.
                    return (T) ApiConfigProvider.provideApiConfig();
                case 9:
                    // OkHttpClientProvider takes no arguments, so the client does not depend on
                    // the Application.
                    return (T) OkHttpClientProvider.provideOkHttpClient();
                case 10:
                    return (T) appComponent.provideAuthTokenStore();
                case 11:
                    return (T) appComponent.provideOauthService();
                case 12:
                    return (T) appComponent.provideAccountRepository();
                case 13:
                    return (T) appComponent.provideAccountApi();
                case 14:
                    return (T) appComponent.provideAccountDao();
                case 15:
                    return (T) appComponent.provideSessionRepository();
                case 16:
                    return (T) appComponent.provideNotificationRepository();
                case 17:
                    return (T) appComponent.provideNotificationDao();
                case 18:
                    return (T) appComponent.provideSignupRepository();
                case 19:
                    return (T) appComponent.provideSignupApi();
                case 20:
                    return (T) appComponent.provideSignupRequestDao();
                case 21:
                    return (T) appComponent.provideServiceRepository();
                case 22:
                    return (T) appComponent.provideServiceCache();
                case 23:
                    return (T) appComponent.provideServicesApi();
                case 24:
                    return (T) appComponent.provideChatRepository();
                case 25:
                    return (T) appComponent.provideAlarmApi();
                case 26:
                    return (T) appComponent.provideChatDao();
                case 27:
                    return (T) appComponent.provideAlarmRecipientsRepository();
                case 28:
                    return (T) appComponent.provideAlarmRecipientDao();
                case 29:
                    return (T) appComponent.provideMembersRepository();
                case 30:
                    return (T) appComponent.provideCommunityApi();
                case 31:
                    return (T) appComponent.provideQuickListDao();
                case 32:
                    return (T) appComponent.provideSearchResultDao();
                case 33:
                    return (T) appComponent.provideRequestFormsApi();
                case 34:
                    return (T) appComponent.provideBookingApi();
                case 35:
                    return (T) appComponent.provideEventRepository();
                case 36:
                    return (T) appComponent.provideEventsApi();
                case 37:
                    return (T) appComponent.provideEventDao();
                case 38:
                    return (T) appComponent.provideCompleteMessageDao();
                case 39:
                    // Constructed directly, with no provide method or arguments.
                    return (T) new CompleteMessageTransformer();
                case 40:
                    return (T) appComponent.provideChannelRepository();
                case 41:
                    return (T) appComponent.provideChannelDao();
                case 42:
                    return (T) appComponent.provideTimelineApi();
                case 43:
                    return (T) appComponent.provideSurveyApi();
                case 44:
                    return (T) appComponent.provideSurveyDao();
                case 45:
                    return (T) appComponent.provideMessagesApi();
                case 46:
                    return (T) appComponent.provideMessageRepository();
                case 47:
                    return (T) appComponent.provideFilesRepository();
                case 48:
                    return (T) appComponent.provideResourceDao();
                case 49:
                    // Constructed directly, with no provide method or arguments.
                    return (T) new GenericResourceTransformer();
                case 50:
                    return (T) appComponent.provideDiscountsApi();
                case 51:
                    return (T) appComponent.provideFootfallApi();
                case 52:
                    return (T) appComponent.provideIssueRepository2();
                case 53:
                    return (T) appComponent.provideIssueReportingApi();
                case 54:
                    return (T) appComponent.provideIssueCache();
                case 55:
                    return (T) appComponent.provideIssueDao();
                case 56:
                    return (T) appComponent.provideIssuesApi();
                case 57:
                    return (T) appComponent.provideMembersRepository2();
                case 58:
                    return (T) appComponent.provideMemberCompanyDao();
                case 59:
                    return (T) appComponent.provideCompanyApi();
                case 60:
                    return (T) appComponent.provideMemberAccountCache();
                case 61:
                    return (T) appComponent.provideBrandRepository();
                case 62:
                    return (T) appComponent.provideBrandApi();
                case 63:
                    return (T) appComponent.provideTargetingApi();
                case 64:
                    return (T) appComponent.provideTurnoverRepository();
                case 65:
                    return (T) appComponent.provideTurnoverApi();
                case 66:
                    return (T) appComponent.provideTurnoverDao();
                case 67:
                    return (T) appComponent.provideMessagesRepository();
                case 68:
                    return (T) appComponent.provideReplyDao();
                default:
                    // Any id outside 0–68 is a wiring error. The AssertionError makes it fail at
                    // the first get() rather than return null.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Component used to inject the authenticator service, the delete-notification intent and the
     * push listener. It reads all of its cached objects from the parent AppComponent.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl impl = this;
        private final AppComponent appComponent;

        /**
         * Creates a new DeviceTokenManager on each call, wrapping only the shared AccountApi.
         * ViewModelComponentImpl builds its own the same way.
         */
        private DeviceTokenManager deviceTokenManager() {
            return new DeviceTokenManager(appComponent.accountApi.get());
        }

        /**
         * Gives the authenticator service the cached OauthRepository, so it shares token state
         * with Retrofit's AuthProvider.
         */
        private IxretecAuthenticatorService injectAuthenticatorImpl(IxretecAuthenticatorService service) {
            IxretecAuthenticatorServiceMembersInjector.injectAuthTokenStore(service, appComponent.authTokenStore.get());
            return service;
        }

        /**
         * The intent receives a newly built NotificationHandler, not a cached one.
         */
        private DeleteNotificationIntent injectDeleteIntentImpl(DeleteNotificationIntent intent) {
            DeleteNotificationIntentMembersInjector.injectNotificationHandler(intent, notificationHandler());
            return intent;
        }

        /**
         * Fills four members: a NotificationBuilder (requested afresh from
         * provideGcmNotificationHandler), the shared Gson, the shared AuthManager and a new
         * DeviceTokenManager. The first call forces most of the parent graph into existence.
         */
        private GcmListenerService injectGcmListenerImpl(GcmListenerService service) {
            GcmListenerServiceMembersInjector.injectNotificationBuilder(service,
                    appComponent.provideGcmNotificationHandler());
            GcmListenerServiceMembersInjector.injectGson(service, appComponent.networkExecutor.get());
            GcmListenerServiceMembersInjector.injectAuthManager(service, appComponent.firebaseInstallations.get());
            GcmListenerServiceMembersInjector.injectTokenManager(service, deviceTokenManager());
            return service;
        }

        /**
         * Creates a new NotificationHandler per call around the cached NotificationRepository2 and
         * a NotificationManager from the parent.
         */
        private NotificationHandler notificationHandler() {
            return new NotificationHandler(appComponent.notificationsRepository.get(),
                    appComponent.provideNotificationManager());
        }

        /**
         * Each inject entry point forwards to the matching private method, which fills the members
         * and returns the same object.
         */
        @Override
        public void injectIxretecAuthenticatorService(IxretecAuthenticatorService service) {
            injectAuthenticatorImpl(service);
        }

        @Override
        public void injectDeleteNotificationIntent(DeleteNotificationIntent intent) {
            injectDeleteIntentImpl(intent);
        }

        @Override
        public void injectGcmListenerService(GcmListenerService service) {
            injectGcmListenerImpl(service);
        }

        /**
         * The service is required by the builder but not stored; nothing here depends on which
         * service asked.
         */
        private ServiceComponentImpl(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Scope that lives across configuration changes of one activity. It holds only the lifecycle
     * object and passes itself to the activity and view-model builders.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Raw Provider wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same
         * object for this component's whole life.
         */
        private Provider lifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedImpl = this;
        private final AppComponent appComponent;

        /**
         * Uses id 0, the only id ActivityRetainedProvider accepts.
         */
        private void initialize() {
            lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(appComponent, activityRetainedImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast relies on ActivityRetainedProvider returning the lifecycle object created
            // by ActivityRetainedComponentManager_Lifecycle_Factory.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Activity components built from this builder share this retained component, and
            // through it the same parent for their view-model builders.
            return new ActivityComponentBuilder(appComponent, activityRetainedImpl);
        }

        /**
         * The reference is stored before initialize() runs, because the provider created there
         * captures it.
         */
        private ActivityRetainedComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Provider for the single retained-scope binding.
         */
        private static final class ActivityRetainedProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedImpl;
            private final int id;

            ActivityRetainedProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                    int id) {
                this.appComponent = appComponent;
                this.activityRetainedImpl = activityRetainedImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 exists; any other id is a wiring error.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The result is cached by the DoubleCheck in initialize(), so newInstance() runs
                // once per retained component.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Per-view-model component. One is built for each SavedStateHandle, and its providers create
     * view models from parent-cached repositories plus helpers such as IssueRepository,
     * RequestFormsRepository, SurveyRepository, BookingRepository and uploaders, which are made
     * new on each call.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        /**
         * These providers are plain ViewModelProvider objects without DoubleCheck, so every get()
         * makes a new view model. Keeping one instance across configuration changes is the job of
         * the Android ViewModelStore that asks for it, not of this component.
         */
        private Provider<IssueReportingViewModel> issueReportingViewModelProvider;
        private Provider<PeldaRelViewModel> peldaRelViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<MemberListViewModel> memberListViewModelProvider;
        private Provider<MessageListViewModel> messageListViewModelProvider;
        private Provider<MessageWriteViewModel> messageWriteViewModelProvider;
        private Provider<NotificationsViewModel> notificationsViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<RequestFormsViewModel> requestFormsViewModelProvider;
        private Provider<RequestSubmissionViewModel> requestSubmissionViewModelProvider;
        private Provider<ServiceAuthenticationViewModel> serviceAuthenticationViewModelProvider;
        private Provider<ServicesViewModel> servicesViewModelProvider;
        private Provider<SignUpConfirmationViewModel> signUpConfirmationViewModelProvider;
        private Provider<SignUpViewModel> signUpViewModelProvider;
        private Provider<SingleBookingViewModel> singleBookingViewModelProvider;
        private Provider<SurveyResultsViewModel> surveyResultsViewModelProvider;
        private Provider<SurveySubmitViewModel> surveySubmitViewModelProvider;
        private Provider<TargetingRecipientsViewModel> targetingRecipientsViewModelProvider;
        private Provider<TargetingViewModel> targetingViewModelProvider;
        private Provider<TurnoverListViewmodel> turnoverListViewModelProvider;
        private Provider<TurnoverReportViewModel> turnoverReportViewModelProvider;
        private Provider<TurnoverReportingViewModel> turnoverReportingViewModelProvider;
        private Provider<UploaderViewModel> uploaderViewModelProvider;
        private Provider<UserProfileEditViewModel> userProfileEditViewModelProvider;
        private Provider<ViewIssueViewModel> viewIssueViewModelProvider;
        private Provider<ViewMessageViewModel> viewMessageViewModelProvider;
        private Provider<AccountViewModel> accountViewModelProvider;
        private Provider<AlarmChatViewModel> alarmChatViewModelProvider;
        private Provider<AlarmRecipientsViewModel2> alarmRecipientsViewModelProvider;
        private Provider<AlarmViewModel> alarmViewModelProvider;
        private Provider<ApprovalFlowStatusViewModel> approvalFlowStatusViewModelProvider;
        private Provider<BookingViewModel> bookingViewModelProvider;
        private Provider<CalendarViewModel> calendarViewModelProvider;
        private Provider<ChannelListViewModel> channelListViewModelProvider;
        private Provider<CompanyListDialogViewModel> companyListDialogViewModelProvider;
        private Provider<ConfirmBookingViewModel> confirmBookingViewModelProvider;
        private Provider<ConfirmWorkflowViewModel> confirmWorkflowViewModelProvider;
        private Provider<CreateBookingViewModel> createBookingViewModelProvider;
        private Provider<CreateSubmissionViewModel> createSubmissionViewModelProvider;
        private Provider<DirectoryViewModel> directoryViewModelProvider;
        private Provider<DiscountsViewModel> discountsViewModelProvider;
        private Provider<FootfallViewModel> footfallViewModelProvider;
        private Provider<GroupViewModel> groupViewModelProvider;
        private Provider<IntentViewModel> intentViewModelProvider;
        private Provider<IssueActionViewModel> issueActionViewModelProvider;
        private Provider<IssueCategoryListViewModel> issueCategoryListViewModelProvider;
        private Provider<IssueFilterViewModel> issueFilterViewModelProvider;
        private Provider<IssueListViewModel> issueListViewModelProvider;
        private final ViewModelComponentImpl impl = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        /**
         * The one SavedStateHandle this component was built with. AlarmChat, ApprovalFlowStatus,
         * CreateSubmission, RequestSubmission, SingleBooking, ViewIssue and ViewMessage view
         * models all receive this same object.
         */
        private final SavedStateHandle savedStateHandle;

        /**
         * Gets the cached ServiceRepository, AccountRepository and IssueRepository2; the parent's
         * issueRepository field holds an IssueRepository2.
         */
        private IssueReportingViewModel issueReportingViewModel() {
            return new IssueReportingViewModel(appComponent.userRepositoryLazy.get(), appComponent.userRepository.get(),
                    appComponent.issueRepository.get());
        }

        /**
         * Not cached: each call creates a new IssueRepository. The view models that receive one
         * each get their own, while sharing the AppExecutors, IssueDao, IssuesApi, MessagesApi,
         * CompleteMessageDao and transformer underneath.
         */
        private IssueRepository issueRepository() {
            return new IssueRepository(appComponent.retainedManager.get(), appComponent.issueWorkflowRepository.get(),
                    appComponent.issuesApi.get(), appComponent.messagesApi.get(), appComponent.messageStore.get(),
                    appComponent.completeMessageTransformer.get());
        }

        /**
         * Takes the same three repositories as IssueReportingViewModel plus the Application.
         */
        private PeldaRelViewModel peldaRelViewModel() {
            return new PeldaRelViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
                    appComponent.userRepositoryLazy.get(), appComponent.userRepository.get(),
                    appComponent.issueRepository.get());
        }

        /**
         * Needs only the cached AccountRepository.
         */
        private LoginViewModel loginViewModel() {
            return new LoginViewModel(appComponent.userRepository.get());
        }

        /**
         * Combines AccountRepository and MembersRepository with a fresh IssueRepository.
         */
        private MemberListViewModel memberListViewModel() {
            return new MemberListViewModel(appComponent.userRepository.get(), appComponent.memberRepository.get(),
                    issueRepository());
        }

        /**
         * The parent's messagesRepository field holds an EventRepository and chatRepository holds
         * a ChannelRepository. This view model therefore gets MessageRepository, EventRepository,
         * AccountRepository, a new IssueRepository, the transformer and ChannelRepository.
         */
        private MessageListViewModel messageListViewModel() {
            return new MessageListViewModel(appComponent.messageRepository.get(), appComponent.messagesRepository.get(),
                    appComponent.userRepository.get(), issueRepository(), appComponent.completeMessageTransformer.get(),
                    appComponent.chatRepository.get());
        }

        /**
         * Same family of inputs as the message list, plus the Application and MembersRepository.
         */
        private MessageWriteViewModel messageWriteViewModel() {
            return new MessageWriteViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
                    appComponent.userRepository.get(), appComponent.messageRepository.get(),
                    appComponent.memberRepository.get(), issueRepository(), appComponent.messagesRepository.get(),
                    appComponent.chatRepository.get());
        }

        /**
         * In order, receives NotificationRepository (parent's notificationStore),
         * AccountRepository and SignupRepository (parent's notificationRepository).
         */
        private NotificationsViewModel notificationsViewModel() {
            return new NotificationsViewModel(appComponent.notificationStore.get(), appComponent.userRepository.get(),
                    appComponent.notificationRepository.get());
        }

        /**
         * Receives MembersRepository2 (parent's profileRepository) and AccountRepository.
         */
        private ProfileViewModel profileViewModel() {
            return new ProfileViewModel(appComponent.profileRepository.get(), appComponent.userRepository.get());
        }

        /**
         * Not cached: each call creates a new RequestFormsRepository. The parent's
         * accountRepository field holds the AccountDao, so that DAO is what goes in first.
         */
        private RequestFormsRepository requestFormsRepository() {
            return new RequestFormsRepository(appComponent.accountRepository.get(), appComponent.requestFormsApi.get(),
                    appComponent.database.get(), appComponent.retainedManager.get());
        }

        /**
         * Receives ServiceRepository, a new RequestFormsRepository and AccountRepository.
         */
        private RequestFormsViewModel requestFormsViewModel() {
            return new RequestFormsViewModel(appComponent.userRepositoryLazy.get(), requestFormsRepository(),
                    appComponent.userRepository.get());
        }

        /**
         * Receives the component's SavedStateHandle first, so the view model can read its
         * arguments.
         */
        private RequestSubmissionViewModel requestSubmissionViewModel() {
            return new RequestSubmissionViewModel(savedStateHandle, appComponent.userRepository.get(),
                    requestFormsRepository());
        }

        /**
         * Takes the Application and AccountRepository.
         */
        private ServiceAuthenticationViewModel serviceAuthenticationViewModel() {
            return new ServiceAuthenticationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
                    appComponent.userRepository.get());
        }

        /**
         * Takes ServiceRepository and AccountRepository.
         */
        private ServicesViewModel servicesViewModel() {
            return new ServicesViewModel(appComponent.userRepositoryLazy.get(), appComponent.userRepository.get());
        }

        /**
         * Takes AccountRepository and SignupRepository.
         */
        private SignUpConfirmationViewModel signUpConfirmationViewModel() {
            return new SignUpConfirmationViewModel(appComponent.userRepository.get(),
                    appComponent.notificationRepository.get());
        }

        /**
         * Takes BrandRepository, MembersRepository and SignupRepository, and no AccountRepository.
         */
        private SignUpViewModel signUpViewModel() {
            return new SignUpViewModel(appComponent.brandRepository.get(), appComponent.memberRepository.get(),
                    appComponent.notificationRepository.get());
        }

        /**
         * Gets a BookingRepository built just for it.
         */
        private SingleBookingViewModel singleBookingViewModel() {
            return new SingleBookingViewModel(savedStateHandle, bookingRepository());
        }

        /**
         * Not cached: each call creates a new SurveyRepository over the cached SurveyApi,
         * BaseSurveyDao, MessagesApi, CompleteMessageDao and transformer.
         */
        private SurveyRepository surveyRepository() {
            return new SurveyRepository(appComponent.retainedManager.get(), appComponent.surveyApi.get(),
                    appComponent.surveyStore.get(), appComponent.messagesApi.get(), appComponent.messageStore.get(),
                    appComponent.completeMessageTransformer.get());
        }

        /**
         * Receives MessageRepository, the transformer and a fresh SurveyRepository.
         */
        private SurveyResultsViewModel surveyResultsViewModel() {
            return new SurveyResultsViewModel(appComponent.messageRepository.get(),
                    appComponent.completeMessageTransformer.get(), surveyRepository());
        }

        /**
         * Receives a new FileUploader and SurveyRepository, along with the cached message
         * repository, transformer and AccountRepository.
         */
        private SurveySubmitViewModel surveySubmitViewModel() {
            return new SurveySubmitViewModel(fileUploader(), appComponent.messageRepository.get(),
                    appComponent.completeMessageTransformer.get(), surveyRepository(),
                    appComponent.userRepository.get());
        }

        /**
         * Only the cached TargetingApi is needed.
         */
        private TargetingRecipientsViewModel targetingRecipientsViewModel() {
            return new TargetingRecipientsViewModel(appComponent.targetingApi.get());
        }

        /**
         * The DefaultStrings come from provideTargetingViewModelFactory(), which is called anew
         * for each view model.
         */
        private TargetingViewModel targetingViewModel() {
            return new TargetingViewModel(appComponent.targetingApi.get(),
                    appComponent.provideTargetingViewModelFactory());
        }

        /**
         * Takes AccountRepository, TurnoverRepository, ServiceRepository and MembersRepository2.
         */
        private TurnoverListViewmodel turnoverListViewmodel() {
            return new TurnoverListViewmodel(appComponent.userRepository.get(), appComponent.turnoverRepository.get(),
                    appComponent.userRepositoryLazy.get(), appComponent.profileRepository.get());
        }

        /**
         * The widest view model here: it takes the Application, AccountRepository,
         * NotificationRepository, SignupRepository, ServiceRepository, a new DeviceTokenManager
         * and the shared AuthManager.
         */
        private AccountViewModel accountViewModel() {
            return new AccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
                    appComponent.userRepository.get(), appComponent.notificationStore.get(),
                    appComponent.notificationRepository.get(), appComponent.userRepositoryLazy.get(),
                    deviceTokenManager(), appComponent.firebaseInstallations.get());
        }

        /**
         * Needs only the cached TurnoverRepository.
         */
        private TurnoverReportViewModel turnoverReportViewModel() {
            return new TurnoverReportViewModel(appComponent.turnoverRepository.get());
        }

        /**
         * The parent's alarmRepository field holds the ChatRepository, which this view model
         * receives with the handle and AccountRepository.
         */
        private AlarmChatViewModel alarmChatViewModel() {
            return new AlarmChatViewModel(savedStateHandle, appComponent.userRepository.get(),
                    appComponent.alarmRepository.get());
        }

        /**
         * Receives a new FileUploader with the cached TurnoverRepository and AccountRepository.
         */
        private TurnoverReportingViewModel turnoverReportingViewModel() {
            return new TurnoverReportingViewModel(fileUploader(), appComponent.turnoverRepository.get(),
                    appComponent.userRepository.get());
        }

        /**
         * The parent's recipientsLazy field holds the AlarmRecipientsRepository; this view model
         * receives it together with AccountRepository, MembersRepository and ServiceRepository.
         */
        private AlarmRecipientsViewModel2 alarmRecipientsViewModel2() {
            return new AlarmRecipientsViewModel2(appComponent.recipientsLazy.get(), appComponent.userRepository.get(),
                    appComponent.memberRepository.get(), appComponent.userRepositoryLazy.get());
        }

        /**
         * Receives a new IssueUploader.
         */
        private UploaderViewModel uploaderViewModel() {
            return new UploaderViewModel(issueUploader());
        }

        /**
         * Takes AccountRepository and the ChatRepository.
         */
        private AlarmViewModel alarmViewModel() {
            return new AlarmViewModel(appComponent.userRepository.get(), appComponent.alarmRepository.get());
        }

        /**
         * Takes AccountRepository, MembersRepository2 and a new FileUploader.
         */
        private UserProfileEditViewModel userProfileEditViewModel() {
            return new UserProfileEditViewModel(appComponent.userRepository.get(), appComponent.profileRepository.get(),
                    fileUploader());
        }

        /**
         * Receives the handle and a fresh RequestFormsRepository.
         */
        private ApprovalFlowStatusViewModel approvalFlowStatusViewModel() {
            return new ApprovalFlowStatusViewModel(savedStateHandle, requestFormsRepository());
        }

        /**
         * The one view model in this class that receives both a fresh IssueRepository and the
         * cached IssueRepository2, together with MessagesRepository (parent's reportRepository)
         * and five other inputs.
         */
        private ViewIssueViewModel viewIssueViewModel() {
            return new ViewIssueViewModel(appComponent.messageRepository.get(), appComponent.messagesRepository.get(),
                    appComponent.userRepository.get(), issueRepository(), savedStateHandle,
                    appComponent.reportRepository.get(), appComponent.issueRepository.get(),
                    appComponent.userRepositoryLazy.get());
        }

        /**
         * Not cached: each call creates a new BookingRepository over the cached BookingApi,
         * database and AppExecutors.
         */
        private BookingRepository bookingRepository() {
            return new BookingRepository(appComponent.bookingApi.get(), appComponent.database.get(),
                    appComponent.retainedManager.get());
        }

        /**
         * Like ViewIssueViewModel, but it takes the transformer instead of IssueRepository2 and
         * ServiceRepository.
         */
        private ViewMessageViewModel viewMessageViewModel() {
            return new ViewMessageViewModel(appComponent.messageRepository.get(), appComponent.messagesRepository.get(),
                    appComponent.userRepository.get(), issueRepository(), savedStateHandle,
                    appComponent.reportRepository.get(), appComponent.completeMessageTransformer.get());
        }

        /**
         * Takes ServiceRepository, a new BookingRepository and AccountRepository.
         */
        private BookingViewModel bookingViewModel() {
            return new BookingViewModel(appComponent.userRepositoryLazy.get(), bookingRepository(),
                    appComponent.userRepository.get());
        }

        /**
         * Takes EventRepository (parent's messagesRepository) and AccountRepository.
         */
        private CalendarViewModel calendarViewModel() {
            return new CalendarViewModel(appComponent.messagesRepository.get(), appComponent.userRepository.get());
        }

        /**
         * Takes ChannelRepository (parent's chatRepository) and AccountRepository.
         */
        private ChannelListViewModel channelListViewModel() {
            return new ChannelListViewModel(appComponent.chatRepository.get(), appComponent.userRepository.get());
        }

        /**
         * Combines a fresh SurveyRepository with MessageRepository and EventRepository.
         */
        private CompanyListDialogViewModel companyListDialogViewModel() {
            return new CompanyListDialogViewModel(surveyRepository(), appComponent.messageRepository.get(),
                    appComponent.messagesRepository.get());
        }

        /**
         * Needs only a fresh BookingRepository.
         */
        private ConfirmBookingViewModel confirmBookingViewModel() {
            return new ConfirmBookingViewModel(bookingRepository());
        }

        /**
         * Needs only a fresh RequestFormsRepository.
         */
        private ConfirmWorkflowViewModel confirmWorkflowViewModel() {
            return new ConfirmWorkflowViewModel(requestFormsRepository());
        }

        /**
         * The same cached BookingApi reaches this view model twice: directly, and inside the new
         * BookingRepository.
         */
        private CreateBookingViewModel createBookingViewModel() {
            return new CreateBookingViewModel(fileUploader(), appComponent.userRepository.get(), bookingRepository(),
                    appComponent.bookingApi.get());
        }

        /**
         * Receives a new FileUploader, AccountRepository, a new RequestFormsRepository and the
         * handle.
         */
        private CreateSubmissionViewModel createSubmissionViewModel() {
            return new CreateSubmissionViewModel(fileUploader(), appComponent.userRepository.get(),
                    requestFormsRepository(), savedStateHandle);
        }

        /**
         * Creates a new DeviceTokenManager per call over the cached AccountApi; AccountViewModel
         * is its only user here.
         */
        private DeviceTokenManager deviceTokenManager() {
            return new DeviceTokenManager(appComponent.accountApi.get());
        }

        /**
         * Takes AccountRepository and FilesRepository.
         */
        private DirectoryViewModel directoryViewModel() {
            return new DirectoryViewModel(appComponent.userRepository.get(), appComponent.fileRepository.get());
        }

        /**
         * Not cached: each call creates a new DiscountsRepository over the cached DiscountsApi and
         * database.
         */
        private DiscountsRepository discountsRepository() {
            return new DiscountsRepository(appComponent.discountsApi.get(), appComponent.database.get());
        }

        /**
         * Receives ServiceRepository, a new DiscountsRepository and AccountRepository.
         */
        private DiscountsViewModel discountsViewModel() {
            return new DiscountsViewModel(appComponent.userRepositoryLazy.get(), discountsRepository(),
                    appComponent.userRepository.get());
        }

        /**
         * Creates a new IssueUploader per call from the Application, FilesApi and AppExecutors;
         * UploaderViewModel is its user here.
         */
        private IssueUploader issueUploader() {
            return new IssueUploader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.filesApi.get(),
                    appComponent.retainedManager.get());
        }

        /**
         * Creates a new FileUploader per call, so SurveySubmit, TurnoverReporting,
         * UserProfileEdit, CreateBooking and CreateSubmission view models each own one while
         * sharing FilesApi.
         */
        private FileUploader fileUploader() {
            return new FileUploader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.filesApi.get());
        }

        /**
         * Not cached: each call creates a new FootfallRepository over the cached FootfallApi and
         * database.
         */
        private FootfallRepository footfallRepository() {
            return new FootfallRepository(appComponent.footfallApi.get(), appComponent.database.get());
        }

        /**
         * Receives ServiceRepository, AccountRepository and a new FootfallRepository.
         */
        private FootfallViewModel footfallViewModel() {
            return new FootfallViewModel(appComponent.userRepositoryLazy.get(), appComponent.userRepository.get(),
                    footfallRepository());
        }

        /**
         * Needs only MembersRepository.
         */
        private GroupViewModel groupViewModel() {
            return new GroupViewModel(appComponent.memberRepository.get());
        }

        /**
         * Creates one provider per view model, ids 0 through 47. The id given here must select the
         * matching method in ViewModelProvider.get(); a mismatch hands the wrong type to the map
         * entry and fails only when that view model is requested.
         */
        private void initialize(SavedStateHandle savedStateHandleParam) {
            accountViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 0);
            alarmChatViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 1);
            alarmRecipientsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 2);
            alarmViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 3);
            approvalFlowStatusViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 4);
            bookingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 5);
            calendarViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 6);
            channelListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 7);
            companyListDialogViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 8);
            confirmBookingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 9);
            confirmWorkflowViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 10);
            createBookingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 11);
            createSubmissionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 12);
            directoryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 13);
            discountsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 14);
            footfallViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 15);
            groupViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 16);
            intentViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 17);
            issueActionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 18);
            issueCategoryListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 19);
            issueFilterViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 20);
            issueListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 21);
            issueReportingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 22);
            peldaRelViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 23);
            loginViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 24);
            memberListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 25);
            messageListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 26);
            messageWriteViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 27);
            notificationsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 28);
            profileViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 29);
            requestFormsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 30);
            requestSubmissionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 31);
            serviceAuthenticationViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 32);
            servicesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 33);
            signUpConfirmationViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 34);
            signUpViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 35);
            singleBookingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 36);
            surveyResultsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 37);
            surveySubmitViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 38);
            targetingRecipientsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 39);
            targetingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 40);
            turnoverListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 41);
            turnoverReportViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 42);
            turnoverReportingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 43);
            uploaderViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 44);
            userProfileEditViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 45);
            viewIssueViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 46);
            viewMessageViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedImpl, impl, 47);
        }

        /**
         * Needs only AccountRepository.
         */
        private IntentViewModel intentViewModel() {
            return new IntentViewModel(appComponent.userRepository.get());
        }

        /**
         * Takes IssueRepository2, ServiceRepository and MembersRepository.
         */
        private IssueActionViewModel issueActionViewModel() {
            return new IssueActionViewModel(appComponent.issueRepository.get(), appComponent.userRepositoryLazy.get(),
                    appComponent.memberRepository.get());
        }

        /**
         * Takes AccountRepository and IssueRepository2.
         */
        private IssueCategoryListViewModel issueCategoryListViewModel() {
            return new IssueCategoryListViewModel(appComponent.userRepository.get(), appComponent.issueRepository.get());
        }

        /**
         * Takes CommunityApi directly rather than through a repository.
         */
        private IssueFilterViewModel issueFilterViewModel() {
            return new IssueFilterViewModel(appComponent.userRepository.get(), appComponent.communityApi.get());
        }

        /**
         * Receives the Application, a fresh IssueRepository and AccountRepository.
         */
        private IssueListViewModel issueListViewModel() {
            return new IssueListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), issueRepository(),
                    appComponent.userRepository.get());
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map is built on every call. The expected size of 48 matches the 48 entries,
            // and Guava's build() throws on a repeated key, so two entries with one class name
            // fail here. Keys are full class-name strings, so renaming or moving a view-model
            // class means changing its key too. The raw (Provider) casts are needed because
            // Provider<AccountViewModel> is not a Provider<ViewModel> under Java's invariant
            // generics.
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(48)
                    .put("com.ixretec.ixretec.ui.main.AccountViewModel", (Provider) accountViewModelProvider)
                    .put("com.ixretec.ixretec.ui.alarm.AlarmChatViewModel", (Provider) alarmChatViewModelProvider)
                    .put("com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModel2",
                            (Provider) alarmRecipientsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.alarm.AlarmViewModel", (Provider) alarmViewModelProvider)
                    .put("com.ixretec.ixretec.ui.forms.dialog.ApprovalFlowStatusViewModel",
                            (Provider) approvalFlowStatusViewModelProvider)
                    .put("com.ixretec.ixretec.ui.booking.BookingViewModel", (Provider) bookingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.events.CalendarViewModel", (Provider) calendarViewModelProvider)
                    .put("com.ixretec.ixretec.ui.messages.ChannelListViewModel", (Provider) channelListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.dialogs.CompanyListDialogViewModel",
                            (Provider) companyListDialogViewModelProvider)
                    .put("com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingViewModel",
                            (Provider) confirmBookingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowViewModel",
                            (Provider) confirmWorkflowViewModelProvider)
                    .put("com.ixretec.ixretec.ui.booking.form.CreateBookingViewModel",
                            (Provider) createBookingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.forms.create.CreateSubmissionViewModel",
                            (Provider) createSubmissionViewModelProvider)
                    .put("com.ixretec.ixretec.ui.files.DirectoryViewModel", (Provider) directoryViewModelProvider)
                    .put("com.ixretec.ixretec.ui.discounts.DiscountsViewModel", (Provider) discountsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.footfall.FootfallViewModel", (Provider) footfallViewModelProvider)
                    .put("com.ixretec.ixretec.ui.group.GroupViewModel", (Provider) groupViewModelProvider)
                    .put("com.ixretec.ixretec.ui.intent.IntentViewModel", (Provider) intentViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.actions.IssueActionViewModel",
                            (Provider) issueActionViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.categories.IssueCategoryListViewModel",
                            (Provider) issueCategoryListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.filter.IssueFilterViewModel",
                            (Provider) issueFilterViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issues.IssueListViewModel", (Provider) issueListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.IssueReportingViewModel",
                            (Provider) issueReportingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.write.PeldaRelViewModel",
                            (Provider) peldaRelViewModelProvider)
                    .put("com.ixretec.ixretec.ui.login.LoginViewModel", (Provider) loginViewModelProvider)
                    .put("com.ixretec.ixretec.ui.memberlist.MemberListViewModel", (Provider) memberListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.messages.MessageListViewModel", (Provider) messageListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.message_write.MessageWriteViewModel",
                            (Provider) messageWriteViewModelProvider)
                    .put("com.ixretec.ixretec.ui.notifications.NotificationsViewModel",
                            (Provider) notificationsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.profile.ProfileViewModel", (Provider) profileViewModelProvider)
                    .put("com.ixretec.ixretec.ui.forms.RequestFormsViewModel", (Provider) requestFormsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.forms.RequestSubmissionViewModel",
                            (Provider) requestSubmissionViewModelProvider)
                    .put("com.ixretec.ixretec.ui.common.ServiceAuthenticationViewModel",
                            (Provider) serviceAuthenticationViewModelProvider)
                    .put("com.ixretec.ixretec.ui.services.ServicesViewModel", (Provider) servicesViewModelProvider)
                    .put("com.ixretec.ixretec.ui.login.confirmation.SignUpConfirmationViewModel",
                            (Provider) signUpConfirmationViewModelProvider)
                    .put("com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel", (Provider) signUpViewModelProvider)
                    .put("com.ixretec.ixretec.ui.booking.SingleBookingViewModel",
                            (Provider) singleBookingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.survey.SurveyResultsViewModel",
                            (Provider) surveyResultsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.survey.SurveySubmitViewModel", (Provider) surveySubmitViewModelProvider)
                    .put("com.ixretec.ixretec.ui.targeting.TargetingRecipientsViewModel",
                            (Provider) targetingRecipientsViewModelProvider)
                    .put("com.ixretec.ixretec.ui.targeting.TargetingViewModel", (Provider) targetingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel",
                            (Provider) turnoverListViewModelProvider)
                    .put("com.ixretec.ixretec.ui.turnover.report.TurnoverReportViewModel",
                            (Provider) turnoverReportViewModelProvider)
                    .put("com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel",
                            (Provider) turnoverReportingViewModelProvider)
                    .put("com.ixretec.ixretec.ui.uploader.UploaderViewModel", (Provider) uploaderViewModelProvider)
                    .put("com.ixretec.ixretec.ui.settings.UserProfileEditViewModel",
                            (Provider) userProfileEditViewModelProvider)
                    .put("com.ixretec.ixretec.ui.issuereporting.ViewIssueViewModel",
                            (Provider) viewIssueViewModelProvider)
                    .put("com.ixretec.ixretec.ui.messages.ViewMessageViewModel",
                            (Provider) viewMessageViewModelProvider)
                    .build();
        }

        private ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                SavedStateHandle savedStateHandleParam) {
            // The three fields are set before initialize(), because initialize copies
            // appComponent, activityRetainedImpl and this object into every ViewModelProvider;
            // calling it first would store nulls.
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
            this.savedStateHandle = savedStateHandleParam;
            initialize(savedStateHandleParam);
        }

        // Creates the view model registered under the given id.
        private static final class ViewModelProvider<T> implements Provider<T> {
            /**
             * Parent component reference stored for this provider.
             */
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedImpl;
            /**
             * The component whose factory methods get() calls.
             */
            private final ViewModelComponentImpl viewModelComponentImpl;
            /**
             * Case number selecting the view model; valid values are 0 through 47.
             */
            private final int id;

            ViewModelProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedImpl = activityRetainedImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Each call runs the factory method again and returns a new view model, since
                // these providers are not wrapped in DoubleCheck.
                switch (id) {
                    case 0:
                        return (T) viewModelComponentImpl.accountViewModel();
                    case 1:
                        return (T) viewModelComponentImpl.alarmChatViewModel();
                    case 2:
                        return (T) viewModelComponentImpl.alarmRecipientsViewModel2();
                    case 3:
                        return (T) viewModelComponentImpl.alarmViewModel();
                    case 4:
                        return (T) viewModelComponentImpl.approvalFlowStatusViewModel();
                    case 5:
                        return (T) viewModelComponentImpl.bookingViewModel();
                    case 6:
                        return (T) viewModelComponentImpl.calendarViewModel();
                    case 7:
                        return (T) viewModelComponentImpl.channelListViewModel();
                    case 8:
                        return (T) viewModelComponentImpl.companyListDialogViewModel();
                    case 9:
                        return (T) viewModelComponentImpl.confirmBookingViewModel();
                    case 10:
                        return (T) viewModelComponentImpl.confirmWorkflowViewModel();
                    case 11:
                        return (T) viewModelComponentImpl.createBookingViewModel();
                    case 12:
                        return (T) viewModelComponentImpl.createSubmissionViewModel();
                    case 13:
                        return (T) viewModelComponentImpl.directoryViewModel();
                    case 14:
                        return (T) viewModelComponentImpl.discountsViewModel();
                    case 15:
                        return (T) viewModelComponentImpl.footfallViewModel();
                    case 16:
                        return (T) viewModelComponentImpl.groupViewModel();
                    case 17:
                        return (T) viewModelComponentImpl.intentViewModel();
                    case 18:
                        return (T) viewModelComponentImpl.issueActionViewModel();
                    case 19:
                        return (T) viewModelComponentImpl.issueCategoryListViewModel();
                    case 20:
                        return (T) viewModelComponentImpl.issueFilterViewModel();
                    case 21:
                        return (T) viewModelComponentImpl.issueListViewModel();
                    case 22:
                        return (T) viewModelComponentImpl.issueReportingViewModel();
                    case 23:
                        return (T) viewModelComponentImpl.peldaRelViewModel();
                    case 24:
                        return (T) viewModelComponentImpl.loginViewModel();
                    case 25:
                        return (T) viewModelComponentImpl.memberListViewModel();
                    case 26:
                        return (T) viewModelComponentImpl.messageListViewModel();
                    case 27:
                        return (T) viewModelComponentImpl.messageWriteViewModel();
                    case 28:
                        return (T) viewModelComponentImpl.notificationsViewModel();
                    case 29:
                        return (T) viewModelComponentImpl.profileViewModel();
                    case 30:
                        return (T) viewModelComponentImpl.requestFormsViewModel();
                    case 31:
                        return (T) viewModelComponentImpl.requestSubmissionViewModel();
                    case 32:
                        return (T) viewModelComponentImpl.serviceAuthenticationViewModel();
                    case 33:
                        return (T) viewModelComponentImpl.servicesViewModel();
                    case 34:
                        return (T) viewModelComponentImpl.signUpConfirmationViewModel();
                    case 35:
                        return (T) viewModelComponentImpl.signUpViewModel();
                    case 36:
                        return (T) viewModelComponentImpl.singleBookingViewModel();
                    case 37:
                        return (T) viewModelComponentImpl.surveyResultsViewModel();
                    case 38:
                        return (T) viewModelComponentImpl.surveySubmitViewModel();
                    case 39:
                        return (T) viewModelComponentImpl.targetingRecipientsViewModel();
                    case 40:
                        return (T) viewModelComponentImpl.targetingViewModel();
                    case 41:
                        return (T) viewModelComponentImpl.turnoverListViewmodel();
                    case 42:
                        return (T) viewModelComponentImpl.turnoverReportViewModel();
                    case 43:
                        return (T) viewModelComponentImpl.turnoverReportingViewModel();
                    case 44:
                        return (T) viewModelComponentImpl.uploaderViewModel();
                    case 45:
                        return (T) viewModelComponentImpl.userProfileEditViewModel();
                    case 46:
                        return (T) viewModelComponentImpl.viewIssueViewModel();
                    case 47:
                        return (T) viewModelComponentImpl.viewMessageViewModel();
                    default:
                        // An id outside 0–47 is a wiring error and fails on the first get().
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity component. Its injectors fill activity members from parent-cached objects, new
     * NotificationHandler and NavController instances, and FirebaseAnalytics requested on each
     * injection.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;

        /**
         * Sets a new NotificationHandler and FirebaseAnalytics on the activity.
         */
        private RequestFormsActivity injectMembers(RequestFormsActivity activity) {
            com.ixretec.ixretec.ui.forms.RequestFormsActivityMembersInjector.injectNotificationHandler(activity,
                    notificationHandler());
            com.ixretec.ixretec.ui.forms.RequestFormsActivityMembersInjector.injectFirebaseAnalytics(activity,
                    appComponent.provideFirebaseAnalytics());
            return activity;
        }

        /**
         * Sets the shared AuthManager and FirebaseAnalytics.
         */
        private ResetPasswordActivity injectMembers(ResetPasswordActivity activity) {
            com.ixretec.ixretec.ui.intent.ResetPasswordActivityInjector.injectHelper(activity,
                    appComponent.firebaseInstallations.get());
            com.ixretec.ixretec.ui.intent.ResetPasswordActivityInjector.injectAnalytics(activity,
                    appComponent.provideFirebaseAnalytics());
            return activity;
        }

        /**
         * Sets only FirebaseAnalytics.
         */
        private ServiceActivity injectMembers(ServiceActivity activity) {
            com.ixretec.ixretec.ui.services.ServiceActivityMembersInjector.injectFirebaseAnalytics(activity,
                    appComponent.provideFirebaseAnalytics());
            return activity;
        }

        private TurnoverActivity injectMembers(TurnoverActivity activity) {
            // The field is assigned directly from another package, so
            // TurnoverActivity.notificationHandler has to be public.
            activity.notificationHandler = notificationHandler();
            return activity;
        }

        /**
         * Creates a new NotificationHandler per injection around the cached
         * NotificationRepository2 and a NotificationManager, so activities do not share handler
         * instances.
         */
        private NotificationHandler notificationHandler() {
            return new NotificationHandler(appComponent.notificationsRepository.get(),
                    appComponent.provideNotificationManager());
        }

        /**
         * Sets only a new NotificationHandler.
         */
        private AlarmActivity injectMembers(AlarmActivity activity) {
            com.ixretec.ixretec.ui.alarm.AlarmActivityMembersInjector.injectNotificationHandler(activity,
                    notificationHandler());
            return activity;
        }

        /**
         * The injector named for a notification manager receives a NotificationHandler built by
         * notificationHandler(), plus FirebaseAnalytics.
         */
        private BookingActivity injectMembers(BookingActivity activity) {
            com.ixretec.ixretec.ui.booking.BookingActivityMembersInjector.injectNotificationManager(activity,
                    notificationHandler());
            com.ixretec.ixretec.ui.booking.BookingActivityMembersInjector.injectAnalytics(activity,
                    appComponent.provideFirebaseAnalytics());
            return activity;
        }

        /**
         * IssueActivity is filled through the MessageActivity injector and gets a new
         * NotificationHandler in the same way.
         */
        private IssueActivity injectMembers(IssueActivity activity) {
            com.ixretec.ixretec.ui.messages.MessageActivityMembersInjector.injectNotificationHandler(activity,
                    notificationHandler());
            return activity;
        }

        /**
         * Sets four members: the shared AuthManager, a new NotificationHandler, a new
         * NavController and FirebaseAnalytics.
         */
        private MainActivity injectMembers(MainActivity activity) {
            com.ixretec.ixretec.activity.MainActivityMembersInjector.injectAuthManager(activity,
                    appComponent.firebaseInstallations.get());
            com.ixretec.ixretec.activity.MainActivityMembersInjector.injectNotificationHandler(activity,
                    notificationHandler());
            com.ixretec.ixretec.activity.MainActivityMembersInjector.injectLinkHandler(activity,
                    new navigation.NavController());
            com.ixretec.ixretec.activity.MainActivityMembersInjector.injectFirebaseAnalytics(activity,
                    appComponent.provideFirebaseAnalytics());
            return activity;
        }

        /**
         * Sets only a new NotificationHandler.
         */
        private MessageActivity injectMembers(MessageActivity activity) {
            com.ixretec.ixretec.ui.messages.MessageActivityMembersInjector.injectNotificationHandler(activity,
                    notificationHandler());
            return activity;
        }

        /**
         * Sets only a new NotificationHandler.
         */
        private NotificationActivity injectMembers(NotificationActivity activity) {
            com.ixretec.ixretec.ui.notifications.NotificationActivityMembersInjector.injectNotificationHandler(
                    activity, notificationHandler());
            return activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Gives Hilt's factory the Application, this activity's view-model key set and a new
            // ViewModelComponentBuilder bound to the retained component. Each view model the
            // factory creates gets its own ViewModelComponentImpl with its own SavedStateHandle.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), getViewModelKeys(),
                    new ViewModelComponentBuilder(appComponent, activityRetainedImpl));
        }

        @Override
        public void injectActivity(BookingActivity activity) {
            // Each inject entry point forwards to the injectMembers overload for its exact type,
            // chosen at compile time from the parameter's static type.
            injectMembers(activity);
        }

        // Keys of the view models that Hilt may create for this activity.
        @Override
        public Set<String> getViewModelKeys() {
            // The first six keys fill ImmutableSet.of's fixed parameters and the other 42 go in
            // the String[] varargs, 48 in all, the same count as the view-model map. ImmutableSet
            // keeps the first of any duplicates. Each key comes from a per-class provider method,
            // so this set and the map line up only if those methods return the class names used as
            // map keys.
            return ImmutableSet.of(app.main.AccountViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.alarm.AlarmChatViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.alarm.AlarmViewModelKey.getKey(),
                    com.ixretec.ixretec.ui.forms.dialog.ApprovalFlowStatusViewModelKeyProvider.getViewModelKey(),
                    com.ixretec.ixretec.ui.booking.BookingViewModelHiltKey.getClassName(),
                    new String[]{app.events.CalendarViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.messages.ChannelListViewModelKeyProvider.provide(),
                    app.dialogs.CompanyListDialogViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingViewModelKey.getKey(),
                    com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowViewModelKeyProvider.getViewModelKey(),
                    com.ixretec.ixretec.ui.booking.form.CreateBookingViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.forms.create.CreateSubmissionViewModelKeyProvider.getViewModelKey(),
                    app.files.DirectoryViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.discounts.DiscountsViewModelName.getName(),
                    app.footfall.FootfallViewModelKeyProvider.provide(),
                    app.group.GroupViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.intent.IntentViewModelKey.value(),
                    app.issueactions.IssueActionViewModelKeyProvider.provide(),
                    app.issuecategories.IssueCategoryListViewModelKeyProvider.provide(),
                    app.issuefilter.IssueFilterViewModelKeyProvider.provide(),
                    app.issues.IssueListViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.issuereporting.IssueReportingViewModelKey.value(),
                    app.peldarel.PeldaRelViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.login.LoginViewModelKeyProvider.provide(),
                    app.memberlist.MemberListViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.messages.MessageListViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.message_write.MessageWriteViewModelKeyProvider.getViewModelKey(),
                    com.ixretec.ixretec.ui.notifications.NotificationsViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.profile.ProfileViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.forms.RequestFormsViewModelKey.viewModelKey(),
                    com.ixretec.ixretec.ui.forms.RequestSubmissionViewModelKey.key(),
                    app.common.ServiceAuthenticationViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.services.ServicesViewModelKeyProvider.provide(),
                    app.injection.ConfirmationViewModelKeys.viewModelKey(),
                    com.ixretec.ixretec.ui.login.sign_up.SignUpViewModelKeyProvider.getViewModelKey(),
                    com.ixretec.ixretec.ui.booking.SingleBookingViewModelHiltKey.getClassName(),
                    com.ixretec.ixretec.ui.survey.SurveyResultsViewModelKeyProvider.getKey(),
                    com.ixretec.ixretec.ui.survey.SurveySubmitViewModelKeyProvider.getKey(),
                    app.targeting.TargetingRecipientsViewModelKeyProvider.provide(),
                    app.targeting.TargetingViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.turnover.TurnoverListViewmodelKeyProvider.provide(),
                    app.ui.report.TurnoverReportViewModelKey.getKey(),
                    com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModelKeyProvider.provide(),
                    app.uploader.UploaderViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.settings.UserProfileEditViewModelKeyProvider.provide(),
                    com.ixretec.ixretec.ui.issuereporting.ViewIssueViewModelKey.value(),
                    com.ixretec.ixretec.ui.messages.ViewMessageViewModelKeyProvider.provide()});
        }

        @Override
        public void injectServiceActivity(ServiceActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(IssueActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(RequestFormsActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void injectTurnoverActivity(TurnoverActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void injectAlarmActivity(AlarmActivity activity) {
            injectMembers(activity);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call creates a new builder over the shared retained component.
            return new ViewModelComponentBuilder(appComponent, activityRetainedImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragments built from this builder keep this activity component, which is how they
            // reach its view-model factory.
            return new FragmentComponentBuilder(appComponent, activityRetainedImpl, activityComponentImpl);
        }

        @Override
        public void injectMessageActivity(MessageActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void injectNotificationActivity(NotificationActivity activity) {
            injectMembers(activity);
        }

        /**
         * The activity is required by the builder but not stored.
         */
        private ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        /**
         * SurveyActivity receives no members from this component, and neither do the next five
         * activities below.
         */
        @Override
        public void injectActivity(SurveyActivity activity) {}

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {}

        @Override
        public void injectMessageWriteActivity(MessageWriteActivity activity) {}

        @Override
        public void injectCompanyActivity(CompanyActivity activity) {}

        @Override
        public void injectNewLoginActivity(NewLoginActivity activity) {}

        @Override
        public void inject(AboutActivity activity) {}
    }

    /**
     * Per-fragment component. Most fragments receive FirebaseAnalytics, some also get a new
     * NavController or NavigationController, a Geocoder, the shared FileDownloader, a new
     * IssueUploader or the shared AuthManager.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        private final FragmentComponentImpl impl = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Sets only FirebaseAnalytics.
         */
        private DiscountsFragment injectMembers(DiscountsFragment fragment) {
            com.ixretec.ixretec.ui.discounts.DiscountsFragmentAnalyticsInjector.injectAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Sets a new NavController on each injection, so fragments do not share one.
         */
        private app.events.CalendarFragment injectMembers(app.events.CalendarFragment fragment) {
            app.events.CalendarFragmentMembersInjector.injectLinkHandler(fragment, new navigation.NavController());
            app.events.CalendarFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private EventWrite injectMembers(EventWrite write) {
            com.ixretec.ixretec.ui.message_write.MessageWriteFormMembersInjector.injectFirebaseAnalytics(write,
                    appComponent.provideFirebaseAnalytics());
            return write;
        }

        /**
         * Sets a new NavController, the shared FileDownloader (parent's mediaUploader) and
         * FirebaseAnalytics.
         */
        private app.files.FilesFragment injectMembers(app.files.FilesFragment fragment) {
            app.files.DirectoryFragmentMembersInjector.injectLinkHandler(fragment, new navigation.NavController());
            app.files.DirectoryFragmentMembersInjector.injectMediaUploader(fragment, appComponent.mediaUploader.get());
            app.files.DirectoryFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private FilterCategorySelectBottomSheet injectMembers(FilterCategorySelectBottomSheet sheet) {
            com.ixretec.ixretec.ui.booking.dialog.FilterCategorySelectBottomSheetMembersInjector
                    .injectFirebaseAnalytics(sheet, appComponent.provideFirebaseAnalytics());
            return sheet;
        }

        /**
         * Step fragments share StepFragmentMembersInjector, which sets only FirebaseAnalytics.
         */
        private app.message.write.MessageWriteStepFragment injectMembers(app.message.write.MessageWriteStepFragment step) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(step, appComponent.provideFirebaseAnalytics());
            return step;
        }

        /**
         * List fragments here share BaseListFragmentMembersInjector for their analytics.
         */
        private app.memberlist.MemberListFragment injectMembers(app.memberlist.MemberListFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Takes analytics through the message-write form injector and a Geocoder through the
         * location-write injector; the Geocoder is requested anew from the parent each time.
         */
        private app.message.write.CreateAlertFragment injectMembers(app.message.write.CreateAlertFragment write) {
            com.ixretec.ixretec.ui.message_write.MessageWriteFormMembersInjector.injectFirebaseAnalytics(write,
                    appComponent.provideFirebaseAnalytics());
            app.writeforms.LocationWriteMembersInjector.injectGeocoder(write, appComponent.provideGeocoder());
            return write;
        }

        /**
         * Unlike the fragments that get a NavController, this one receives a new
         * navigation.NavigationController.
         */
        private IssuesFragment injectMembers(IssuesFragment fragment) {
            com.ixretec.ixretec.ui.issues.IssuesFragmentMembersInjector.injectLinkHandler(fragment,
                    new navigation.NavigationController());
            com.ixretec.ixretec.ui.issues.IssuesFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Sets three members: the shared AuthManager, the cached OauthRepository and
         * FirebaseAnalytics.
         */
        private LoginFragment injectMembers(LoginFragment fragment) {
            com.ixretec.ixretec.ui.login.sign_up.SignUpFieldInjector.injectField(fragment,
                    appComponent.firebaseInstallations.get());
            com.ixretec.ixretec.ui.login.LoginFragmentMembersInjector.injectAuthTokenStore(fragment,
                    appComponent.authTokenStore.get());
            com.ixretec.ixretec.ui.login.LoginFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private app.memberlist.MemberSearchFragment injectMembers(app.memberlist.MemberSearchFragment fragment) {
            app.memberlist.MemberSearchFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Sets the shared FileDownloader, a new NavController and FirebaseAnalytics.
         */
        private MessageFragment injectMembers(MessageFragment fragment) {
            com.ixretec.ixretec.ui.messages.MessageFragmentMembersInjector.injectMediaUploader(fragment,
                    appComponent.mediaUploader.get());
            com.ixretec.ixretec.ui.messages.MessageFragmentMembersInjector.injectLinkHandler(fragment,
                    new navigation.NavController());
            com.ixretec.ixretec.ui.messages.MessageFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private steps.ChannelStepFragment injectMembers(steps.ChannelStepFragment step) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(step, appComponent.provideFirebaseAnalytics());
            return step;
        }

        /**
         * Receives a new IssueUploader from this component, not from the view-model component.
         */
        private com.ixretec.ixretec.ui.message_write.MessageWriteFragment2 injectMembers(
                com.ixretec.ixretec.ui.message_write.MessageWriteFragment2 fragment) {
            com.ixretec.ixretec.ui.message_write.MessageAttachmentsFragmentMembersInjector.injectIssueUploader(
                    fragment, issueUploader());
            com.ixretec.ixretec.ui.message_write.MessageAttachmentsFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private app.message.write.MessageFormFragment injectMembers(app.message.write.MessageFormFragment write) {
            com.ixretec.ixretec.ui.message_write.MessageWriteFormMembersInjector.injectFirebaseAnalytics(write,
                    appComponent.provideFirebaseAnalytics());
            return write;
        }

        private com.ixretec.ixretec.ui.notifications.NotificationListFragment injectMembers(
                com.ixretec.ixretec.ui.notifications.NotificationListFragment fragment) {
            com.ixretec.ixretec.ui.notifications.NotificationListFragmentMembersInjector.injectLinkHandler(fragment,
                    new navigation.NavController());
            com.ixretec.ixretec.ui.notifications.NotificationListFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Takes analytics through the list-fragment injector and the shared AuthManager through
         * its own field injector.
         */
        private PickCompanyFragment injectMembers(PickCompanyFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            com.ixretec.ixretec.ui.login.pick_company.PickCompanyFieldInjector.injectField(fragment,
                    appComponent.firebaseInstallations.get());
            return fragment;
        }

        private app.message.write.SurveyQuestionFragment injectMembers(app.message.write.SurveyQuestionFragment write) {
            com.ixretec.ixretec.ui.message_write.MessageWriteFormMembersInjector.injectFirebaseAnalytics(write,
                    appComponent.provideFirebaseAnalytics());
            return write;
        }

        private ReportTurnoverFragment injectMembers(ReportTurnoverFragment fragment) {
            com.ixretec.ixretec.ui.turnover.reporting.ReportTurnoverFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Creates a new IssueUploader per call from the Application, FilesApi and AppExecutors,
         * the same way as the view-model component's.
         */
        private IssueUploader issueUploader() {
            return new IssueUploader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.filesApi.get(),
                    appComponent.retainedManager.get());
        }

        private RequestFormsHomeFragment injectMembers(RequestFormsHomeFragment fragment) {
            // Assigned directly from another package, so the analytics field has to be public.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            return fragment;
        }

        private com.ixretec.ixretec.ui.profile.CompanyProfileFragment injectMembers(
                com.ixretec.ixretec.ui.profile.CompanyProfileFragment fragment) {
            com.ixretec.ixretec.ui.profile.CompanyProfileFragmentMembersInjector.injectProfileActions(fragment,
                    new com.ixretec.ixretec.ui.profile.ProfileNavigator());
            com.ixretec.ixretec.ui.profile.CompanyProfileFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private SignupFormFragment injectMembers(SignupFormFragment fragment) {
            com.ixretec.ixretec.ui.login.sign_up.SignupFormAnalyticsInjector.injectAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private BioAuthorizeFragment injectMembers(BioAuthorizeFragment fragment) {
            // authorizer receives the cached AppExecutors instance that the repositories share.
            fragment.authorizer = appComponent.retainedManager.get();
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            return fragment;
        }

        private SortByBottomSheet injectMembers(SortByBottomSheet sheet) {
            com.ixretec.ixretec.ui.discounts.SortByBottomSheetMembersInjector.injectFirebaseAnalytics(sheet,
                    appComponent.provideFirebaseAnalytics());
            return sheet;
        }

        /**
         * injectDependency receives the shared FileDownloader.
         */
        private BookableFragment injectMembers(BookableFragment fragment) {
            com.ixretec.ixretec.ui.booking.BookableFragmentMembersInjector.injectDependency(fragment,
                    appComponent.mediaUploader.get());
            return fragment;
        }

        private BookingHomeFragment injectMembers(BookingHomeFragment fragment) {
            com.ixretec.ixretec.ui.booking.BookingHomeFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private SupplyWrite injectMembers(SupplyWrite write) {
            com.ixretec.ixretec.ui.message_write.MessageWriteFormMembersInjector.injectFirebaseAnalytics(write,
                    appComponent.provideFirebaseAnalytics());
            return write;
        }

        /**
         * Sets FirebaseAnalytics and a new NavController.
         */
        private com.ixretec.ixretec.ui.survey.SurveyFragment injectMembers(
                com.ixretec.ixretec.ui.survey.SurveyFragment fragment) {
            com.ixretec.ixretec.ui.survey.SurveyFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            com.ixretec.ixretec.ui.survey.SurveyFragmentMembersInjector.injectLinkHandler(fragment,
                    new navigation.NavController());
            return fragment;
        }

        private CategorySelectFragment injectMembers(CategorySelectFragment fragment) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private SurveyResultsFragment injectMembers(SurveyResultsFragment fragment) {
            com.ixretec.ixretec.ui.survey.SurveyResultsFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private ChannelListFragment injectMembers(ChannelListFragment fragment) {
            com.ixretec.ixretec.ui.messages.ChannelListFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private TurnoverConfirmStep injectMembers(TurnoverConfirmStep step) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(step, appComponent.provideFirebaseAnalytics());
            return step;
        }

        /**
         * Gets analytics through the shared step injector, like the other step fragments.
         */
        private app.message.write.MessageTypeStepFragment injectMembers(app.message.write.MessageTypeStepFragment step) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(step, appComponent.provideFirebaseAnalytics());
            return step;
        }

        private CheckAvailabilityBottomSheet injectMembers(CheckAvailabilityBottomSheet sheet) {
            com.ixretec.ixretec.ui.booking.dialog.CheckAvailabilityBottomSheetMembersInjector
                    .injectFirebaseAnalytics(sheet, appComponent.provideFirebaseAnalytics());
            return sheet;
        }

        private TurnoverHistoryFragment injectMembers(TurnoverHistoryFragment fragment) {
            com.ixretec.ixretec.ui.turnover.TurnoverHistoryFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private TurnoverHomeFragment injectMembers(TurnoverHomeFragment fragment) {
            com.ixretec.ixretec.ui.turnover.TurnoverHomeFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private TurnoverReportBottomSheetDialog injectMembers(TurnoverReportBottomSheetDialog dialog) {
            app.turnoverreport.TurnoverReportBottomSheetDialogMembersInjector.injectFirebaseAnalytics(dialog,
                    appComponent.provideFirebaseAnalytics());
            return dialog;
        }

        private TurnoverUpNextFragment injectMembers(TurnoverUpNextFragment fragment) {
            com.ixretec.ixretec.ui.turnover.TurnoverUpNextFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private ConfirmWorkflowStatusDialog injectMembers(ConfirmWorkflowStatusDialog dialog) {
            com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialogMembersInjector.injectFirebaseAnalytics(
                    dialog, appComponent.provideFirebaseAnalytics());
            return dialog;
        }

        private UpdateProfileStepFragment injectMembers(UpdateProfileStepFragment fragment) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Sets the shared AuthManager through the sign-up field injector and analytics through
         * AnalyticsInjector.
         */
        private app.injection.SignUpConfirmationFragment injectMembers(
                app.injection.SignUpConfirmationFragment fragment) {
            com.ixretec.ixretec.ui.login.sign_up.SignUpFieldInjector.injectField(fragment,
                    appComponent.firebaseInstallations.get());
            app.injection.AnalyticsInjector.setAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private UserProfileCompanySettingsFragment injectMembers(UserProfileCompanySettingsFragment fragment) {
            com.ixretec.ixretec.ui.settings.UserProfileCompanySettingsFragmentMembersInjector
                    .injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private CreateBookingFragment injectMembers(CreateBookingFragment fragment) {
            com.ixretec.ixretec.ui.booking.form.CreateBookingFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private UserProfileEditFragment injectMembers(UserProfileEditFragment fragment) {
            com.ixretec.ixretec.ui.settings.UserProfileEditFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        private CreateSubmissionFragment injectMembers(CreateSubmissionFragment fragment) {
            com.ixretec.ixretec.ui.forms.create.CreateSubmissionFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            return fragment;
        }

        /**
         * Sets FirebaseAnalytics and a new NavController.
         */
        private ViewRequestSubmissionFragment injectMembers(ViewRequestSubmissionFragment fragment) {
            com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragmentMembersInjector.injectFirebaseAnalytics(
                    fragment, appComponent.provideFirebaseAnalytics());
            com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragmentMembersInjector.injectLinkHandler(fragment,
                    new navigation.NavController());
            return fragment;
        }

        /**
         * Sets FirebaseAnalytics through the step injector and a Geocoder requested anew from the
         * parent.
         */
        private WriteStepFragment injectMembers(WriteStepFragment fragment) {
            app.steps.StepFragmentMembersInjector.injectFirebaseAnalytics(fragment,
                    appComponent.provideFirebaseAnalytics());
            app.peldarel.WriteStepFragmentMembersInjector.injectGeocoder(fragment, appComponent.provideGeocoder());
            return fragment;
        }

        @Override
        public void injectBioAuthorizeFragment(BioAuthorizeFragment fragment) {
            // Each inject entry point forwards to the injectMembers overload for its static type.
            injectMembers(fragment);
        }

        @Override
        public void injectWriteStepFragment(WriteStepFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectUpdateProfileStepFragment(UpdateProfileStepFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectChannelListFragment(ChannelListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectUserProfileCompanySettingsFragment(UserProfileCompanySettingsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectFragment(SignupFormFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectEventWrite(EventWrite write) {
            injectMembers(write);
        }

        @Override
        public void injectBookableFragment(BookableFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectTurnoverHomeFragment(TurnoverHomeFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectSurveyResultsFragment(SurveyResultsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectTurnoverHistoryFragment(TurnoverHistoryFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectIssuesFragment(IssuesFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectMessageFragment(MessageFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectPollWrite(app.message.write.SurveyQuestionFragment write) {
            injectMembers(write);
        }

        @Override
        public void injectNewsWrite(app.message.write.MessageFormFragment write) {
            injectMembers(write);
        }

        @Override
        public void injectUserProfileEditFragment(UserProfileEditFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectFragment(PickCompanyFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectCreateSubmissionFragment(CreateSubmissionFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLocationWrite(app.message.write.CreateAlertFragment write) {
            injectMembers(write);
        }

        @Override
        public void injectDirectoryFragment(app.files.FilesFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their activity's factory, so they share its key set and retained
            // component.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectCategorySelectFragment(CategorySelectFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectMemberSearchFragment(app.memberlist.MemberSearchFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(app.injection.SignUpConfirmationFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAudienceStep(app.message.write.MessageTypeStepFragment step) {
            injectMembers(step);
        }

        @Override
        public void injectConfirmWorkflowStatusDialog(ConfirmWorkflowStatusDialog dialog) {
            injectMembers(dialog);
        }

        @Override
        public void injectCreateBookingFragment(CreateBookingFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAttachmentStep(app.message.write.MessageWriteStepFragment step) {
            injectMembers(step);
        }

        @Override
        public void injectTurnoverConfirmStep(TurnoverConfirmStep step) {
            injectMembers(step);
        }

        @Override
        public void inject(FilterCategorySelectBottomSheet sheet) {
            injectMembers(sheet);
        }

        @Override
        public void injectDiscountsFragment(DiscountsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectMemberListFragment(app.memberlist.MemberListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(CheckAvailabilityBottomSheet sheet) {
            injectMembers(sheet);
        }

        @Override
        public void inject(ViewRequestSubmissionFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectRecipientsStep(steps.ChannelStepFragment step) {
            injectMembers(step);
        }

        @Override
        public void injectTurnoverUpNextFragment(TurnoverUpNextFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectNotificationListFragment(
                com.ixretec.ixretec.ui.notifications.NotificationListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectReportTurnoverFragment(ReportTurnoverFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectSurveySubmitFragment(com.ixretec.ixretec.ui.survey.SurveyFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectSupplyWrite(SupplyWrite write) {
            injectMembers(write);
        }

        @Override
        public void injectMessageAttachmentsFragment(
                com.ixretec.ixretec.ui.message_write.MessageWriteFragment2 fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectTurnoverReportDialog(TurnoverReportBottomSheetDialog dialog) {
            injectMembers(dialog);
        }

        @Override
        public void injectBookingHomeFragment(BookingHomeFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectCalendarFragment(app.events.CalendarFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(RequestFormsHomeFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectCompanyProfileFragment(com.ixretec.ixretec.ui.profile.CompanyProfileFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectSortByBottomSheet(SortByBottomSheet sheet) {
            injectMembers(sheet);
        }

        /**
         * The fragment is required by the builder but not stored.
         */
        private FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * RequestFormsServiceDescriptionBottomSheet receives no members; the same holds for each
         * empty method below.
         */
        @Override
        public void injectServiceDescriptionBottomSheet(RequestFormsServiceDescriptionBottomSheet sheet) {}

        @Override
        public void injectIssueActionDialog(app.issue.ui.BaseDialogFragment dialog) {
            // Only IssueAddFileDialog instances get a new IssueUploader; any other
            // BaseDialogFragment passed here receives nothing. The direct assignment needs
            // uploader to be public.
            if (dialog instanceof app.issue.ui.IssueAddFileDialog) ((app.issue.ui.IssueAddFileDialog) dialog).uploader = issueUploader();
        }

        @Override
        public void injectAlarmHomeFragment(AlarmHomeFragment fragment) {}

        @Override
        public void injectTargetingRecipientsFragment(app.targeting.ui.TargetListFragment fragment) {}

        @Override
        public void inject(AllManageSubmissionsFragment fragment) {}

        @Override
        public void injectFragment(LoadCommunitiesFragment fragment) {}

        @Override
        public void inject(ConfirmBookingStatusDialog dialog) {}

        @Override
        public void injectAlarmParticipantsBottomSheetDialog(AlarmParticipantsBottomSheetDialog dialog) {}

        @Override
        public void injectAlarmRecipientsFragment(AlarmRecipientsFragment fragment) {}

        @Override
        public void injectDiscountDescriptionFragment(DiscountDescriptionFragment fragment) {}

        @Override
        public void injectRevisionsDialog(RevisionsBottomSheetDialog dialog) {}

        @Override
        public void injectDiscountFragment(DiscountFragment fragment) {}

        @Override
        public void injectAllMyBookingsFragment(AllMyBookingsFragment fragment) {}

        @Override
        public void inject(AllMySubmissionsFragment fragment) {}

        @Override
        public void injectAlarmChatFragment(AlarmChatFragment fragment) {}

        @Override
        public void injectAuthorizedUsersDialog(AuthorizedUsersBottomSheetDialog dialog) {}

        @Override
        public void injectFragment(SingleBookingFragment fragment) {}

        @Override
        public void injectCompanyListDialogFragment(CompanyListDialogFragment fragment) {}

        @Override
        public void inject(BookingServiceDescriptionBottomSheet sheet) {}

        @Override
        public void injectApprovalStatusBottomSheet(RequestSubmissionApprovalStatusBottomSheet sheet) {}

        @Override
        public void injectAlarmListFragment(AlarmListFragment fragment) {}

        // The fragments whose Hilt bases name these injectors.
        @Override
        public void injectServiceListFragment(com.ixretec.ixretec.ui.services.ServicesFragment fragment) {
            // Fields are set directly, so both have to be public; a new NavController is made on
            // each injection.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            fragment.navController = new navigation.NavController();
        }

        @Override
        public void injectQuickListFragment(app.group.quicklist.QuickListFragment fragment) {
            // Sets FirebaseAnalytics and a new ProfileNavigator directly on public fields.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            fragment.navigation = new com.ixretec.ixretec.ui.profile.ProfileNavigator();
        }

        @Override
        public void injectGroupFeedFragment(app.group.quicklist.GroupFeedFragment fragment) {
            // Like the other list fragments, it gets only analytics through
            // BaseListFragmentMembersInjector.
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void injectGroupMemberListFragment(app.group.quicklist.MemberListFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void injectGroupProfilesFragment(app.group.quicklist.GroupProfilesFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void injectMemberArchiveFragment(app.memberlist.MemberArchiveFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void injectMemberListFragment2(app.memberlist.MemberListFragment2 fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void injectHouseholdListFragment(app.memberlist.HouseholdListFragment fragment) {
            app.memberlist.BaseListFragmentMembersInjector.injectFirebaseAnalytics(fragment, appComponent.provideFirebaseAnalytics());
        }

        @Override
        public void inject(com.ixretec.ixretec.ui.issuereporting.FullIssueFragment fragment) {
            // FullIssueFragment gets three members: a new NavController, FirebaseAnalytics and the
            // shared FileDownloader.
            fragment.navigationController = new navigation.NavController();
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            fragment.fileDownloader = appComponent.mediaUploader.get();
        }

        @Override
        public void inject(com.ixretec.ixretec.ui.issuereporting.IssueListFragment fragment) {
            // Only navigation is set; this fragment receives no analytics here.
            fragment.navigationController = new navigation.NavController();
        }

        @Override
        public void inject(com.ixretec.ixretec.ui.issuereporting.IssueReportingFragment fragment) {
            // Sets FirebaseAnalytics and a new NavController.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            fragment.navigationController = new navigation.NavController();
        }

        @Override
        public void injectFragment(com.ixretec.ixretec.ui.forms.create.ConfirmStepFragment fragment) {
        }

        @Override
        public void injectFragment(com.ixretec.ixretec.ui.discounts.DiscountsSectionFragment fragment) {
            // Sets only FirebaseAnalytics.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
        }

        @Override
        public void injectJournalFragment(com.ixretec.ixretec.ui.messages.JournalFragment fragment) {
            // Receives a NavigationController rather than a NavController.
            fragment.analytics = appComponent.provideFirebaseAnalytics();
            fragment.navigationController = new navigation.NavigationController();
        }

        @Override
        public void injectViewModelFragment(com.ixretec.ixretec.ui.forms.create.QuestionsStepFragment fragment) {
        }

        @Override
        public void injectPeldaRelFragment(app.peldarel.PeldaRelFragment fragment) {
            // Sets a new IssueUploader and FirebaseAnalytics.
            fragment.uploader = issueUploader();
            fragment.analytics = appComponent.provideFirebaseAnalytics();
        }

        @Override
        public void injectAccountFragment(com.ixretec.ixretec.ui.profile.AccountFragment fragment) {
            // The navigation field receives a new ProfileNavigator.
            fragment.navigationController = new com.ixretec.ixretec.ui.profile.ProfileNavigator();
            fragment.analytics = appComponent.provideFirebaseAnalytics();
        }
    }

    /**
     * Builder for ServiceComponentImpl. A service must be set before build().
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private Service service;
        private final AppComponent appComponent;

        @Override
        public ServiceComponentBase build() {
            // Throws if service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service is rejected here, so build() never sees one passed explicitly.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for ViewModelComponentImpl. A SavedStateHandle must be set before build().
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;

        @Override
        public ViewModelComponentBase build() {
            // Throws if savedStateHandle() was never called, so every view-model component has a
            // handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Each build() creates a new component, so view models built through separate builders
            // never share the handle.
            return new ViewModelComponentImpl(appComponent, activityRetainedImpl, savedStateHandle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle is rejected here.
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        private ViewModelComponentBuilder(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
        }
    }

    /**
     * Builder for FragmentComponentImpl, bound to one activity component and retained component.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public FragmentComponentBase build() {
            // Throws if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment is rejected here.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Builder for ActivityComponentImpl over one retained component.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedImpl;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity is rejected here.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedImpl, activity);
        }

        private ActivityComponentBuilder(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponent = appComponent;
            this.activityRetainedImpl = activityRetainedImpl;
        }
    }

    /**
     * Builder for ActivityRetainedComponentImpl; it needs no input beyond the parent.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // Every call yields a new retained component with its own lifecycle.
            return new ActivityRetainedComponentImpl(appComponent);
        }

        private ActivityRetainedComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Public builder for the root component, reached through AppComponent.builder().
     */
    public static final class AppComponentBuilder {
        private AnalyticsModule analyticsModule;
        private ApplicationContextModule applicationContextModule;

        /**
         * A null module is rejected here.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ComponentBase build() {
            // No setter for the analytics module exists in this builder, so build() always creates
            // a default AnalyticsModule.
            if (analyticsModule == null) {
                analyticsModule = new AnalyticsModule();
            }
            // Throws if applicationContextModule() was never called, because most bindings need
            // the Application it provides.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Each build() creates a new, separate graph; callers should keep one instance per
            // application.
            return new AppComponent(analyticsModule, applicationContextModule);
        }

        /**
         * Private, so builder() is the only way to get one.
         */
        private AppComponentBuilder() {}
    }
}
