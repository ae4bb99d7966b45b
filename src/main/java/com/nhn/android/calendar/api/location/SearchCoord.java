/*
 * Longitude and latitude elements, both required and parsed as doubles.
 */
package com.nhn.android.calendar.api.location;

import org.simpleframework.xml.Element;

public class SearchCoord {
    @Element(name = "longitude")
    public double longitude;

    @Element(name = "latitude")
    public double latitude;
}
