package app.footfall;

public final class FootfallViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.footfall.FootfallViewModel";
  }
}
