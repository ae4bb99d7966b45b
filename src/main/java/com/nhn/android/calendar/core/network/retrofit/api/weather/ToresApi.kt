/*
 * Weather and fine dust requests that each send one answer query. The three weather calls share
 * one path and differ only in the response type parsed and whether they return a Call or an RxJava
 * Observable.
 */
package com.nhn.android.calendar.core.network.retrofit.api.weather

import weather.FineDustResponse
import weather.NowWeatherResponse
import weather.PastWeatherResponse
import weather.WeeklyWeatherResponse
import tores.ToresEndpoint
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ToresApi {

    @ToresEndpoint
    @GET("/naverCalApp/tores/getWeatherInfo")
    fun getWeeklyWeathers(@Query(value = "answer") answer: String): Call<WeeklyWeatherResponse>

    /**
     * Returning an Observable means the request runs when it is subscribed to, not through execute
     * or enqueue.
     */
    @ToresEndpoint
    @GET("/naverCalApp/tores/getWeatherInfo")
    fun getNowWeather(@Query(value = "answer") answer: String): Observable<NowWeatherResponse>

    @ToresEndpoint
    @GET("/naverCalApp/tores/getWeatherInfo")
    fun getWeatherPast(@Query(value = "answer") answer: String): Call<PastWeatherResponse>

    /**
     * The fine dust request uses its own path and is also delivered as an Observable.
     */
    @ToresEndpoint
    @GET("/naverCalApp/tores/getFineDustInfo")
    fun getFineDust(@Query(value = "answer") answer: String): Observable<FineDustResponse>
}
