package com.ixretec.qr_scanner.analysis

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The scanner's frame analyser: ML Kit reads the codes in each camera frame, and the first one found is handed to
 * [onSuccess]; frames are skipped while scanning is paused (a dialog asks what to do with a code).
 */
abstract class ScanCallback : ImageAnalysis.Analyzer {
    private val scanner by lazy { BarcodeScanning.getClient() }
    private var paused = false

    abstract fun onSuccess(barcode: Barcode)

    fun pauseScanning() {
        paused = true
    }

    fun resumeScanning() {
        paused = false
    }

    override fun analyze(image: ImageProxy) {
        val frame = image.image
        if (paused || frame == null) return image.close()
        scanner.process(InputImage.fromMediaImage(frame, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { codes -> codes.firstOrNull()?.let { onSuccess(it) } }
            .addOnCompleteListener { image.close() }
    }
}
