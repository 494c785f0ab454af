/*
 * Unlike the other providers here, this one takes the AnalyticsModule as a parameter and calls
 * provideAnalytics on it with the context, rejecting null.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

public final class FirebaseAnalyticsProvider {
    public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule analyticsModule, Context context) {
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideAnalytics(context));
    }
}
