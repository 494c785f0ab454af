/*
 * Supplies the ApprovalFlowStatusViewModel class name as a key, both statically and through
 * Provider.get. checkNotNullFromProvides throws if that name were ever null.
 */
package com.ixretec.ixretec.ui.forms.dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApprovalFlowStatusViewModelKeyProvider implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ApprovalFlowStatusViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
