/*
 * Declares two GET calls whose replies are read as XML. One sends a caller and a coordinate string
 * and returns a Message. The other sends appId as the serviceId query with a region code and
 * returns a WeatherRoot.
 */
package com.nhn.android.calendar.api.location;

import com.nhn.android.calendar.api.converter.XmlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LocationApi {

    @GET("/naverCalApp/map/searchCoordToAddr.xml")
    @XmlResponse
    @Headers("Content-Type: text/xml;charset=UTF-8")
    Call<Message> getLocationInfo(@Query("caller") String caller,
                                  @Query("coord") String coord);

    @GET("/naverCalApp/weather/naverRgnWeeklyFcastV2.xml")
    @XmlResponse
    @Headers("Content-Type: text/xml;charset=UTF-8")
    Call<WeatherRoot> getWeathers(@Query("serviceId") String appId,
                                  @Query("regionCode") String regionCode);
}
