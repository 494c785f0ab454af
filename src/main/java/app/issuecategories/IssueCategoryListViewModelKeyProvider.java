package app.issuecategories;

public final class IssueCategoryListViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.issuereporting.categories.IssueCategoryListViewModel";
  }
}
