/*
 * Lists the three booking slot row states; Gson reads and writes each one as its lowercase string.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class BookingSlotRowState(val value: String) {
    @SerializedName("selected")
    SELECTED("selected"),

    @SerializedName("unavailable")
    UNAVAILABLE("unavailable"),

    @SerializedName("available")
    AVAILABLE("available");
}
