/*
 * Assigns WeatherApiClient's package-visible weatherApi field. The provider is called once on each
 * injectMembers call, and the static injectWeatherApi assigns a given instance directly.
 */
package com.nhn.android.calendar.api.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherApiClient_MembersInjector implements MembersInjector<WeatherApiClient> {
  private final Provider<WeatherApi> weatherApiProvider;

  public WeatherApiClient_MembersInjector(Provider<WeatherApi> weatherApiProvider) {
    this.weatherApiProvider = weatherApiProvider;
  }

  public static MembersInjector<WeatherApiClient> create(Provider<WeatherApi> weatherApiProvider) {
    return new WeatherApiClient_MembersInjector(weatherApiProvider);
  }

  @Override
  public void injectMembers(WeatherApiClient instance) {
    injectWeatherApi(instance, weatherApiProvider.get());
  }

  public static void injectWeatherApi(WeatherApiClient instance, WeatherApi weatherApi) {
    instance.weatherApi = weatherApi;
  }
}
