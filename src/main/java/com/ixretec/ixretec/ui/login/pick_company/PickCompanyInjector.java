/*
 * Contract a component implements so the fragment's inject() can fill its fields.
 */
package com.ixretec.ixretec.ui.login.pick_company;

public interface PickCompanyInjector {
  void injectFragment(PickCompanyFragment paramPickCompanyFragment);
}
