/*
 * Binds the fragment's recycler view and swipe-refresh layout from an inflated view and later
 * clears them. The constructor must run before unbind, and unbind may run only once.
 */
package com.ixretec.ixretec.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;

import butterknife.internal.Utils;

public class LceRecyclerFragment_ViewBinding implements Unbinder {
  private LceRecyclerFragment target;

  public LceRecyclerFragment_ViewBinding(LceRecyclerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and its
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LceRecyclerFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
