/*
 * Opens a file once its local path arrives, passing the path and file model to the fragment's
 * downloader and turning failures into error snackbars.
 */
package com.ixretec.ixretec.ui.messages

import android.content.ActivityNotFoundException
import com.ixretec.ixretec.api.model.File
import com.chainelsbv.ixretec.cmu.R
import files.FileOpenListener

/**
 * Callback that opens the file once its local path is available.
 */
internal class FileOpenCallback(
    private val fragment: MessageFragment,
    private val file: File) : FileOpenListener {

    override fun onError(e: Exception) {
        e.message
        // The snackbar is shown only while the fragment still has a view.
        if (fragment.view != null) fragment.showSnackbar(R.string.snackbar_open_file_receiver_error)
    }

    override fun onSuccess(filePath: String) {
        try {
            fragment.fileDownloader.openFile(filePath, file)
        } catch (e: ActivityNotFoundException) {
            // Raised when no activity can handle the file.
            fragment.showSnackbar(R.string.snackbar_open_file_error)
        } catch (e: IllegalArgumentException) {
            e.message
            fragment.showSnackbar(R.string.snackbar_open_file_receiver_error)
        }
    }
}
