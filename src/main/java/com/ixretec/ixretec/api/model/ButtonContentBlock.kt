/*
 * Describes a button block read by Gson from content_type, link_type, text and url, and hands its
 * block type to the ContentBlock base through aContentType.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class ButtonContentBlock(
        @SerializedName("content_type")
        val contentType: ContentBlockType,
        @SerializedName("link_type")
        val linkType: LinkType,
        val text: String,
        val url: String
) : ContentBlock() {

    override fun aContentType(): ContentBlockType = contentType
}
