/*
 * Declares the single hook that fills a BioAuthorizeFragment's injected members.
 */
package com.ixretec.ixretec.ui.turnover;

public interface BioAuthorizeFragmentInjector {
  void injectBioAuthorizeFragment(BioAuthorizeFragment fragment);
}
