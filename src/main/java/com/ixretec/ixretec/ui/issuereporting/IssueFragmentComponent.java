package com.ixretec.ixretec.ui.issuereporting;

// Injects the members of an IssueListFragment.
public interface IssueFragmentComponent {
  void inject(IssueListFragment fragment);
}
