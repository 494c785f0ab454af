package com.ixretec.ixretec.ui.uploader

import android.net.Uri
import com.ixretec.ixretec.api.model.File

/**
 * A file in a file picker: a picked local file (uri) still to upload, or a file already on the server.
 */
data class AttachmentItem(
    val uri: Uri? = null,
    val file: File? = null
) {
    /** The name shown for the file. */
    val label: String
        get() = file?.name ?: uri?.lastPathSegment ?: ""

    companion object {
        @JvmStatic
        fun fromImage(image: File?): AttachmentItem = AttachmentItem(file = image)
    }
}
