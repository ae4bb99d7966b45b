/*
 * Dagger members injector that fills MainActivity's weatherApi field: injectMembers takes one
 * value from the provider on each call and hands it to the static injectWeatherApi, which
 * component code can also call directly.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.api.weather.WeatherApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<WeatherApi> weatherApiProvider;

    public MainActivity_MembersInjector(Provider<WeatherApi> weatherApiProvider) {
        this.weatherApiProvider = weatherApiProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<WeatherApi> weatherApiProvider) {
        return new MainActivity_MembersInjector(weatherApiProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectWeatherApi(instance, weatherApiProvider.get());
    }

    public static void injectWeatherApi(MainActivity instance, WeatherApi weatherApi) {
        // Assigns the field directly, which needs it to be visible within this package rather than
        // private.
        instance.weatherApi = weatherApi;
    }
}
