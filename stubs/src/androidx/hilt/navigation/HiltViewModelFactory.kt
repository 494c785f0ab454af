/*
 * Stand-in for androidx.hilt:hilt-navigation's HiltViewModelFactory: the served 1.2.0 calls
 * dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(Activity, Factory), which
 * hilt-android 2.42 lacks, and no older version is served. This one makes the same factory with the
 * createInternal that 2.42 has: the Hilt view models of the activity's component, their SavedStateHandle
 * from the back stack entry, its arguments as defaults and its own factory for the rest.
 */
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

@JvmName("create")
fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory {
    var ctx = context
    while (ctx !is Activity) {
        ctx = (ctx as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
    }
    return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
        ctx,
        navBackStackEntry,
        navBackStackEntry.arguments,
        navBackStackEntry.defaultViewModelProviderFactory,
    )
}
