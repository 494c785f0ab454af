/*
 * Hilt base for the reporting form fragment. It creates its component lazily from this fragment,
 * routes view-model creation through Hilt's fragment factory, and injects the fragment's fields on
 * the first attach.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The Hilt base of [ReportTurnoverFragment]: injects it once attached and makes its view models with Hilt's factory. */
abstract class ReportTurnoverFragmentBase(@LayoutRes layoutRes: Int) : Fragment(layoutRes), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory is given the fragment's default factory as its delegate.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag prevents a second injection when the same fragment is detached and attached
        // again.
        if (injected) return
        injected = true
        (generatedComponent() as ReportTurnoverFragmentInjector).injectReportTurnoverFragment(this as ReportTurnoverFragment)
    }
}
