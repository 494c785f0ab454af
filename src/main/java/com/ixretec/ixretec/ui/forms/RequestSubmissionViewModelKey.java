package com.ixretec.ixretec.ui.forms;

public final class RequestSubmissionViewModelKey implements nf.a_2 {
  public static String key() {
    return mf.b_2.d(RequestSubmissionViewModelRef.className());
  }
}
