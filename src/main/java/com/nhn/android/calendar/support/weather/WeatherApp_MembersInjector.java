/*
 * Dagger members injector for WeatherApp: create wraps a LocationApi provider, and each
 * injectMembers call takes one value from that provider and hands it to the instance's
 * setLocationApi method, which the static injectLocationApi also does for a value given directly.
 */
package com.nhn.android.calendar.support.weather;

import com.nhn.android.calendar.api.location.LocationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherApp_MembersInjector implements MembersInjector<WeatherApp> {
  private final Provider<LocationApi> locationApiProvider;

  public WeatherApp_MembersInjector(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  public static MembersInjector<WeatherApp> create(Provider<LocationApi> locationApiProvider) {
    return new WeatherApp_MembersInjector(locationApiProvider);
  }

  @Override
  public void injectMembers(WeatherApp instance) {
    injectLocationApi(instance, locationApiProvider.get());
  }

  public static void injectLocationApi(WeatherApp instance, LocationApi locationApi) {
    instance.setLocationApi(locationApi);
  }
}
