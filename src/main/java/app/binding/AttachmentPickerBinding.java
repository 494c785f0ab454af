/*
 * Binds an already inflated attachment picker view into a typed holder; its LinearLayout root must
 * hold one required FrameLayout child, and only bind is offered.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentPickerBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.FrameLayout attachmentPicker;

  private AttachmentPickerBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout attachmentPicker) {
    this.rootView = rootView;
    this.attachmentPicker = attachmentPicker;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static AttachmentPickerBinding bind(android.view.View rootView) {
    android.widget.FrameLayout attachmentPicker = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, R.id.attachmentPicker);
    // With a single view there is no labelled block; when the lookup returns null, the same ID is
    // turned into its resource name for the NullPointerException.
    if (attachmentPicker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.attachmentPicker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AttachmentPickerBinding((android.widget.LinearLayout) rootView, attachmentPicker);
  }
}
