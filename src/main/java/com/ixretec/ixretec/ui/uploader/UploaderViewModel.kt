/*
 * Hands a list of attachments and the active company string straight to the injected IssueUploader
 * and returns its LiveData of upload results wrapped in Resource.
 */
package com.ixretec.ixretec.ui.uploader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.mvp.Resource
import app.upload.IssueUploader
import upload.UploadResult

class UploaderViewModel(private val uploader: IssueUploader) : ViewModel() {

    fun uploadFiles(
        files: List<AttachmentItem>,
        activeCompany: String,
    ): LiveData<Resource<List<UploadResult>>> = uploader.upload(files, activeCompany)
}
