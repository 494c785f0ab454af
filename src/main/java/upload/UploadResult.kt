package upload

import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.uploader.AttachmentItem

/** A picked file ([attachment]) and the file that the server made of it. */
data class UploadResult(val attachment: AttachmentItem, val file: File) {
    /** The picked file, as the issue form names it. */
    val item: AttachmentItem get() = attachment

    /** The uploaded file, as an upload question's answer, a message's or an issue's attachment. */
    val answer: File get() = file

    fun toAttachment(): File = file

    fun toFile(): File = file

    fun id(): String = file.id

    fun url(): String = file.url
}
