/*
 * Holds one annual event that Gson parses from the matching JSON keys; fields absent from the JSON
 * keep their zero or empty defaults.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.annual

import com.google.gson.annotations.SerializedName

class AnnualEventResponseBody {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("date")
    var date: String = ""

    @SerializedName("lunarDate")
    var lunarDate: String = ""
}
