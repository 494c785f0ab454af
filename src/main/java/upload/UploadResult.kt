package upload

import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.uploader.AttachmentItem

/** A picked file ([attachment]) and the file that the server made of it. */
data class UploadResult(val attachment: AttachmentItem, val file: File)
