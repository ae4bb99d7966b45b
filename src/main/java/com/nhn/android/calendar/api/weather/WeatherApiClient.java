/*
 * Single shared client that turns a briefing event into a region code, using the event's
 * coordinates when it has them and otherwise starting the loader. It then fetches weather for that
 * region and reports one notable forecast slot and the air forecast to a listener. The last
 * success is cached in one WeatherInfo keyed by region code and hour, so a repeat request within
 * the same hour for the same region skips the network. Each path through requestWeather ends in
 * exactly one listener call, either loaded or failed.
 */
package com.nhn.android.calendar.api.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.briefing.BriefingEventResource;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.location.LocationCodeLoader;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WeatherApiClient {
    /**
     * Sent as both the nowWetr and the nowAir query values.
     */
    private static final String agreeFlag = "Y"; // 날씨 정보를 만들어서 보내도록 요청하는 플래그.

    @Inject
    WeatherApi weatherApi;

    /**
     * Last successful result; null until the first fetch succeeds, then replaced whole on each new
     * fetch.
     */
    private WeatherInfo weatherInfo;

    /**
     * Private, so the only instance is the one LazyLoading creates; the weatherApi field is
     * injected here, before any request can run.
     */
    private WeatherApiClient() {
        injectDependencies();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the client and its
     * injection are created at that moment, once, by JVM class initialization.
     */
    private static class LazyLoading {
        private static final WeatherApiClient instance = new WeatherApiClient();
    }

    public static WeatherApiClient getInstance() {
        return LazyLoading.instance;
    }

    private void injectDependencies() {
        AppInjector.getComponent().inject(this);
    }

    /**
     * Answers from the cache when it matches; otherwise it fetches, checks each layer of the reply
     * for null, and picks a forecast slot.
     */
    private void requestWeather(final String regionCode, @NonNull final OnWeatherLoaded listener) {

        // A hit needs the same region code and the same hour string. For example, an entry cached
        // at 9:05 for region A is reused at 9:59 for A, but not at 10:00 or for region B.
        if (!isCacheStale(regionCode)) {
            listener.onWeatherLoaded(weatherInfo.getForecast(), weatherInfo.getAirForecast());
            return;
        }

        // The call is enqueued asynchronously, so on a cache miss the listener runs from
        // Retrofit's callback, not before this method returns.
        weatherApi.getWeather(regionCode, agreeFlag, agreeFlag).enqueue(new Callback<WeatherRoot>() {
            @Override
            public void onResponse(@NonNull Call<WeatherRoot> call, @NonNull Response<WeatherRoot> response) {
                // Retrofit gives a null body for a non-2xx status, so an HTTP error also ends in
                // onWeatherFailed here.
                WeatherRoot root = response.body();
                if (root == null) {
                    listener.onWeatherFailed();
                    return;
                }

                // WeatherRoot's result element is optional, so a reply without it arrives here as
                // null.
                if (root.getResult() == null) {
                    Timber.w("Weather response is null. Region code is " + regionCode);
                    listener.onWeatherFailed();
                    return;
                }

                List<ShortTermForecast> forecasts = root.getResult().getShortTermForecasts();
                // Only a null list counts as failure; an empty list passes and leaves forecast
                // null below.
                if (forecasts == null) {
                    listener.onWeatherFailed();
                    return;
                }

                // Takes the first slot in list order that is rainy, snowy or special. If none
                // matches, forecast stays null and is still reported as loaded, along with the air
                // forecast.
                ShortTermForecast forecast = null;
                for (ShortTermForecast f : forecasts) {
                    // 날씨가 특이 케이스인 경우
                    if (f.isRainy() || f.isSnowy() || f.isSpecialWeather()) {
                        forecast = f;
                        break;
                    }
                }

                // Success path: the listener is called and the cache is replaced, even when
                // forecast is null.
                cacheWeather(forecast, root.getResult().getAirFcast(), listener, regionCode);
            }

            @Override
            public void onFailure(@NonNull Call<WeatherRoot> call, @NonNull Throwable e) {
                Timber.d("onFailure %s", e);
                listener.onWeatherFailed();
            }
        });
    }

    /**
     * True when nothing is cached yet, or when the cached entry is for another region or another
     * hour.
     */
    private boolean isCacheStale(final String regionCode) {
        return weatherInfo == null || !weatherInfo.isCacheValid(regionCode);
    }

    /**
     * The listener runs before the new entry is stored, so if the listener throws, the previous
     * cache entry stays in place. The hour stamp is taken after the listener returns.
     */
    private void cacheWeather(@Nullable final ShortTermForecast forecast, final NaverRegionAirFcast airForecast, @NonNull final OnWeatherLoaded listener, final String regionCode) {
        listener.onWeatherLoaded(forecast, airForecast);
        weatherInfo = new WeatherInfo(forecast, airForecast);
        weatherInfo.updateCache(regionCode);
    }

    /**
     * Region lookup goes through LocationCodeLoader: a loaded code leads to requestWeather, and a
     * lookup failure goes straight to onWeatherFailed.
     */
    public void loadWeather(final BriefingEventResource eventResource, final OnWeatherLoaded listener) {

        LocationCodeLoader loader = new LocationCodeLoader(
                new LocationCodeLoader.OnLocationCodeLoadedListener() {
                    @Override
                    public void onLocationCodeLoaded(String code) {
                        requestWeather(code, listener);
                    }

                    @Override
                    public void onLocationLoadFailed() {
                        listener.onWeatherFailed();
                    }
                });

        // Event coordinates are passed longitude first.
        if (eventResource.hasLocation()) {
            loader.fetchLocationCode(eventResource.getLongitude(), eventResource.getLatitude());
        } else {
            loader.startLoading();
        }
    }

    /**
     * onWeatherLoaded can receive a null forecast when no slot matched; the air forecast is passed
     * as parsed.
     */
    public interface OnWeatherLoaded {

        void onWeatherLoaded(@Nullable ShortTermForecast forecast, NaverRegionAirFcast airForecast);

        void onWeatherFailed();
    }
}
