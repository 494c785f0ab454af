package app.issuefilter;

public final class IssueFilterViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.issuereporting.filter.IssueFilterViewModel";
  }
}
