package com.ixretec.ixretec.ui.uploader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import attachments.AttachmentItem
import com.ixretec.ixretec.mvp.Resource
import upload.IssueUploader
import upload.UploadResult

class UploaderViewModel(private val uploader: IssueUploader) : ViewModel() {

    fun uploadFiles(
        files: List<AttachmentItem>,
        activeCompany: String,
    ): LiveData<Resource<List<UploadResult>>> = uploader.upload(files, activeCompany)
}
