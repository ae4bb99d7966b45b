/*
 * Stores a sheet's current TopBarIntegrationValue and an anchor flag in a Parcel and rebuilds them
 * later: writeToParcel writes the enum name and then the flag, and SavedDataCreator reads them
 * back in that same order.
 */
package com.nhn.android.calendar.ui.common.compose.sheet

import android.os.Parcel
import android.os.Parcelable

data class TopBarIntegrationBottomSheetSavedData(
    val currentValue: TopBarIntegrationValue,
    val relativeAnchorPositionForSheetContent: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentValue.name)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (relativeAnchorPositionForSheetContent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopBarIntegrationBottomSheetSavedData> = SavedDataCreator()
    }

    class SavedDataCreator : Parcelable.Creator<TopBarIntegrationBottomSheetSavedData> {
        override fun createFromParcel(parcel: Parcel): TopBarIntegrationBottomSheetSavedData {
            // Reads must follow the write order. An unknown enum name makes valueOf throw, and a
            // null string fails the !! check.
            return TopBarIntegrationBottomSheetSavedData(
                currentValue = TopBarIntegrationValue.valueOf(parcel.readString()!!),
                relativeAnchorPositionForSheetContent = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TopBarIntegrationBottomSheetSavedData?> {
            return arrayOfNulls(size)
        }
    }
}
