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

import ae.a_2

import xa.b_2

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

        override fun toString() = value
    }

    /**
     * Handles a scanned barcode by checking its value type and performing an action.
     *
     * @param barcode The scanned barcode object to process.
     * @param listener The listener that receives the result of the barcode handling.
     */
    fun handleBarcode(barcode: a_2, listener: BarcodeListener) {
        when (barcode.g()) {
            // phone
            4 -> {
                val phone = barcode.d()
                val phoneNumber = phone?.a() ?: barcode.e()
                listener.onResult(Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri()), true, BarcodeType.PHONE)
            }

            // email: a() is the address, c() the subject, b() the body
            2 -> {
                val email = barcode.a()
                val emailIntent = Intent(Intent.ACTION_SENDTO, "mailto:${email?.a()}" .toUri())
                if (email != null) email.c()?.let { emailIntent.putExtra(Intent.EXTRA_SUBJECT, it) }
                if (email != null) email.b()?.let { emailIntent.putExtra(Intent.EXTRA_TEXT, it) }
                listener.onResult(emailIntent, true, BarcodeType.EMAIL)
            }

            // url; falls back to the raw value when the bookmark has no url
            8 -> {
                var url: String? = barcode.f()?.a()?.takeIf { it.isNotBlank() } ?: barcode.e()
                if (!url!!.startsWith("http")) url = "http://$url"
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                listener.pause()
                b_2(context)
                    .K(com.chainelsbv.ixretec.cmu.R.string.website)
                    .A(context.getString(R.string.go_to_url, url))
                    .setPositiveButton(com.chainelsbv.ixretec.cmu.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(intent, true, BarcodeType.URL)
                    }
                    .setNegativeButton(com.chainelsbv.ixretec.cmu.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .E {
                        it.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .q()
            }

            // geo point: a() is the latitude, b() the longitude
            10 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    "geo:${barcode.c()!!.a()},${barcode.c()!!.b()}".toUri()
                )
                listener.onResult(intent, true, BarcodeType.GEO)
            }

            // wifi: b() is the ssid, a() the password
            9 -> {
                listener.pause()
                b_2(context)
                    .K(R.string.wifi)
                    .A(context.getString(R.string.connect_to_wifi, barcode.h()!!.b()))
                    .setPositiveButton(com.chainelsbv.ixretec.cmu.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        val ssid = barcode.h()!!.b()!!
                        val password = barcode.h()!!.a()!!
                        configureWifi(ssid, password)
                        listener.onResult(null, true, BarcodeType.WIFI)
                    }
                    .setNegativeButton(com.chainelsbv.ixretec.cmu.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        listener.onResult(null, false, null)
                        listener.onCancelled()
                    }
                    .q()
                listener.onResult(null, false, null)
            }

            // text
            7 -> {
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val rawText = barcode.e()
                val clip = ClipData.newPlainText(rawText, rawText)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.copied_text), Toast.LENGTH_LONG).show()
                listener.onResult(null, true, BarcodeType.TEXT)
            }

            else -> {
                Toast.makeText(context, context.getString(R.string.qr_code_not_recognized), Toast.LENGTH_LONG).show()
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
    private fun configureWifi(ssid: String, password: String) {
        val wifiManager = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)
        val conf = WifiConfiguration().apply {
            SSID = "\"$ssid\""
            preSharedKey = "\"$password\""
            status = WifiConfiguration.Status.ENABLED
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }
        val id = wifiManager!!.addNetwork(conf)
        wifiManager.enableNetwork(id, true)
        wifiManager.setWifiEnabled(true)
    }
}
