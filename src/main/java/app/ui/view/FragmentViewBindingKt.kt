/*
 * Adds a Fragment extension that builds a FragmentViewBindingDelegate from the fragment and a
 * View-to-binding factory.
 */
package app.ui.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.view.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
