/*
 * Starts a suspend block with a receiver directly on the calling thread, without going through a
 * dispatcher. invokeAndResume installs the completion's thread context for the block and hands any
 * immediate value or thrown exception to that completion. runOrSuspend uses a ScopeCoroutine as
 * the completion instead. It turns an immediate result into the scope's final state and either
 * returns that value, throws its failure, or returns COROUTINE_SUSPENDED while the block or its
 * children still run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> (suspend R.() -> T).invokeAndResume(
    receiver: R,
    completion: Continuation<T>
) {
    // The probed wrapper is used both to start and to resume, so debug probes track one object.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // run the block with the coroutine's thread context installed
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // Runs in finally, so the previous thread context comes back even when the block
            // throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        // A synchronous throw is delivered to the completion rather than escaping to the caller;
        // returning here keeps the completion from being resumed twice.
        return
    }

    // On COROUTINE_SUSPENDED the block resumes the completion itself later, so resuming it here
    // would complete it twice.
    if (result !== COROUTINE_SUSPENDED)
        actualCompletion.resume(result as T)
}

internal fun <T, R> runOrSuspend(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // Wrapping the throw lets an immediate failure take the same makeCompletingOnce path as a
        // returned value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    // Children still running means the scope finishes later and resumes uCont then.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val continuation = scope.uCont
        // Stack-trace recovery applies only when it is enabled and uCont is a CoroutineStackFrame;
        // otherwise the raw cause is thrown.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverStackTrace(cause, continuation) else cause
    } else {
        return state.unboxState()
    }
}
