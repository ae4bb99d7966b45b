/*
 * Holds one habit template's fields and passes them through a Parcel by hand. writeToParcel and
 * createFromParcel must keep the same order: title, start, end, sticker, rrule, alarm,
 * targetPeriod. Otherwise values land in the wrong fields.
 */
package com.nhn.android.calendar.ui.habit

import android.os.Parcel
import android.os.Parcelable

data class LocalizedHabitTemplate(
    val title: String = "",
    val start: String? = "",
    val end: String? = "",
    val sticker: Int = 501,
    val rrule: String = "",
    val alarm: String? = "",
    val targetPeriod: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeInt(sticker)
        dest.writeString(rrule)
        dest.writeString(alarm)
        dest.writeInt(targetPeriod)
    }

    companion object CREATOR : Parcelable.Creator<LocalizedHabitTemplate> {
        /**
         * title and rrule are non-null properties, so their reads carry a non-null assertion,
         * while start, end and alarm stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): LocalizedHabitTemplate {
            return LocalizedHabitTemplate(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<LocalizedHabitTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
