/*
 * A content block holding text; aContentType returns the type Gson reads from content_type.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class TextContentBlock(
    @SerializedName("content_type") val contentType: ContentBlockType,
    val text: String
) : ContentBlock() {
    override fun aContentType(): ContentBlockType = contentType
}
