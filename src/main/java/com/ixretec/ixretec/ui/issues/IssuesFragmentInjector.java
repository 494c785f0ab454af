package com.ixretec.ixretec.ui.issues;

// Injects the members of an IssuesFragment: its navigator and analytics.
public interface IssuesFragmentInjector {
	void injectIssuesFragment(IssuesFragment fragment);
}
