/*
 * Current town weather for a region: area names, an observation time and the shortTermForecasts
 * list. Of these, only the list is exposed.
 */
package com.nhn.android.calendar.api.weather;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Default(DefaultType.FIELD)
class NaverRegionTownWeather {
    @Element(name = "regionCode")
    private String regionCode;
    @Element(name = "largeAreaName")
    private String largeAreaName;
    @Element(name = "middleAreaName")
    private String middleAreaName;
    @Element(name = "smallAreaName")
    private String smallAreaName;
    @Element(name = "observeYmdt")
    private String observeYmdt;

    /**
     * Required, so a reply without this element fails to parse instead of leaving the list null.
     */
    @ElementList(name = "shortTermForecasts")
    private List<ShortTermForecast> shortTermForecasts;

    public List<ShortTermForecast> getShortTermForecasts() {
        return shortTermForecasts;
    }
}
