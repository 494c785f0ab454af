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
}
