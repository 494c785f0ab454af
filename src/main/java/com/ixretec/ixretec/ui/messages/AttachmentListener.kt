package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File

/**
 * Told when a message's attached file or folder is tapped.
 */
interface AttachmentListener {
    fun onAttachmentSelected(file: File)

    fun onDirectorySelected(directory: Directory)
}
