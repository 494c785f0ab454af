package app.uploader;

public final class UploaderViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.uploader.UploaderViewModel";
  }
}
