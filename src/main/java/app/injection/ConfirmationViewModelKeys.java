package app.injection;

import checks.ProvisionChecks;

import providers.ValueFactory;

public final class ConfirmationViewModelKeys implements ValueFactory {
  public static String viewModelKey() {
    return ProvisionChecks.checkNotNullFromProvides(ConfirmationViewModelNames.viewModelClassName());
  }
}
