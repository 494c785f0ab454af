/*
 * Registers and unregisters this device's Firebase messaging token with the account API, each time
 * sending a Device made of the token, a fixed app id and the maker and model. A shared registering
 * flag makes a second registration return at once while one runs; it is cleared after the server
 * call or when the token fetch fails. Errors are swallowed.
 */
package com.ixretec.ixretec.auth

import android.os.Build
import com.ixretec.ixretec.api.model.Device
import com.ixretec.ixretec.api.services.AccountApi
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class DeviceTokenManager(private val accountApi: AccountApi)
{
    private var registering: Boolean = false

    internal suspend fun registerDeviceToken()
    {
        if (registering) return // already registering
        registering = true

        withContext(Dispatchers.IO) {
            try
            {
                val token = FirebaseMessaging.getInstance().token.await()
                sendTokenToServer(token)
            }
            catch (_: Exception)
            {
                // Clearing the flag here lets a later call retry after the token fetch fails.
                registering = false
            }
        }
    }

    private suspend fun sendTokenToServer(token: String)
    {
        val device = Device(device = token, appId = "com.chainelsbv.ixretec.cmu", deviceName = "${Build.MANUFACTURER} ${Build.MODEL}")
        "registering: $token"

        // addDevice errors are ignored so the flag below is still cleared.
        try
        {
            accountApi.addDevice(device)
        }
        catch (_: Exception)
        {
        }

        registering = false
    }

    internal suspend fun unregisterDeviceToken()
    {
        withContext(Dispatchers.IO) {
            try
            {
                val token = FirebaseMessaging.getInstance().token.await()
                val device = Device(device = token, appId = "com.chainelsbv.ixretec.cmu", deviceName = "${Build.MANUFACTURER} ${Build.MODEL}")
                "unregistering: $token"
                accountApi.removeDevice(device)
            }
            catch (_: Exception)
            {
            }
        }
    }

    /**
     * Takes an already known token and skips the Firebase fetch, behind the same guard.
     */
    suspend fun registerToken(token: String)
    {
        if (registering) return // already registering
        registering = true
        sendTokenToServer(token)
    }
}
