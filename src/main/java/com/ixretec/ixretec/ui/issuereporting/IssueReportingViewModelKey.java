package com.ixretec.ixretec.ui.issuereporting;

import nf.a_2;

public final class IssueReportingViewModelKey implements a_2 {
  /**
   * Returns the key value.
   */
  public static String value() {
    return mf.b_2.d(IssueReportingViewModelName.getClassName());
  }
}
