package com.ixretec.ixretec.notifications;

/**
 * Hilt entry point that injects the fields of a GcmListenerService.
 */
public interface GcmListenerServiceInjector {
  void injectGcmListenerService(GcmListenerService service);
}
