/*
 * One forecast slot mapped from XML field by field, with three tests on weatherCode that the
 * weather client uses to choose a slot. Most values are kept as raw text, while applyHour and
 * weatherCode are ints. The icon, snow amount and rain probability fields may be absent.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
public class ShortTermForecast {

    /**
     * Inclusive range from 8 to 10, so 7 and 11 both give false.
     */
    public boolean isRainy() {
        return weatherCode >= 8 && weatherCode <= 10;
    }

    /**
     * Inclusive range from 11 to 13. It does not overlap the rainy range, so a code is never both
     * rainy and snowy.
     */
    public boolean isSnowy() {
        return weatherCode >= 11 && weatherCode <= 13;
    }

    /**
     * Matches 20 only, which lies outside both ranges above.
     */
    public boolean isSpecialWeather() {
        return weatherCode == 20;
    }

    @Element(name = "applyYmd")
    private String applyYmd;
    @Element(name = "applyHour")
    private int applyHour;
    /**
     * Required int that all three tests above read.
     */
    @Element(name = "weatherCode")
    private int weatherCode;
    @Element(name = "weatherText")
    private String weatherText;
    /**
     * Temperatures and amounts stay strings, so nothing in this class parses or compares them.
     */
    @Element(name = "temperature")
    private String temperature;
    @Element(name = "compareTemperature")
    private String compareTemperature;
    @Element(name = "stmpr")
    private String stmpr;
    @Element(name = "oneHourRainAmt")
    private String oneHourRainAmt;
    @Element(name = "rainAmount")
    private String rainAmount;
    @Element(name = "snowAmount", required = false)
    private String snowAmount;
    @Element(name = "windDirection")
    private String windDirection;
    @Element(name = "windSpeed")
    private String windSpeed;
    @Element(name = "humidity")
    private String humidity;
    @Element(name = "iconUrl", required = false)
    private String iconUrl;
    @Element(name = "iconLargeUrl", required = false)
    private String iconLargeUrl;
    @Element(name = "transparentIconUrl", required = false)
    private String transparentIconUrl;
    @Element(name = "transparentIconLargeUrl", required = false)
    private String transparentIconLargeUrl;
    @Element(name = "detailUrl")
    private String detailUrl;
    @Element(name = "rainProb", required = false)
    private String rainProb;

    /**
     * Lists every field; optional strings that are absent print as null.
     */
    @Override
    public String toString() {
        return "ShortTermForecast{" +
                "applyYmd='" + applyYmd + '\'' +
                ", applyHour=" + applyHour +
                ", weatherCode=" + weatherCode +
                ", weatherText='" + weatherText + '\'' +
                ", temperature='" + temperature + '\'' +
                ", compareTemperature='" + compareTemperature + '\'' +
                ", stmpr='" + stmpr + '\'' +
                ", oneHourRainAmt='" + oneHourRainAmt + '\'' +
                ", rainAmount='" + rainAmount + '\'' +
                ", snowAmount='" + snowAmount + '\'' +
                ", windDirection='" + windDirection + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", humidity='" + humidity + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconLargeUrl='" + iconLargeUrl + '\'' +
                ", transparentIconUrl='" + transparentIconUrl + '\'' +
                ", transparentIconLargeUrl='" + transparentIconLargeUrl + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", rainProb='" + rainProb + '\'' +
                '}';
    }
}
