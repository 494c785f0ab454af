/*
 * Content block of image files whose aContentType() returns the type Gson read from content_type.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class ImageContentBlock(
    @SerializedName("content_type")
    val contentType: ContentBlockType,
    val files: List<File>
) : ContentBlock() {

    override fun aContentType(): ContentBlockType {
        return contentType
    }
}
