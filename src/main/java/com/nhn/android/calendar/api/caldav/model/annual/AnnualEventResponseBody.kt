/*
 * Gson maps the JSON keys id, type, name, date and lunarDate onto these fields, which otherwise
 * keep their defaults of 0 or empty strings.
 */
package com.nhn.android.calendar.api.caldav.model.annual

import com.google.gson.annotations.SerializedName

class AnnualEventResponseBody {
    @SerializedName("id")
    var eventId: Long = 0
    @SerializedName("type")
    var eventType: String = ""
    @SerializedName("name")
    var eventName: String = ""
    @SerializedName("date")
    var date: String = ""
    @SerializedName("lunarDate")
    var lunarDate: String = ""
}
