package com.ixretec.ixretec.api.model

import od.c_2

enum class CustomFieldType(val value: String) {
    @c_2("text")
    TEXT("text"),
    @c_2("boolean")
    BOOLEAN("boolean"),
    @c_2("select")
    SELECT("select"),
    @c_2("multiselect")
    MULTISELECT("multiselect"),
    @c_2("rich_text")
    RICH_TEXT("rich_text")
}
