/*
 * Binds the message screen: a CoordinatorLayout root holding an app bar, a toolbar, a scrolling
 * message section, a recycler view and a swipe refresh layout. It also holds two included layouts,
 * for the reply input and the reply list. inflate builds fragment_message and hands it to bind.
 * bind resolves the children in order and wraps the two included views through
 * ReplyInputBinding.bind and ReplyListBinding.bind. The root is exposed twice, as root and as
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final NestedScrollView messageScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding object rather than a View, so the reply input's own views are reached
   * through it.
   */
  @NonNull
  public final ReplyInputBinding replyBox;

  @NonNull
  public final ReplyListBinding replyList;

  /**
   * Found by R.id.swipe_refresh_layout somewhere below the root; it is not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private MessageFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout contentLayout,
      @NonNull LinearLayout messageLayout, @NonNull NestedScrollView messageScrollView,
      @NonNull RecyclerView recyclerView, @NonNull ReplyInputBinding replyBox,
      @NonNull ReplyListBinding replyList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.messageScrollView = messageScrollView;
    this.recyclerView = recyclerView;
    this.replyBox = replyBox;
    this.replyList = replyList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false. Attaching calls
   * parent.addView, so true needs a non-null parent.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast after the app bar check but before the other lookups. A root of the wrong
      // type therefore throws ClassCastException only once appbar has been found.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.linearLayoutMessage;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_scroll_view;
      NestedScrollView messageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_box_wrapper;
      View replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }
      // Any exception thrown by ReplyInputBinding.bind leaves this method at once, so
      // reply_list_wrapper and the later IDs are never checked.
      ReplyInputBinding binding_replyBox = ReplyInputBinding.bind(replyBox);

      id = R.id.reply_list_wrapper;
      View replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }
      // As with the reply box, a failure inside ReplyListBinding.bind stops the method before
      // swipe_refresh_layout and toolbar are looked up.
      ReplyListBinding binding_replyList = ReplyListBinding.bind(replyList);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MessageFragmentBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          messageLayout, messageScrollView, recyclerView, binding_replyBox, binding_replyList,
          refreshLayout, toolbar);
    }
    // This message covers only IDs looked up in this method. Failures inside the nested bind calls
    // surface from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
