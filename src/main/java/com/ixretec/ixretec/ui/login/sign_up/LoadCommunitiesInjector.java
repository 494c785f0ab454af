/*
 * Contract a component implements to inject a LoadCommunitiesFragment instance.
 */
package com.ixretec.ixretec.ui.login.sign_up;

public interface LoadCommunitiesInjector {
  void injectFragment(LoadCommunitiesFragment paramLoadCommunitiesFragment);
}
