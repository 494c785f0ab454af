package com.ixretec.ixretec.ui.forms.create;

import mf.b_2;

import nf.a_2;

public final class CreateSubmissionViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    return b_2.d(CreateSubmissionViewModelName.getViewModelName());
  }
}
