package com.ixretec.ixretec.ui.forms.dialog;

import mf.b_2;

import nf.a_2;

public final class ConfirmWorkflowViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    return b_2.d(ConfirmWorkflowViewModelName.getViewModelName());
  }
}
