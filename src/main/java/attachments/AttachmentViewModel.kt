/*
 * Keeps the picked files in a LiveData that starts as an empty list; each change builds a new list
 * and sets it, which must happen on the main thread.
 */
package attachments

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.ui.uploader.AttachmentItem

/** The files picked in a FilePickerFragment; a tap on one takes it off again. */
class AttachmentViewModel : ViewModel() {
    private val files = MutableLiveData<List<AttachmentItem>>(emptyList())

    fun files(): LiveData<List<AttachmentItem>> = files

    fun setFiles(items: List<AttachmentItem>) {
        files.value = items
    }

    fun addUri(uri: Uri) = addUris(listOf(uri))

    fun addUris(uris: List<Uri>) {
        files.value = files.value.orEmpty() + uris.map { AttachmentItem(uri = it) }
    }

    fun onFileClicked(file: AttachmentItem) {
        // Removes the first item equal to the tapped one.
        files.value = files.value.orEmpty() - file
    }
}
