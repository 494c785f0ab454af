package com.ixretec.ixretec.ui.turnover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** A [BaseBindingFragment] whose subclass names its refresh layout and binding by functions (the up-next list). */
abstract class BaseSwipeRefreshFragment<V : ViewBinding>(@LayoutRes layoutRes: Int) : BaseBindingFragment<V>(layoutRes) {
    abstract fun swipeRefreshLayout(): SwipeRefreshLayout

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override val swipeRefreshLayout: SwipeRefreshLayout get() = swipeRefreshLayout()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)
}
