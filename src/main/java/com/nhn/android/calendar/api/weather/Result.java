/*
 * Entry point into the nested weather reply. It walks the required wrapper elements to reach the
 * air forecast and the short-term forecast list.
 */
package com.nhn.android.calendar.api.weather;

import androidx.annotation.Nullable;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
public class Result {
    @Element(name = "domesticNaverWeathers")
    private DomesticNaverWeathers domesticNaverWeathers;

    /**
     * Goes through domesticNaverWeathers, domesticNaverWeather and naverRegionAirFcasts in that
     * order, with no null checks; each of those wrapper elements is required when parsing.
     */
    @Nullable
    public NaverRegionAirFcast getAirFcast() {
        return domesticNaverWeathers.getDomesticNaverWeather().getNaverRegionAirFcasts().getNaverRegionAirFcast();
    }

    /**
     * Follows the same first two links, then goes through the now-town wrappers to the list.
     */
    @Nullable
    public List<ShortTermForecast> getShortTermForecasts() {
        return domesticNaverWeathers.getDomesticNaverWeather().getNaverRegionNowTownWeathers().getNaverRegionTownWeather().getShortTermForecasts();
    }
}
