/*
 * Required wrapper around a single DomesticNaverWeather, the first step of the chain that Result
 * follows to reach the forecasts.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
class DomesticNaverWeathers {
    @Element(name = "domesticNaverWeather")
    private DomesticNaverWeather domesticNaverWeather;

    public DomesticNaverWeather getDomesticNaverWeather() {
        return domesticNaverWeather;
    }
}
