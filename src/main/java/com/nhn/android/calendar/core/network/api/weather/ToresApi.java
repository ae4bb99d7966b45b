/*
 * Retrofit weather endpoints that each take one answer query value. Three of them share the
 * weather-info path and differ only in that value and in the response type they parse. Two return
 * Call and two return an RxJava 2 Observable, which needs an RxJava call adapter on the Retrofit
 * instance.
 */
package com.nhn.android.calendar.core.network.api.weather;

import com.nhn.android.calendar.core.network.api.weather.model.FineDustResponse;
import com.nhn.android.calendar.core.network.api.weather.model.WeatherNowResponse;
import com.nhn.android.calendar.core.network.api.weather.model.WeatherPastResponse;
import com.nhn.android.calendar.core.network.api.weather.model.WeatherWeeklyResponse;
import com.nhn.android.calendar.core.network.converter.JsonResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToresApi {
    @NotNull
    @JsonResponse
    @GET("/naverCalApp/tores/getWeatherInfo")
    Call<WeatherPastResponse> getWeatherPast(@Query("answer") @NotNull String answer);

    /**
     * The only endpoint on the fine-dust path.
     */
    @NotNull
    @JsonResponse
    @GET("/naverCalApp/tores/getFineDustInfo")
    Observable<FineDustResponse> getFineDust(@Query("answer") @NotNull String answer);

    @NotNull
    @JsonResponse
    @GET("/naverCalApp/tores/getWeatherInfo")
    Call<WeatherWeeklyResponse> getWeeklyWeathers(@Query("answer") @NotNull String answer);

    @NotNull
    @JsonResponse
    @GET("/naverCalApp/tores/getWeatherInfo")
    Observable<WeatherNowResponse> getNowWeather(@Query("answer") @NotNull String answer);
}
