package app.group;

public final class GroupViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.group.GroupViewModel";
  }
}
