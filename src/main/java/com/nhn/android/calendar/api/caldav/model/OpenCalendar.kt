/*
 * Gson record for one open calendar, with each property bound to the JSON key of the same name.
 */
package com.nhn.android.calendar.api.caldav.model

import com.google.gson.annotations.SerializedName

data class OpenCalendar(
        @SerializedName("calendarName") val calendarName: String,
        @SerializedName("calendarUid") val calendarUid: String,
        @SerializedName("isSubscribing") val isSubscribing: Boolean,
        @SerializedName("specialDayType") val specialDayType: String,
        @SerializedName("description") val description: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("order") val order: Int
) {

    /**
     * This is an exact, case-sensitive string match, so any specialDayType other than the two
     * known values leaves both this flag and isLegalAnniversary false.
     */
    val isHoliday: Boolean
        get() = specialDayType == "HOLIDAY"

    val isLegalAnniversary: Boolean
        get() = specialDayType == "LEGAL_ANNIVERSARY"
}
