package app.upload

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
 * then all the results, or an error at the first file that fails.
 */
class IssueUploader(application: Application, private val filesApi: FilesApi, private val appExecutors: AppExecutors) {
    private val fileUploader = FileUploader(application, filesApi)

    fun upload(files: List<AttachmentItem>, companyId: String): LiveData<Resource<List<UploadResult>>> {
        val result = MutableLiveData<Resource<List<UploadResult>>>(Resource.loading(null))
        appExecutors.backgroundExecutor().execute {
            try {
                val uploaded = files.map { item ->
                    val file = item.file ?: filesApi.uploadFile(companyId, fileUploader.part(item.uri!!),
                        FileUploader.DIRECTORY.toRequestBody()).execute().body() ?: throw IllegalStateException("Upload failed")
                    UploadResult(item, file)
                }
                result.postValue(Resource.success(uploaded))
            } catch (e: Exception) {
                result.postValue(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }
        return result
    }

    /** Told how the uploads of [upload] went. */
    interface UploadCallback {
        fun onSuccess(uploadedFiles: MutableList<UploadResult>)

        fun onFailure(endPath: String?, reason: Exception?)

        fun onProgress(percent: Int)
    }

    /** Uploads [files] as [upload] does and tells [callback] the outcome (on the main thread that calls it). */
    fun upload(files: List<AttachmentItem>, companyId: String, callback: UploadCallback) {
        val result = upload(files, companyId)
        result.observeForever(object : Observer<Resource<List<UploadResult>>> {
            override fun onChanged(resource: Resource<List<UploadResult>>) {
                if (resource.status == Resource.Status.LOADING) return
                result.removeObserver(this)
                if (resource.status == Resource.Status.SUCCESS) {
                    callback.onProgress(100)
                    callback.onSuccess(resource.data!!.toMutableList())
                } else {
                    callback.onFailure(null, null)
                }
            }
        })
    }
}
