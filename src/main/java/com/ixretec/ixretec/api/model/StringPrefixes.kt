package com.ixretec.ixretec.api.model

/** This text with the prefix in front, unless it starts with it already. */
fun String.addPrefix(prefix: String): String = if (startsWith(prefix)) this else prefix + this
