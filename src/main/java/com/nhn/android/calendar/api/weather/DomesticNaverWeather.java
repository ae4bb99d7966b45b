/*
 * Middle layer of the weather reply, holding the air forecast wrapper and the current town weather
 * wrapper. Both elements are required, and the getters return them unchanged so Result can walk
 * down the chain.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
class DomesticNaverWeather {
    @Element(name = "naverRegionAirFcasts")
    private NaverRegionAirFcasts naverRegionAirFcasts;

    @Element(name = "naverRegionNowTownWeathers")
    private NaverRegionNowTownWeathers naverRegionNowTownWeathers;

    public NaverRegionAirFcasts getNaverRegionAirFcasts() {
        return naverRegionAirFcasts;
    }

    public NaverRegionNowTownWeathers getNaverRegionNowTownWeathers() {
        return naverRegionNowTownWeathers;
    }
}
