package app.common;

public final class ServiceAuthenticationViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.common.ServiceAuthenticationViewModel";
  }
}
