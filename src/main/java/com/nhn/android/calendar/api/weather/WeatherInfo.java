/*
 * One cached weather result with a region code and an hour key. The forecasts are fixed at
 * construction, while updateCache sets the key and isCacheValid compares against it.
 */
package com.nhn.android.calendar.api.weather;

import com.nhn.android.calendar.support.date.Datetime;

import org.apache.commons.lang3.StringUtils;

public class WeatherInfo {
    private final ShortTermForecast forecast;
    private final NaverRegionAirFcast airForecast;
    private String cachedDate;
    private String regionCode;

    WeatherInfo(ShortTermForecast forecast, NaverRegionAirFcast airForecast) {
        this.forecast = forecast;
        this.airForecast = airForecast;
    }

    /**
     * Both parts must match. Before updateCache runs, regionCode and cachedDate are null, so any
     * non-null region gives false. The key holds the day and hour without minutes, so an entry
     * expires when the clock moves into the next hour.
     */
    public boolean isCacheValid(String regionCode) {
        return StringUtils.equals(regionCode, this.regionCode) && StringUtils.equals(cachedDate, Datetime.current().toString("yyyyMMdd H"));
    }

    public NaverRegionAirFcast getAirForecast() {
        return airForecast;
    }

    public ShortTermForecast getForecast() {
        return forecast;
    }

    /**
     * Uses the same pattern as isCacheValid; the two must stay identical, or no lookup would ever
     * match.
     */
    public void updateCache(String regionCode) {
        cachedDate = Datetime.current().toString("yyyyMMdd H");
        this.regionCode = regionCode;
    }
}
