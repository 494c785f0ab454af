/*
 * Provides the class name of IssueReportingViewModelName as a string key, both as a Provider and
 * as a static method. A null name throws.
 */
package com.ixretec.ixretec.ui.issuereporting;

import javax.inject.Provider;

public final class IssueReportingViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return value();
  }

  /**
   * Returns the key value.
   */
  public static String value() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IssueReportingViewModelName.getClassName());
  }
}
