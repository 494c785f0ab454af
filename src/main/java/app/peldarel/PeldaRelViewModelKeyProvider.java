package app.peldarel;

public final class PeldaRelViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.issuereporting.write.PeldaRelViewModel";
  }
}
