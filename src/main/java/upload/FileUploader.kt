package upload

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads picked files to the private drive of a company; a file that is on the server already is not sent again.
 */
class FileUploader(private val application: Application, private val filesApi: FilesApi) {

    /** Uploads [image] to the drive of the company [source]. */
    suspend fun upload(image: AttachmentItem, source: String): UploadResult? {
        val file = image.file ?: withContext(Dispatchers.IO) { part(image.uri!!) }.let {
            filesApi.uploadFileSuspend(source, it, DIRECTORY.toRequestBody())
        }
        return UploadResult(image, file)
    }

    /** The part "file" of an upload: the bytes, name and type of the content at [uri]. */
    fun part(uri: Uri): MultipartBody.Part {
        val resolver = application.contentResolver
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        return MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
    }

    companion object {
        const val DIRECTORY = "private"
    }
}
