/*
 * Sets MapApiClient's package-visible mapApi field from a provider. The provider is called once on
 * each injectMembers call, and the static injectMapApi assigns a given instance directly.
 */
package com.nhn.android.calendar.api.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapApiClient_MembersInjector implements MembersInjector<MapApiClient> {
  private final Provider<MapApi> mapApiProvider;

  public MapApiClient_MembersInjector(Provider<MapApi> mapApiProvider) {
    this.mapApiProvider = mapApiProvider;
  }

  public static MembersInjector<MapApiClient> create(Provider<MapApi> mapApiProvider) {
    return new MapApiClient_MembersInjector(mapApiProvider);
  }

  @Override
  public void injectMembers(MapApiClient instance) {
    injectMapApi(instance, mapApiProvider.get());
  }

  public static void injectMapApi(MapApiClient instance, MapApi mapApi) {
    instance.mapApi = mapApi;
  }
}
