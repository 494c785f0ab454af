/*
 * Opens a downloaded issue file through the fragment's file downloader and turns each kind of
 * failure into a snackbar on the owning FullIssueFragment.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.ActivityNotFoundException
import com.ixretec.ixretec.api.model.File
import com.chainelsbv.ixretec.cmu.R
import files.FileOpenListener

class FileOpenCallback(
    private val fragment: FullIssueFragment, private val file: File
) : FileOpenListener {

    override fun onSuccess(filePath: String) {
        // If no app can handle the file, the user sees the open-file error; an
        // IllegalArgumentException from openFile shows the receiver error instead.
        try {
            fragment.fileDownloader.openFile(filePath, file)
        } catch (e: ActivityNotFoundException) {
            fragment.showSnackbar(R.string.snackbar_open_file_error)
        } catch (e: IllegalArgumentException) {
            e.message
            fragment.showSnackbar(R.string.snackbar_open_file_receiver_error)
        }
    }

    override fun onError(e: Exception) {
        e.message
        // The snackbar is skipped when the fragment no longer has a view, for example when the
        // download ends after the view is gone.
        if (fragment.view != null) fragment.showSnackbar(R.string.snackbar_open_file_receiver_error)
    }
}
