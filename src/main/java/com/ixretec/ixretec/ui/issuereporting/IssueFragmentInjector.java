package com.ixretec.ixretec.ui.issuereporting;

import k5.h_2;

public final class IssueFragmentInjector {
  public static void injectHelper(IssueListFragment target, h_2 navigationController) {
    target.navigationController = navigationController;
  }
}
