/*
 * Simple XML root for a message document whose nested daily forecast entries become Weather
 * objects.
 */
package com.nhn.android.calendar.api.location

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "message", strict = false)
class WeatherRoot {

    /**
     * With required = false, a document lacking these entries still parses and keeps the empty
     * default list.
     */
    @field:Path("result/naverRegionWeeklyForecasts/naverRegionWeeklyForecast/dailyForecasts")
    @field:ElementList(entry = "dailyForecast", inline = true, required = false)
    var weatherForecasts: List<Weather> = arrayListOf()
}
