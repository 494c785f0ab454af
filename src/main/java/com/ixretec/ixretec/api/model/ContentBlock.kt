/*
 * Base type for content blocks, whose Gson reading and writing goes through ContentBlockAdapter.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentBlockAdapter
import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ContentBlockAdapter::class)
abstract class ContentBlock : ContentComparable, Serializable {

    abstract fun aContentType(): ContentBlockType

    override fun areContentsEqual(o: ContentComparable): Boolean {
        // Uses equals, so each subclass decides what content equality means.
        return o == this
    }

    override fun areIdsEqual(o: ContentComparable): Boolean {
        // Blocks carry no id, so no two ever match by id.
        return false
    }
}
