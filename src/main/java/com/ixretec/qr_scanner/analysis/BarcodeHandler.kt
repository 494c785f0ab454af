package com.ixretec.qr_scanner.analysis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.chainelsbv.ixretec.cmu.qr_scanner.R

import com.google.mlkit.vision.barcode.common.Barcode

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Processes scanned barcode or QR code data and performs the appropriate action
 * based on the type of content encoded in the barcode.
 *
 * Supported barcode types include:
 * - Phone numbers
 * - Email addresses
 * - Wi-Fi network configurations
 * - Geo-locations
 * - Plain text
 * - URLs
 *
 * This class also provides a listener interface to report the outcome of the handling
 * back to the caller.
 */
class BarcodeHandler(private val context: Context) {

    /**
     * Callback interface to receive the result of barcode processing.
     */
    interface BarcodeListener {
        /**
         * Called with the outcome of handling a barcode.
         *
         * @param intent Optional intent to launch, if any.
         * @param shouldContinueRunning Whether the barcode was acted on.
         * @param type The type of barcode processed, if any.
         */
        fun onResult(intent: Intent?, shouldContinueRunning: Boolean, type: BarcodeType?)

        /**
         * Called before a confirmation dialog is shown.
         */
        fun pause()

        /**
         * Called if the operation is cancelled by the user.
         */
        fun onCancelled()
    }

    /**
     * Supported types of barcodes.
     */
    enum class BarcodeType(private val value: String) {
        PHONE("phone"),
        EMAIL("email"),
        WIFI("wifi"),
        GEO("geo"),
        TEXT("text"),
        URL("url");

        /**
         * Returns the lowercase name, so WIFI prints as wifi.
         */
        override fun toString() = value
    }

    /**
     * Handles a scanned barcode by checking its value type and performing an action.
     *
     * @param barcode The scanned barcode object to process.
     * @param listener The listener that receives the result of the barcode handling.
     */
    fun handleBarcode(barcode: Barcode, listener: BarcodeListener) {
        when (barcode.valueType) {
            // phone
            Barcode.TYPE_PHONE -> {
                val phone = barcode.phone
                // Falls back to the raw value when no parsed phone is available; for example,
                // +123456789 becomes tel:+123456789.
                val phoneNumber = phone?.number ?: barcode.rawValue
                listener.onResult(Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri()), true, BarcodeType.PHONE)
            }

            // email
            Barcode.TYPE_EMAIL -> {
                val email = barcode.email
                val emailIntent = Intent(Intent.ACTION_SENDTO, "mailto:${email?.address}" .toUri())
                // Subject and body are added only when the parsed email contains them.
                if (email != null) email.subject?.let { emailIntent.putExtra(Intent.EXTRA_SUBJECT, it) }
                if (email != null) email.body?.let { emailIntent.putExtra(Intent.EXTRA_TEXT, it) }
                listener.onResult(emailIntent, true, BarcodeType.EMAIL)
            }

            // url; falls back to the raw value when the bookmark has no url
            Barcode.TYPE_URL -> {
                var url: String? = barcode.url?.url?.takeIf { it.isNotBlank() } ?: barcode.rawValue
                if (!url!!.startsWith("http")) url = "http://$url"
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                // The caller is paused before the dialog opens. Each way out then calls onResult
                // exactly once: with the intent on OK, or with null and false followed by
                // onCancelled otherwise.
                listener.pause()
                MaterialAlertDialogBuilder(context)
                    .setTitle(com.chainelsbv.ixretec.cmu.R.string.website)
                    .setMessage(context.getString(R.string.go_to_url, url))
                    .setPositiveButton(com.chainelsbv.ixretec.cmu.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(intent, true, BarcodeType.URL)
                    }
                    .setNegativeButton(com.chainelsbv.ixretec.cmu.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .setOnCancelListener {
                        // A back press or an outside tap is handled the same as the Cancel button.
                        it.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .show()
            }

            // geo point
            Barcode.TYPE_GEO -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    "geo:${barcode.geoPoint!!.lat},${barcode.geoPoint!!.lng}".toUri()
                )
                listener.onResult(intent, true, BarcodeType.GEO)
            }

            // wifi
            Barcode.TYPE_WIFI -> {
                listener.pause()
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.wifi)
                    .setMessage(context.getString(R.string.connect_to_wifi, barcode.wifi!!.ssid))
                    .setPositiveButton(com.chainelsbv.ixretec.cmu.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        val ssid = barcode.wifi!!.ssid!!
                        // Open networks pass an empty password so that no key is configured; a
                        // missing password on a secured network also becomes empty.
                        val password = if (barcode.wifi!!.encryptionType == Barcode.WiFi.TYPE_OPEN) "" else barcode.wifi!!.password.orEmpty()
                        // Failing to add or enable the network is reported the same way as a user
                        // cancel.
                        if (configureWifi(ssid, password)) {
                            listener.onResult(null, true, BarcodeType.WIFI)
                        } else {
                            listener.onResult(null, false, null)
                            listener.onCancelled()
                        }
                    }
                    .setNegativeButton(com.chainelsbv.ixretec.cmu.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .show()
            }

            // text
            Barcode.TYPE_TEXT -> {
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val rawText = barcode.rawValue
                // The raw text serves both as the clip label and as its content.
                val clip = ClipData.newPlainText(rawText, rawText)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.copied_text), Toast.LENGTH_LONG).show()
                listener.onResult(null, true, BarcodeType.TEXT)
            }

            else -> {
                Toast.makeText(context, context.getString(R.string.qr_code_not_recognized), Toast.LENGTH_LONG).show()
                // Unrecognised types report no intent and no type, and do not call onCancelled.
                listener.onResult(null, false, null)
            }
        }
    }

    /**
     * Configures and enables a Wi-Fi network using the given SSID and password.
     *
     * @param ssid the network SSID.
     * @param password the network password.
     */
    private fun configureWifi(ssid: String, password: String): Boolean {
        val wifiManager = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)
        val conf = WifiConfiguration().apply {
            // WifiConfiguration reads an unquoted SSID or key as hex, so both are wrapped in
            // double quotes to be taken as plain text; for example, Home is stored as "Home".
            SSID = "\"$ssid\""
            if (password.isNotEmpty()) preSharedKey = "\"$password\""
            status = WifiConfiguration.Status.ENABLED
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            // An empty password means an open network and selects KeyMgmt.NONE; any other password
            // selects WPA_PSK with the key set above.
            allowedKeyManagement.set(if (password.isEmpty()) WifiConfiguration.KeyMgmt.NONE else WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }
        val id = wifiManager!!.addNetwork(conf)
        // addNetwork returns -1 on failure, and the short-circuit keeps enableNetwork from running
        // with that id.
        val enabled = id != -1 && wifiManager.enableNetwork(id, true)
        // The returned value reflects only adding and enabling the network, not the outcome of
        // this call.
        wifiManager.setWifiEnabled(true)
        return enabled
    }
}
