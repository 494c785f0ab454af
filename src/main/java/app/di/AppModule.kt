/*
 * Wires the app's object graph for Dagger, centred on one shared OkHttpClient that adds default
 * headers and basic logging to every call. That client backs two Retrofit instances: an
 * authenticated one rooted at base_url + "/api/v2/" that creates every service API below, and a
 * plain one rooted at base_url + "/" that serves only OauthService. A single Room database is
 * built once, and the unscoped DAO providers each pull their DAO from it. One Gson instance is
 * shared by both Retrofit converters and by NotificationBuilder.
 */
package app.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder

import androidx.room.Room

import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.services.AlarmApi
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.api.services.BrandApi
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.api.services.CompanyApi
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.api.services.EventsApi
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.api.services.IssuesApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.services.ServicesApi
import com.ixretec.ixretec.api.services.SignupApi
import com.ixretec.ixretec.api.services.SurveyApi
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.api.utils.CustomGsonConverterFactory
import com.ixretec.ixretec.auth.AuthConfig
import com.ixretec.ixretec.auth.AuthProvider
import com.ixretec.ixretec.auth.oauth.OauthService
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.notifications.NotificationBuilder
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.chainelsbv.ixretec.cmu.R

import com.google.gson.Gson

import app.auth.OauthRepository
import app.network.AuthRetrofitBuilder
import auth.AuthManager
import files.FileDownloader

import app.repository2.AccountRepository
import app.repository2.ChatRepository
import app.repository2.IssueRepository2
import app.repository2.MessageRepository
import app.repository2.NotificationRepository
import app.repository2.NotificationRepository2

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dependency Injection module for the entire Application.
 */
@Module
object AppModule {
    @JvmField
    val instance = this

    /**
     * Runs for every request on the shared client and rebuilds the request with three extra
     * headers. Accept-Language is read from the default locale on each call, so a locale change
     * applies to the next request; for an en-US default the header value is en-US.
     */
    private fun addDefaultHeaders(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        request.addHeader("Accept", "application/json")
            .addHeader("User-Agent", "ExampleAndroid/3.22.2")
            .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
            .method(original.method, original.body)
        return chain.proceed(request.build())

    }

    /**
     * DAO providers are unscoped, so Dagger calls them on each injection, but each one reads from
     * the singleton database and so returns that database's DAO.
     */
    @Provides
    fun provideMembersDao(db: IxretecDatabase) = db.memberCompanyDao()

    @Provides
    fun provideMessagesDao(db: IxretecDatabase) = db.dao()

    /**
     * API providers are singletons, so the Retrofit proxy for each interface is created once and
     * then reused.
     */
    @Singleton
    @Provides
    fun provideMessagesApi(retrofit: Retrofit) = retrofit.create(MessagesApi::class.java)

    @Provides
    fun provideNotificationsDao(db: IxretecDatabase) = db.notificationDao()

    /**
     * The arguments are positional: issueReportingRepository is passed before accountRepository,
     * the reverse of the parameter order here, so the list must follow NotificationBuilder's
     * constructor.
     */
    @Singleton
    @Provides
    fun provideNotificationHandler(
            context: Application,
            gson: Gson,
            notRepo: NotificationRepository2,
            infoNotRepo: NotificationRepository,
            msgRepo: MessageRepository,
            chatRepo: ChatRepository,
            accountRepository: AccountRepository,
            issueReportingRepository: IssueRepository2,
    ) =
            NotificationBuilder(
                    context,
                    gson,
                    notRepo,
                    infoNotRepo,
                    msgRepo,
                    chatRepo,
                    issueReportingRepository,
                    accountRepository
            )

    /**
     * A null system service fails at this cast instead of reaching callers as null.
     */
    @Provides
    fun provideNotificationManager(app: Application) =
            app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Singleton
    @Provides
    fun provideOauthManager(app: Application, oauthService: OauthService) =
            OauthRepository(app, oauthService)

