package com.ixretec.ixretec.auth;

/**
 * Hilt entry point that injects the fields of an IxretecAuthenticatorService.
 */
public interface IxretecAuthenticatorServiceInjector {
  void injectIxretecAuthenticatorService(IxretecAuthenticatorService service);
}
