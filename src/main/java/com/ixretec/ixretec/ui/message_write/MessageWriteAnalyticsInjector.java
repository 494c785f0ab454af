package com.ixretec.ixretec.ui.message_write;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MessageWriteAnalyticsInjector<V extends n2.a_2> {
  public static <V extends n2.a_2> void injectAnalytics(MessageWriteFragment<V> instance,
      FirebaseAnalytics field) {
    instance.analytics = field;
  }
}
