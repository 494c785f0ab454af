package com.ixretec.ixretec.ui.booking;

import download.FileDownloader;

public final class BookableFragmentMembersInjector {
  public static void injectDependency(BookableFragment instance, FileDownloader dependency) {
    instance.fileDownloader = dependency;
  }
}
