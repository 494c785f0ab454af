/*
 * Assigns a FileDownloader into a BookableFragment's fileDownloader field from outside that class.
 */
package com.ixretec.ixretec.ui.booking;

import files.FileDownloader;

public final class BookableFragmentMembersInjector {
  public static void injectDependency(BookableFragment instance, FileDownloader dependency) {
    instance.fileDownloader = dependency;
  }
}
