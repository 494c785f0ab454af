/*
 * Fetches a server file through FileDownloader and, once it is stored, either opens it or sends it
 * to a share chooser; the caller's listener hears of success only after that step ran without a
 * RuntimeException.
 */
package files

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.File

/**
 * Downloads a file (with [FileDownloader]) and opens it in an app that views it, or offers it to share.
 */
class FileOpener(private val activity: Activity) {
    private val downloader = FileDownloader(activity)

    fun openFile(file: File, listener: FileOpenListener, share: Boolean) {
        downloader.download(file, object : FileOpenListener {
            override fun onSuccess(filePath: String) {
                try {
                    if (share) {
                        // Share targets can't read the app's files directly, so the path becomes a
                        // content URI under the app's .fileprovider authority, with read access
                        // granted by the flag below.
                        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", java.io.File(filePath))
                        val intent = Intent(Intent.ACTION_SEND).setType(file.mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_save_file)))
                    } else {
                        downloader.openFile(filePath, file)
                    }
                    listener.onSuccess(filePath)
                } catch (e: RuntimeException) {
                    listener.onError(e)
                }
            }

            // Download failures go to the caller unchanged.
            override fun onError(e: Exception) = listener.onError(e)
        })
    }
}
