package app.memberlist;

public final class MemberListViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.memberlist.MemberListViewModel";
  }
}
