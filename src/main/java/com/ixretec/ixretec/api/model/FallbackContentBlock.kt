/*
 * A ContentBlock that keeps the raw content_type string and always reports TEXT from aContentType,
 * whatever that string holds.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class FallbackContentBlock(
        @SerializedName("content_type")
        val contentType: String
) : ContentBlock() {
    override fun aContentType(): ContentBlockType {
        return ContentBlockType.TEXT
    }
}
