/*
 * Pairs a scheme id with a period key so the two can travel together in a Parcel. The creator
 * rebuilds the pair from the two strings that writeToParcel writes.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TurnoverIdentifier(
    val schemeId: String,
    val periodKey: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(schemeId)
        out.writeString(periodKey)
    }

    companion object CREATOR : Parcelable.Creator<TurnoverIdentifier> {
        override fun createFromParcel(parcel: Parcel): TurnoverIdentifier {
            // Reads the strings in the order writeToParcel writes them, and throws if either one
            // is null.
            return TurnoverIdentifier(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int) = Array<TurnoverIdentifier?>(size) { null }
    }
}
