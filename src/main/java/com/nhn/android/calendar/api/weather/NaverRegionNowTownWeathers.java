/*
 * Required wrapper around a single NaverRegionTownWeather, the step between DomesticNaverWeather
 * and the forecast list.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
class NaverRegionNowTownWeathers {
    @Element(name = "naverRegionTownWeather")
    private NaverRegionTownWeather naverRegionTownWeather;

    public NaverRegionTownWeather getNaverRegionTownWeather() {
        return naverRegionTownWeather;
    }
}
