package app.navigation.directions;

import com.ixretec.ixretec.activity.MainActivityInjector;
import com.ixretec.ixretec.ui.alarm.AlarmActivityInjector;
import com.ixretec.ixretec.ui.booking.BookingActivityInjector;
import com.ixretec.ixretec.ui.forms.RequestFormsActivityComponent;
import com.ixretec.ixretec.ui.help.AboutActivityComponent;
import com.ixretec.ixretec.ui.intent.ResetPasswordActivityComponent;
import com.ixretec.ixretec.ui.issuereporting.IssueActivityComponent;
import com.ixretec.ixretec.ui.login.NewLoginActivityInjector;
import com.ixretec.ixretec.ui.message_write.MessageWriteActivityInjector;
import com.ixretec.ixretec.ui.messages.MessageActivityInjector;
import com.ixretec.ixretec.ui.notifications.NotificationActivityInjector;
import com.ixretec.ixretec.ui.profile.CompanyActivityInjector;
import com.ixretec.ixretec.ui.services.ServiceActivityInjector;
import com.ixretec.ixretec.ui.settings.SettingsActivityInjector;
import com.ixretec.ixretec.ui.survey.SurveyActivityInjector;
import com.ixretec.ixretec.ui.turnover.TurnoverActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as Hilt's runtime sees it: the view-model factories and keys, the fragment components'
 * builder and the injection of the app's activities.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        AboutActivityComponent, AlarmActivityInjector, BookingActivityInjector, IssueActivityComponent,
        MainActivityInjector, MessageWriteActivityInjector, NewLoginActivityInjector, RequestFormsActivityComponent,
        ResetPasswordActivityComponent, SurveyActivityInjector, TurnoverActivityInjector,
        CompanyActivityInjector, SettingsActivityInjector, MessageActivityInjector, NotificationActivityInjector, ServiceActivityInjector {
}
