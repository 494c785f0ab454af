package com.ixretec.ixretec.ui.issuereporting;

// Injects the members of a FullIssueFragment.
public interface ViewIssueFragmentComponent {
  void inject(FullIssueFragment fragment);
}
