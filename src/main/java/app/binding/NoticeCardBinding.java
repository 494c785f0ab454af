/*
 * Binds a layout whose root is a MaterialCardView containing a left border view, an icon, a
 * FrameLayout for content and a ConstraintLayout wrapper. There is no inflate method. bind checks
 * four child ids in order and exposes the card root both through getRoot and through the
 * noticeCard field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class NoticeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final View borderLeft;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as root; no separate card view is looked up.
   */
  @NonNull
  public final MaterialCardView noticeCard;

  @NonNull
  public final FrameLayout noticeContent;

  @NonNull
  public final ConstraintLayout noticeWrapper;

  private NoticeCardBinding(@NonNull MaterialCardView root, @NonNull View borderLeft,
      @NonNull ImageView icon, @NonNull MaterialCardView noticeCard,
      @NonNull FrameLayout noticeContent, @NonNull ConstraintLayout noticeWrapper) {
    this.root = root;
    this.borderLeft = borderLeft;
    this.icon = icon;
    this.noticeCard = noticeCard;
    this.noticeContent = noticeContent;
    this.noticeWrapper = noticeWrapper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static NoticeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.border_left;
      View borderLeft = ViewBindings.findChildViewById(rootView, id);
      if (borderLeft == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by a cast, because findChildViewById never matches the root itself; a
      // root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView noticeCard = (MaterialCardView) rootView;

      id = R.id.notice_content;
      // A FrameLayout slot; bind only finds it and adds nothing to it.
      FrameLayout noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_wrapper;
      ConstraintLayout noticeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noticeWrapper == null) {
        break missingId;
      }

      return new NoticeCardBinding((MaterialCardView) rootView, borderLeft, icon, noticeCard,
          noticeContent, noticeWrapper);
    }
    // Reached only through a break, so the message names whichever of the four ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
