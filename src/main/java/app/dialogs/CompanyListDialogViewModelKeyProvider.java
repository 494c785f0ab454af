package app.dialogs;

public final class CompanyListDialogViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.dialogs.CompanyListDialogViewModel";
  }
}
