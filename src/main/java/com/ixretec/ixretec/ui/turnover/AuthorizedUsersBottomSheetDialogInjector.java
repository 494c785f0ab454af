/*
 * Declares the single hook that fills an AuthorizedUsersBottomSheetDialog's injected members.
 */
package com.ixretec.ixretec.ui.turnover;

public interface AuthorizedUsersBottomSheetDialogInjector {
  void injectAuthorizedUsersDialog(AuthorizedUsersBottomSheetDialog authorizedUsersBottomSheetDialog);
}
