/*
 * Deserializes ContentBlock JSON by its content_type field, falling back to FallbackContentBlock.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.ContentBlock
import com.ixretec.ixretec.api.model.FallbackContentBlock

class ContentBlockAdapter : PolyTypeAdapter<ContentBlock>(
        "content_type",
        FallbackContentBlock::class.java
)
{}
