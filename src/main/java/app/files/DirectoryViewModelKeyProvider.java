package app.files;

public final class DirectoryViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.files.DirectoryViewModel";
  }
}
