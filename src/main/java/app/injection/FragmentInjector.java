/*
 * Implemented by the generated component to inject a SignUpConfirmationFragment's fields.
 */
package app.injection;

public interface FragmentInjector {
  public void inject(SignUpConfirmationFragment fragment);
}
