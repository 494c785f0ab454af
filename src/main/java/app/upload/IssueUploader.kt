package app.upload

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.directions.AppExecutors
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import okhttp3.RequestBody.Companion.toRequestBody
import upload.FileUploader
import upload.UploadResult

/**
 * Uploads picked files one after the other to the private drive of a company, reporting as a Resource: loading,
 * then all the results, or an error at the first file that fails. The forms that show a progress bar hear instead,
 * on the main thread, how many files are up so far, then the results or the error.
 */
class IssueUploader(application: Application, private val filesApi: FilesApi, private val appExecutors: AppExecutors) {
    private val fileUploader = FileUploader(application, filesApi)

    interface Callback {
        fun onProgress(percent: Int)
        fun onSuccess(uploadedFiles: List<UploadResult>)
        fun onError(message: String?, exception: Exception?)
    }

    interface UploadCallback {
        fun onProgress(percent: Int)
        fun onSuccess(uploadedFiles: MutableList<UploadResult>)
        fun onFailure(endPath: String?, reason: Exception?)
    }

    interface UploadListener {
        fun onProgress(totalUpload: Int)
        fun onSuccess(uploadedFiles: MutableList<UploadResult>)
        fun onError(error: String?, e: Exception?)
    }

    fun upload(files: List<AttachmentItem>, companyId: String): LiveData<Resource<List<UploadResult>>> {
        val result = MutableLiveData<Resource<List<UploadResult>>>(Resource.loading(null))
        appExecutors.backgroundExecutor().execute {
            try {
                result.postValue(Resource.success(uploadAll(files, companyId) {}))
            } catch (e: Exception) {
                result.postValue(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }
        return result
    }

    fun upload(files: List<AttachmentItem?>, companyId: String, callback: Callback) =
        upload(files, companyId, callback::onProgress, callback::onSuccess, callback::onError)

    fun upload(files: List<AttachmentItem?>, companyId: String, callback: UploadCallback) =
        upload(files, companyId, callback::onProgress, callback::onSuccess, callback::onFailure)

    fun upload(files: List<AttachmentItem?>, companyId: String, listener: UploadListener) =
        upload(files, companyId, listener::onProgress, listener::onSuccess, listener::onError)

    private fun upload(
        files: List<AttachmentItem?>, companyId: String, onProgress: (Int) -> Unit,
        onSuccess: (MutableList<UploadResult>) -> Unit, onError: (String?, Exception?) -> Unit
    ) {
        val main = appExecutors.foregroundExecutor()
        appExecutors.backgroundExecutor().execute {
            try {
                val uploaded = uploadAll(files.filterNotNull(), companyId) { done -> main.execute { onProgress(done) } }
                main.execute { onSuccess(uploaded) }
            } catch (e: Exception) {
                main.execute { onError(e.message, e) }
            }
        }
    }

    /** Uploads each file that isn't on the server yet, telling [onProgress] how many are done. */
    private fun uploadAll(files: List<AttachmentItem>, companyId: String, onProgress: (Int) -> Unit): MutableList<UploadResult> =
        files.mapIndexedTo(mutableListOf()) { index, item ->
            val file = item.file ?: filesApi.uploadFile(companyId, fileUploader.part(item.uri!!),
                FileUploader.DIRECTORY.toRequestBody()).execute().body() ?: throw IllegalStateException("Upload failed")
            onProgress(index + 1)
            UploadResult(item, file)
        }
}
