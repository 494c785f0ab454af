package app.ui.report;

import factory.ProviderFactory;
import provision.ProvisionChecks;

public final class TurnoverReportViewModelKey implements ProviderFactory {
    public static String getKey() {
        return ProvisionChecks.checkNotNull(TurnoverReportViewModelName.getClassName());
    }
}
