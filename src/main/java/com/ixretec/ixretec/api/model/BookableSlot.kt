/*
 * Describes one bookable slot: its turnover period, whether it can be booked, and a state parsed
 * from its text value.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookableSlot(val period: TurnoverPeriod, @SerializedName("can_book") val canBook: Boolean, val state: State) : Serializable {

    enum class State(val value: String) {
        AVAILABLE("available"),
        BOOKED("booked"),
        PENDING("pending"),
        UNAVAILABLE("unavailable");

        companion object {
            /**
             * Linear match on the text value; null or any unknown text, such as "closed", falls
             * back to UNAVAILABLE.
             */
            fun fromValue(text: String?): State {
                for (s in State.values()) {
                    if (s.value == text) {
                        return s
                    }
                }

                return UNAVAILABLE
            }
        }
    }
}
