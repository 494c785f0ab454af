/*
 * Starts coroutines through their context's interceptor, so the first step runs on its dispatcher
 * rather than inline. Any throw during start is reported to a completion continuation and then
 * rethrown to the caller, so both the coroutine and the caller observe it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

internal fun failWith(this_runCoroutine: Continuation<*>, exception: Throwable) {
    failAndRethrow(this_runCoroutine, exception)
}

// Reports the failure to the continuation, then rethrows it to the caller.
private fun failAndRethrow(this_failAndRethrow: Continuation<*>, exception: Throwable) {
    // The continuation is resumed with the failure before the throw, so it completes even if the
    // caller swallows the exception.
    this_failAndRethrow.resumeWith(Result.failure(exception))
    throw exception
}

internal fun startCoroutineCatching(this_runCoroutine: Continuation<Unit>, completion: Continuation<*>) {
    try {
        val intercepted = this_runCoroutine.intercepted()
        intercepted.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The failure is reported to completion, not to this_runCoroutine.
        failWith(completion, e)
    }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is handed to resumeCancellableWith together with the first resume.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        failWith(completion, e)
    }
}
