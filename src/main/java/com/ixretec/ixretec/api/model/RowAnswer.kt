/*
 * Pairs a row index with an answer value, both plain integers.
 */
package com.ixretec.ixretec.api.model

data class RowAnswer(val row: Int, val answer: Int)
