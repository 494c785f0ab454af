/*
 * Runs a full-screen back-camera barcode scanner. Once camera permission is held or granted, it
 * waits for the view finder to be laid out, gets the CameraX provider asynchronously and binds a
 * preview plus a frame analyzer to the activity lifecycle. Each detected barcode goes to
 * BarcodeHandler, whose listener may launch an intent, log the code type, pause or resume
 * scanning, or stop analysis and finish. Tapping the view finder toggles between immersive full
 * screen and visible bars. Both directions are posted through the shared handler after 300 ms, and
 * each cancels the other's pending runnable so only the latest toggle takes effect.
 */
package com.ixretec.qr_scanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ixretec.qr_scanner.analysis.BarcodeHandler
import com.chainelsbv.ixretec.cmu.qr_scanner.R
import com.ixretec.qr_scanner.analysis.BarcodeHandler.BarcodeListener
import app.qrscanner.binding.QrScannerBinding
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.qr_scanner.analysis.ScanCallback
import com.google.mlkit.vision.barcode.common.Barcode

class QRScannerActivity : AppCompatActivity(R.layout.activity_qr_scanner) {

    private val hideSystemBarsRunnable = Runnable { hideSystemBars() }
    private val showActionBarRunnable = Runnable { showActionBar() }
    private val idleRunnable = Runnable { onIdleTimeout() }
    /**
     * Holds the state the last toggle asked for. It flips at once, before the delayed runnables
     * change the bars, so toggleUi decides from the request rather than from what is on screen.
     */
    private var uiVisible = false
    private val handler = Handler()

    // Restarts the idle timer on touch
    private val idleTouchListener = View.OnTouchListener { _, _ ->
        startIdleTimer(3000)
        false
    }

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var barcodeHandler: BarcodeHandler

    /**
     * Binds to the first child of the content frame, which is the root inflated from the layout
     * passed to the constructor. That inflation happens in super.onCreate, so this must not be
     * read before then. NONE suffices because it is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        QrScannerBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Registered at construction, as the result API requires registration before the activity
     * starts. On grant, camera setup is posted to the view finder so it runs after layout. On
     * refusal, scanning cannot proceed, so the activity shows a toast and closes.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            binding.viewFinder.post { onPermissionGranted() }
        } else {
            Toast.makeText(this,
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT)
                .show()

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(applicationContext)
        barcodeHandler = BarcodeHandler(this)

        // Starts hidden, so the first tap on the view finder shows the bars.
        hideUi()
        binding.viewFinder.setOnClickListener { toggleUi() }

        // Both branches end in initCameraProvider: posted directly here, or through the permission
        // launcher's callback.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {

            // User has already granted permission. Proceed
            binding.viewFinder.post { onLayoutReady() }
        } else {
            // Ask for camera permission.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf("screen_name" to "qr_scanner"))
        analytics.logEvent("view_qr_scanner", null)
    }

    private fun onLayoutReady() {
        initCameraProvider()
    }

    private fun onPermissionGranted() {
        initCameraProvider()
    }

    private fun initCameraProvider() {
        // The future is kept in a field because onCameraProviderAvailable reads it back. The
        // listener runs on the main executor, so binding use cases, which touches views and the
        // lifecycle, happens on the main thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            { onCameraProviderAvailable() },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun onCameraProviderAvailable() {
        // The listener fires only after the future is done, so get() returns without waiting. A
        // failure to obtain the provider is rethrown here.
        val cameraProvider = cameraProviderFuture.get()
        bindCameraUseCases(cameraProvider)
    }

    private fun toggleUi() {
        if (uiVisible) {
            hideUi()
        } else {
            showUi()
        }
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {

        // Set up the view finder use case to display camera preview
        val preview = Preview.Builder().build()

        // Choose the camera by requiring a lens facing
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Attach the viewfinder's surface provider to preview use case
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

        // Create a new image analysis use case to perform frame analysis
        val imageAnalysis = ImageAnalysis.Builder()
            // In our analysis, we care more about the latest image than
            // analyzing *every* image
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Frames are analyzed on the main executor, so the callbacks below, which start activities
        // and finish, run on the UI thread. With KEEP_ONLY_LATEST, frames that arrive during an
        // analysis are dropped rather than queued.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), object:
            ScanCallback() {
            override fun onSuccess(barcode: Barcode) {
                barcodeHandler.handleBarcode(barcode, object : BarcodeListener {
                    override fun onCancelled() {
                        resumeScanning()
                    }

                    // Each argument is optional: a null intent launches nothing and a null type
                    // logs nothing. When closeAfter is true, the analyzer is cleared before finish
                    // so no further frame reaches the handler while the activity closes.
                    override fun onResult(intent: Intent?, closeAfter: Boolean, type: BarcodeHandler.BarcodeType?) {
                        intent?.run { startActivity(this) }
                        type?.run {
                            analytics.logEvent("scan_qr", bundleOf("code_type" to type.toString()))
                        }
                        if (closeAfter) {
                            imageAnalysis.clearAnalyzer()
                            finish()
                        }
                    }

                    override fun pause() {
                        pauseScanning()
                    }
                })
            }
        })

        // Bind use cases to camera
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
    }

    /**
     * Shows the system bars but keeps the layout flags, so the preview stays drawn beneath them
     * instead of resizing. Any pending hide is cancelled, and the action bar appears 300 ms later.
     */
    @SuppressLint("InlinedApi")
    private fun showUi() {
        // Show the system bars, keep the layout behind them
        binding.viewFinder.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        uiVisible = true

        handler.removeCallbacks(hideSystemBarsRunnable)
        handler.postDelayed(showActionBarRunnable, 300)
    }

    private fun onIdleTimeout() {
        hideUi()
    }

    /**
     * Hides the action bar at once but applies the immersive flags after 300 ms. Removing
     * showActionBarRunnable first stops a quick show-then-hide from bringing the action bar back.
     */
    private fun hideUi() {
        // Fullscreen
        supportActionBar?.hide()
        uiVisible = false
        handler.removeCallbacks(showActionBarRunnable)
        handler.postDelayed(hideSystemBarsRunnable, 300)
    }

    /**
     * Replaces any pending timeout so only the most recent call counts. For example,
     * startIdleTimer(3000) hides the UI 3 seconds after the last call.
     */
    private fun startIdleTimer(delay: Int) {
        handler.removeCallbacks(idleRunnable)
        handler.postDelayed(idleRunnable, delay.toLong())
    }

    /**
     * With IMMERSIVE_STICKY, a swipe reveals the bars only briefly without clearing these flags,
     * so they hide again by themselves and uiVisible stays false.
     */
    private fun hideSystemBars() {
        binding.viewFinder.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun showActionBar() {
        supportActionBar?.show()
    }

    companion object
}
