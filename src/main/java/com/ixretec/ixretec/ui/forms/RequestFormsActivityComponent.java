package com.ixretec.ixretec.ui.forms;

public interface RequestFormsActivityComponent {
  void injectRequestFormsActivity(RequestFormsActivity activity);
}
