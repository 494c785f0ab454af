/*
 * Static setter that places a NavController into an IssueListFragment's navigationController
 * field.
 */
package com.ixretec.ixretec.ui.issuereporting;

import navigation.NavController;

public final class IssueFragmentInjector {
  public static void injectHelper(IssueListFragment target, NavController navigationController) {
    target.navigationController = navigationController;
  }
}
