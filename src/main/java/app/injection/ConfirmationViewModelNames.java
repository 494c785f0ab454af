/*
 * Returns a fixed, fully qualified view model class name.
 */
package app.injection;

public final class ConfirmationViewModelNames {
  public static String viewModelClassName() {
    return "com.ixretec.ixretec.ui.login.confirmation.SignUpConfirmationViewModel";
  }
}
