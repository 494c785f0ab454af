package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class FirebaseAnalyticsProvider implements ProviderFactory {
    public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule analyticsModule, Context context) {
        return ProvisionChecks.checkProvided(analyticsModule.provideAnalytics(context));
    }
}
