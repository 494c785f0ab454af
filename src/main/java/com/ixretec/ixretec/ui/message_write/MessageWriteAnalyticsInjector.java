/*
 * Assigns the given FirebaseAnalytics instance to the analytics field of a MessageWriteFragment,
 * whatever its view binding type.
 */
package com.ixretec.ixretec.ui.message_write;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MessageWriteAnalyticsInjector<V extends ViewBinding> {
  public static <V extends ViewBinding> void injectAnalytics(MessageWriteFragment<V> instance,
      FirebaseAnalytics field) {
    instance.analytics = field;
  }
}
