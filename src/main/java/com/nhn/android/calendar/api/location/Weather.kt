/*
 * Holds one day's forecast read from XML by Simple XML: minimum and maximum temperatures, morning
 * and afternoon weather codes, and the day as yyyyMMdd text, which is turned into a Datetime and
 * used to pick an icon resource.
 */
package com.nhn.android.calendar.api.location

import com.nhn.android.calendar.support.date.Datetime
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
class Weather {

    @field:Element(name = "minTemperature")
    var minTemperature: Double = 0.0

    @field:Element(name = "maxTemperature")
    var maxTemperature: Double = 0.0

    @field:Element(name = "amWetrCd")
    var amWeatherCode: Int = 0

    @field:Element(name = "pmWetrCd")
    var pmWeatherCode: Int = 0

    @field:Element(name = "applyYmd")
    var applyDate: String = ""

    /**
     * Parsed again from applyDate on every read, so it changes if applyDate is reassigned.
     */
    val applyDatetime: Datetime
        get() = Datetime(applyDate, "yyyyMMdd")

    /**
     * Any day other than today always takes amWeatherCode; for today, 20 o'clock picks
     * pmWeatherCode and 10 o'clock picks amWeatherCode.
     */
    fun getWeatherResId(datetime: Datetime): Int {
        val now = Datetime.current()

        // For today, the afternoon code is used before 6 and from 18 o'clock on
        return if (datetime.isToday && (now.hour < 6 || now.hour >= 18)) {
            WeatherResLoader.getResId(pmWeatherCode)
        } else WeatherResLoader.getResId(amWeatherCode)
    }
}
