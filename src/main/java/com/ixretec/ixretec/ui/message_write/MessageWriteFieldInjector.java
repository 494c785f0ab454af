/*
 * Sets fields on a MessageWriteFragment2: one method assigns the analytics instance and the other
 * assigns the issue uploader. Each method touches only its own field.
 */
package com.ixretec.ixretec.ui.message_write;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.upload.IssueUploader;

public final class MessageWriteFieldInjector {
  public static void injectAnalytics(MessageWriteFragment2 instance, FirebaseAnalytics field) {
    instance.analytics = field;
  }

  public static void injectDependency(MessageWriteFragment2 instance, IssueUploader field) {
    instance.uploader = field;
  }
}
