package com.ixretec.ixretec.ui.uploader

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The files of a [FilePickerFragment]: picked files are added, a tapped file is taken off the list again.
 */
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

    fun onFileClicked(item: AttachmentItem) {
        files.value = files.value.orEmpty() - item
    }
}
