/*
 * One GET call that takes a region code and two flag values and returns the parsed WeatherRoot
 * reply.
 */
package com.nhn.android.calendar.api.weather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    @GET("/naverCalApp/weather/choiceDomesticNaverWeather.xml")
    Call<WeatherRoot> getWeather(@Query("regionCode") String regionCode, @Query("nowWetr") String nowWetr,@Query("nowAir") String nowAir);
}
