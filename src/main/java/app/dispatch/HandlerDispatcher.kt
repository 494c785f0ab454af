@file:OptIn(InternalCoroutinesApi::class)

package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base for dispatchers that run their work on an Android [android.os.Handler].
 */
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay
