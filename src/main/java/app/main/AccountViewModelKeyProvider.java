package app.main;

public final class AccountViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.main.AccountViewModel";
  }
}
