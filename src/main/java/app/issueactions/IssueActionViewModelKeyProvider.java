package app.issueactions;

public final class IssueActionViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.issuereporting.actions.IssueActionViewModel";
  }
}
