/*
 * The base each turnover screen extends. onAttach injects the fragment once, through the injector
 * that matches its concrete type. onCreateView creates the subclass's view binding, and
 * onDestroyView clears it. Subclasses supply the binding, the refresh layout and the onRefresh
 * handler that OnRefreshListener requires. The view model factory is Hilt's, so Hilt view models
 * get their dependencies.
 */
package com.ixretec.ixretec.ui.turnover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the turnover screens (home; up next and history through [BaseSwipeRefreshFragment] and
 * [BaseFormFragment]): injects the fragment once it is attached, holds its view binding between
 * onCreateView and onDestroyView, and refreshes on a swipe of [swipeRefreshLayout].
 */
abstract class BaseBindingFragment<V : ViewBinding>(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    SwipeRefreshLayout.OnRefreshListener, GeneratedComponentManagerHolder {
    private var _binding: V? = null
    /**
     * Valid only between onCreateView and onDestroyView. It throws otherwise, for example in a
     * callback that arrives after the view is gone.
     */
    protected val binding get() = _binding!!
    /**
     * Limits injection to the first onAttach, so attaching again keeps the fields already set.
     */
    private var injected = false

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        // Only these three types are injected; any other subclass gets no injection and no error.
        when (this) {
            is TurnoverHomeFragment -> (generatedComponent() as TurnoverHomeFragmentInjector).injectTurnoverHomeFragment(this)
            is TurnoverUpNextFragment -> (generatedComponent() as TurnoverUpNextFragmentInjector).injectTurnoverUpNextFragment(this)
            is TurnoverHistoryFragment -> (generatedComponent() as TurnoverHistoryFragmentInjector).injectTurnoverHistoryFragment(this)
        }
    }

    /**
     * Because this override returns the binding's root, the layoutRes given to Fragment is never
     * inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view isn't held while the fragment lives on.
        _binding = null
    }
}
