/*
 * Three page numbers carried with the slot form; none of them may be null.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class BookingSlotPaging(val next: Int, val prev: Int, val current: Int) : Serializable {
}
