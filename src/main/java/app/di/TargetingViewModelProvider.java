/*
 * Supplies TargetingViewModel.DefaultStrings, not the view model itself, which
 * AppModule.instance.provideTargetingStrings builds from the application, and throws
 * NullPointerException on null.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.ui.targeting.TargetingViewModel;

import dagger.internal.Preconditions;

public final class TargetingViewModelProvider {
    public static TargetingViewModel.DefaultStrings provideTargetingViewModel(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTargetingStrings(application));
    }
}
