/*
 * Calls pinFirstMessage on the fragment's view model whenever the base endless scroll listener
 * reports onLoadMore.
 */
package com.ixretec.ixretec.ui.messages

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.EndlessScrollListener

/**
 * The layout manager must be a LinearLayoutManager, or this cast throws ClassCastException.
 */
class MessageScrollListener(private val fragment: JournalFragment, layoutManager: RecyclerView.LayoutManager) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun onLoadMore() {
        fragment.messageListViewModel.pinFirstMessage()
    }

}
