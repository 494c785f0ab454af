package com.ixretec.ixretec.ui.issuereporting;

// Injects the members of an IssueActivity.
public interface IssueActivityComponent {
  void inject(IssueActivity activity);
}
