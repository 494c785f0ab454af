package com.ixretec.ixretec.api.model

import od.c_2

enum class ContentBlockType(val value: String) {

    @c_2(value = "TextContentBlock")
    TEXT("TextContentBlock"),

    @c_2(value = "ButtonContentBlock")
    BUTTON("ButtonContentBlock"),

    @c_2(value = "ImageContentBlock")
    IMAGES("ImageContentBlock"),

    @c_2(value = "FileContentBlock")
    FILES("FileContentBlock");

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(text: String): ContentBlockType? {
            for (type in values()) {
                if (type.value == text) {
                    return type
                }
            }
            return null
        }
    }
}
