/*
 * Exposes typed references to an attachment pager layout: a ViewPager, its page indicator and left
 * and right navigation buttons inside a ConstraintLayout root. The static bind method treats the
 * root itself as the container and looks up the four children in order. It throws
 * NullPointerException naming the first absent view, or otherwise builds the binding in one
 * constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chainelsbv.ixretec.cmu.R;

import me.relex.circleindicator.CircleIndicator;

public final class AttachmentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager attachmentPager;

  @NonNull
  public final CircleIndicator attachmentPagerIndicator;

  @NonNull
  public final ImageButton leftNavButton;

  @NonNull
  public final ImageButton rightNavButton;

  private AttachmentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewPager attachmentPager,
      @NonNull CircleIndicator attachmentPagerIndicator, @NonNull ImageButton leftNavButton,
      @NonNull ImageButton rightNavButton) {
    this.rootView = rootView;
    this.container = container;
    this.attachmentPager = attachmentPager;
    this.attachmentPagerIndicator = attachmentPagerIndicator;
    this.leftNavButton = leftNavButton;
    this.rightNavButton = rightNavButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPagerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.attachmentPager;
      ViewPager attachmentPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPager == null) {
        break missingId;
      }

      id = R.id.attachmentPagerIndicator;
      CircleIndicator attachmentPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPagerIndicator == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNavButton = ViewBindings.findChildViewById(rootView, id);
      if (leftNavButton == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNavButton = ViewBindings.findChildViewById(rootView, id);
      if (rightNavButton == null) {
        break missingId;
      }

      // Reached only if all four lookups found their views; the root is passed both as rootView
      // and, via container, a second time.
      return new AttachmentPagerBinding((ConstraintLayout) rootView, container, attachmentPager,
          attachmentPagerIndicator, leftNavButton, rightNavButton);
    }
    // id holds the last lookup attempted; for example, a missing right_nav button gives a message
    // ending in "id/right_nav".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
