/*
 * Injects the fragment in onAttach, after super. It casts the component from the lazily built
 * FragmentComponentManager to ProfileFragmentInjector and passes this as an AccountFragment, so
 * members are set before onCreate. No injected flag guards the call, so it runs on every onAttach,
 * and no context wrapper is made, unlike the other fragment base.
 */
package com.ixretec.ixretec.ui.profile

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt base of [AccountFragment] (the profile of a person): its members and view model come from the app's component. */
abstract class ProfileFragmentBase(layoutRes: Int) : Fragment(layoutRes), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as ProfileFragmentInjector).injectAccountFragment(this as AccountFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
