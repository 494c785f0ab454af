package app.issues;

public final class IssueListViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.issues.IssueListViewModel";
  }
}
