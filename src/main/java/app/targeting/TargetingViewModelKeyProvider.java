package app.targeting;

public final class TargetingViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.targeting.TargetingViewModel";
  }
}
