package com.ixretec.ixretec.ui.issuereporting;

// Injects the members of an IssueReportingFragment.
public interface IssueReportingFragmentComponent {
  void inject(IssueReportingFragment fragment);
}
