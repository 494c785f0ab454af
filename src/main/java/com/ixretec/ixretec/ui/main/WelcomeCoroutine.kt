/*
 * A LiveData builder body that emits the fetched welcome body, emits nothing when the body is
 * null, and emits null after any thrown failure.
 */
package com.ixretec.ixretec.ui.main

import androidx.lifecycle.LiveDataScope

import com.ixretec.ixretec.api.model.Welcome

internal class WelcomeCoroutine(
    private val model: AccountViewModel,
) : suspend (LiveDataScope<Welcome?>) -> Unit {
    override suspend operator fun invoke(receiver: LiveDataScope<Welcome?>) {
        try {
            val response = model.accountRepository.fetchWelcome()
            receiver.emit(response.body() ?: return)
            return
        } catch (e: Throwable) {

        }
        // Reached only after a caught failure.
        receiver.emit(null)
    }
}