    /**
     * Builds a second Retrofit without the authenticator, using the standard Gson converter and
     * the shared client. Retrofit needs a base URL that ends in a slash, so a base_url of <base>
     * becomes <base>/.
     */
    @Singleton
    @Provides
    fun provideOauthService(app: Application, gson: Gson, okHttpClient: OkHttpClient) =
            Retrofit.Builder()
                    .baseUrl(app.resources.getString(R.string.base_url) + "/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build().create(OauthService::class.java)

    /**
     * All three timeouts are 60 seconds. Application interceptors run in the order they are added,
     * so the header interceptor runs before the BASIC logger, which logs only the request and
     * response lines.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor {
                addDefaultHeaders(it)
            }
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        val httpClient = builder.build()

        return httpClient
    }

    @Provides
    fun providePlatformNotificationDao(db: IxretecDatabase) = db.pushNotificationDao()

    @Provides
    fun provideQuicklistDao(db: IxretecDatabase) = db.quickListDao()

    @Provides
    fun provideRecipientsDao(db: IxretecDatabase) = db.alarmRecipientDao()

    @Provides
    fun provideRepliesDao(db: IxretecDatabase) = db.replyDao()

    /**
     * Creates the authenticator from the injected provider and the config read from the app, then
     * lets AuthRetrofitBuilder attach it. Relative endpoint paths resolve under the v2 prefix: a
     * path of users becomes <base>/api/v2/users, while a path with a leading slash would drop
     * /api/v2.
     */
    @Provides
    @Singleton
    fun provideRetrofit(app: Application, gson: Gson, okHttpClient: OkHttpClient, provider: AuthProvider): Retrofit {
        // The authenticator comes from AuthManager.create and is held only by this Retrofit;
        // provideAppStorage builds its AuthManager separately through the constructor.
        val mAuthenticator = AuthManager.create(app, provider, AuthConfig.fromContext(app))
        val builder = AuthRetrofitBuilder(mAuthenticator)
            .enableAuthentication(true)
            .baseUrl(app.resources.getString(R.string.base_url) + "/api/v2/")
            .addConverterFactory(CustomGsonConverterFactory.create(gson))
            .client(okHttpClient)

        return builder.build()
    }
    @Provides
    fun provideSearchDao(db: IxretecDatabase) = db.searchResultDao()

    @Singleton
    @Provides
    fun provideServicesApi(retrofit: Retrofit) = retrofit.create(ServicesApi::class.java)

    @Provides
    fun provideServicesDao(db: IxretecDatabase) = db.serviceCache()

    /**
     * Every injection shares one private preferences file named MyPrefsFile, so keys written in
     * one place are visible everywhere.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(app: Application): SharedPreferences =
            app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideSignupApi(retrofit: Retrofit) = retrofit.create(SignupApi::class.java)

    @Provides
    fun provideSignupRequestDao(db: IxretecDatabase) = db.signupRequestDao()

    @Singleton
    @Provides
    fun provideSurveyApi(retrofit: Retrofit) = retrofit.create(SurveyApi::class.java)

    @Provides
    fun provideSurveyDao(db: IxretecDatabase) = db.surveyDao()

    @Singleton
    @Provides
    fun provideTargetingApi(retrofit: Retrofit) = retrofit.create(TargetingApi::class.java)

    /**
     * Unscoped, so the four resource strings are read again on each injection; they are passed
     * positionally into DefaultStrings.
     */
    @Provides
    fun provideTargetingStrings(app: Application) = TargetingViewModel.DefaultStrings(
            app.getString(R.string.targeting_all_users),
            app.getString(R.string.targeting_all_users_in_channel),
            app.getString(R.string.including_users),
            app.getString(R.string.excluding_users))

    @Singleton
    @Provides
    fun provideTimelineApi(retrofit: Retrofit) = retrofit.create(TimelineApi::class.java)

    @Provides
    fun provideTurnoverDao(db: IxretecDatabase) = db.turnoverDao()

    @Singleton
    @Provides
    fun provideAccountApi(retrofit: Retrofit) = retrofit.create(AccountApi::class.java)

    @Provides
    fun provideAccountDao(db: IxretecDatabase) = db.accountDao()

    @Provides
    fun provideAccountMemberDao(db: IxretecDatabase) = db.memberAccountCache()

    @Singleton
    @Provides
    fun provideAlarmApi(retrofit: Retrofit) = retrofit.create(AlarmApi::class.java)

    /**
     * Returns an AuthManager built with its constructor, not through AuthManager.create as in
     * provideRetrofit.
     */
    @Singleton
    @Provides
    fun provideAppStorage(app: Application) = AuthManager(app)

    @Singleton
    @Provides
    fun provideBookingApi(retrofit: Retrofit) = retrofit.create(BookingApi::class.java)

    @Singleton
    @Provides
    fun provideBrandApi(retrofit: Retrofit) = retrofit.create(BrandApi::class.java)

    @Provides
    fun provideChannelDao(db: IxretecDatabase) = db.channelDao()

    @Provides
    fun provideChatDao(db: IxretecDatabase) = db.chatDao()

    @Singleton
    @Provides
    fun provideCompanyApi(retrofit: Retrofit) = retrofit.create(CompanyApi::class.java)

    /**
     * One database file, ixretec.db, serves the whole app. When the schema version changes and no
     * migration path exists, fallbackToDestructiveMigration has Room drop and recreate the tables,
     * so locally stored data is lost.
     */
    @Singleton
    @Provides
    fun provideDatabase(app: Application) =
            Room.databaseBuilder(app, IxretecDatabase::class.java, "ixretec.db")
                    .fallbackToDestructiveMigration()
                    .build()

    @Singleton
    @Provides
    fun provideDiscountsApi(retrofit: Retrofit) = retrofit.create(DiscountsApi::class.java)

    @Provides
    fun provideEnvironmentDao(db: IxretecDatabase) = db.environmentDao()

    @Singleton
    @Provides
    fun provideEventsApi(retrofit: Retrofit) = retrofit.create(EventsApi::class.java)

    @Provides
    fun provideEventsDao(db: IxretecDatabase) = db.eventDao()

    /**
     * Unscoped, so each injection gets its own FileDownloader.
     */
    @Provides
    fun provideAppUtils(app: Application) = FileDownloader(app)

    @Singleton
    @Provides
    fun provideFilesApi(retrofit: Retrofit) = retrofit.create(FilesApi::class.java)

    @Provides
    fun provideFilesDao(db: IxretecDatabase) = db.resourceDao()

    /**
     * Unscoped; each injection gets a new Geocoder that uses the default locale.
     */
    @Provides
    fun provideGeocoder(app: Application) = Geocoder(app)

    @Singleton
    @Provides
    fun provideCommunityApi(retrofit: Retrofit) = retrofit.create(CommunityApi::class.java)

    /**
     * Built once and shared by both Retrofit converters and by NotificationBuilder, so they all
     * read and write JSON with the same settings.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return ConfiguredGsonBuilder().builder.create()
    }

    @Provides
    fun provideIssuesDao(db: IxretecDatabase) = db.issueDao()

    @Singleton
    @Provides
    fun provideIssueReportingApi(retrofit: Retrofit) = retrofit.create(IssueReportingApi::class.java)

    @Provides
    fun provideIssueReportingDao(db: IxretecDatabase) = db.issueCache()

    @Singleton
    @Provides
    fun provideIssuesApi(retrofit: Retrofit) = retrofit.create(IssuesApi::class.java)

}
