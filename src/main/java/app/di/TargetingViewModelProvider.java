package app.di;

import android.app.Application;

import com.ixretec.ixretec.ui.targeting.TargetingViewModel;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class TargetingViewModelProvider implements ProviderFactory {
    public static TargetingViewModel.DefaultStrings provideTargetingViewModel(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideTargetingStrings(application));
    }
}
