/*
 * Air quality reading for one region, mapped from XML field by field. The area, station and pm10
 * fields are required, while the pm25, o3, khai and yellow dust groups may be absent. Outside code
 * reads only the region code and the pm10 test, and toString lists every field.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
public class NaverRegionAirFcast {

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Looks at pm10 alone: 151.0 or more gives true, so 150.9 gives false and 151.0 gives true.
     */
    public boolean isPm10Bad() {
        return pm10 >= 151.0;
    }

    /**
     * Returned by getRegionCode; a reply without this element fails to parse.
     */
    @Element(name = "regionCode")
    private String regionCode;
    @Element(name = "largeAreaName")
    private String largeAreaName;
    @Element(name = "middleAreaName")
    private String middleAreaName;
    @Element(name = "smallAreaName")
    private String smallAreaName;
    @Element(name = "fcastYmdt")
    private String fcastYmdt;
    /**
     * Parsed as an int, so the element must hold a whole number for parsing to succeed.
     */
    @Element(name = "stationId")
    private int stationId;
    @Element(name = "stationName")
    private String stationName;
    @Element(name = "stationType")
    private String stationType;
    @Element(name = "stationAddr")
    private String stationAddr;
    /**
     * Station coordinates, both required and parsed as doubles.
     */
    @Element(name = "stationLat")
    private double stationLat;
    @Element(name = "stationLng")
    private double stationLng;
    @Element(name = "stationNaverRgnCd")
    private String stationNaverRgnCd;
    /**
     * Required and parsed as a double; it is the only value isPm10Bad reads.
     */
    @Element(name = "pm10")
    private double pm10;
    @Element(name = "pm10Legend")
    private String pm10Legend;
    @Element(name = "pm10LegendDesc", required = false)
    private String pm10LegendDesc;
    /**
     * Optional numeric fields such as pm25, o3, khai and yellowDust stay 0.0 when absent, so a
     * zero can mean either no element or a reading of zero.
     */
    @Element(name = "pm25", required = false)
    private double pm25;
    @Element(name = "pm25Legend", required = false)
    private String pm25Legend;
    @Element(name = "pm25LegendDesc", required = false)
    private String pm25LegendDesc;
    /**
     * Kept as raw text; nothing in this class interprets it.
     */
    @Element(name = "pm25ExistYn", required = false)
    private String pm25ExistYn;
    @Element(name = "o3", required = false)
    private double o3;
    @Element(name = "o3Legend", required = false)
    private String o3Legend;
    @Element(name = "o3LegendDesc", required = false)
    private String o3LegendDesc;
    @Element(name = "khai", required = false)
    private double khai;
    @Element(name = "khaiLegend", required = false)
    private String khaiLegend;
    @Element(name = "khaiLegendDesc", required = false)
    private String khaiLegendDesc;
    @Element(name = "yellowDust", required = false)
    private double yellowDust;
    @Element(name = "yellowDustLegend", required = false)
    private String yellowDustLegend;
    @Element(name = "yellowDustLegendDesc", required = false)
    private String yellowDustLegendDesc;
    @Element(name = "yellowDustObsYmdt", required = false)
    private String yellowDustObsYmdt;

    /**
     * Concatenates every field. Optional strings that are absent print as null, and absent numbers
     * print as 0.0.
     */
    @Override
    public String toString() {
        return "NaverRegionAirFcast{" +
                "regionCode='" + regionCode + '\'' +
                ", largeAreaName='" + largeAreaName + '\'' +
                ", middleAreaName='" + middleAreaName + '\'' +
                ", smallAreaName='" + smallAreaName + '\'' +
                ", fcastYmdt='" + fcastYmdt + '\'' +
                ", stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                ", stationType='" + stationType + '\'' +
                ", stationAddr='" + stationAddr + '\'' +
                ", stationLat=" + stationLat +
                ", stationLng=" + stationLng +
                ", stationNaverRgnCd='" + stationNaverRgnCd + '\'' +
                ", pm10=" + pm10 +
                ", pm10Legend='" + pm10Legend + '\'' +
                ", pm10LegendDesc='" + pm10LegendDesc + '\'' +
                ", pm25=" + pm25 +
                ", pm25Legend='" + pm25Legend + '\'' +
                ", pm25LegendDesc='" + pm25LegendDesc + '\'' +
                ", pm25ExistYn='" + pm25ExistYn + '\'' +
                ", o3=" + o3 +
                ", o3Legend='" + o3Legend + '\'' +
                ", o3LegendDesc='" + o3LegendDesc + '\'' +
                ", khai=" + khai +
                ", khaiLegend='" + khaiLegend + '\'' +
                ", khaiLegendDesc='" + khaiLegendDesc + '\'' +
                ", yellowDust=" + yellowDust +
                ", yellowDustLegend='" + yellowDustLegend + '\'' +
                ", yellowDustLegendDesc='" + yellowDustLegendDesc + '\'' +
                ", yellowDustObsYmdt='" + yellowDustObsYmdt + '\'' +
                '}';
    }
}
