/*
 * Required wrapper holding a single NaverRegionAirFcast, which Result reaches through
 * DomesticNaverWeather.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
class NaverRegionAirFcasts {
    @Element(name = "naverRegionAirFcast")
    private NaverRegionAirFcast naverRegionAirFcast;

    public NaverRegionAirFcast getNaverRegionAirFcast() {
        return naverRegionAirFcast;
    }
}
