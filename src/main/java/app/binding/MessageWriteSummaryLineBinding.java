/*
 * Wraps a view that is itself a MessageWriteSummaryLine. There are no child lookups and no inflate
 * method, so callers must pass an already built view to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine;

public final class MessageWriteSummaryLineBinding implements ViewBinding {
  @NonNull
  private final MessageWriteSummaryLine rootView;

  @NonNull
  public final MessageWriteSummaryLine summaryLine;

  private MessageWriteSummaryLineBinding(@NonNull MessageWriteSummaryLine rootView,
      @NonNull MessageWriteSummaryLine summaryLine) {
    this.rootView = rootView;
    this.summaryLine = summaryLine;
  }

  @Override
  @NonNull
  public MessageWriteSummaryLine getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWriteSummaryLineBinding bind(@NonNull View rootView) {
    // The explicit guard is needed because the @NonNull annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MessageWriteSummaryLine summaryLine = (MessageWriteSummaryLine) rootView;

    // rootView and summaryLine end up as the same object. A view of any other type fails the cast
    // above with ClassCastException.
    return new MessageWriteSummaryLineBinding((MessageWriteSummaryLine) rootView, summaryLine);
  }
}
