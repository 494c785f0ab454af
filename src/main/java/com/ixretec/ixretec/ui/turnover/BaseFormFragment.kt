/*
 * Adapts the base binding fragment for form screens. A subclass supplies its refresh layout and
 * its binding through two abstract functions, and the base's property and binding factory forward
 * to those functions. The class also adds a way to report a failed load in a snackbar.
 */
package com.ixretec.ixretec.ui.turnover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.mvp.Resource

/** A [BaseBindingFragment] that also shows a failed load (the full history). */
abstract class BaseFormFragment<V : ViewBinding>(@LayoutRes layoutRes: Int) : BaseBindingFragment<V>(layoutRes) {
    abstract fun getRefreshLayout(): SwipeRefreshLayout

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * The getter calls getRefreshLayout on every read, so the subclass's function decides which
     * view is returned each time.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout get() = getRefreshLayout()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)

    /** Tells of a failed load. */
    fun showError(errorType: Resource.ErrorType?) {
        // Only SERVER_ERROR gets the server message; every other type, null included, falls back
        // to the network message.
        val message = if (errorType == Resource.ErrorType.SERVER_ERROR) R.string.snackbar_server_error else R.string.error_network
        // requireView throws when no view exists, so call this only while the fragment's view is
        // alive.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
