/*
 * Dagger members injector that sets the locationApi field of a LocationCodeLoader. injectMembers
 * takes a value from the provider on each call and delegates to injectLocationApi.
 */
package com.nhn.android.calendar.support.location;

import com.nhn.android.calendar.api.location.LocationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationCodeLoader_MembersInjector implements MembersInjector<LocationCodeLoader> {
  private final Provider<LocationApi> locationApiProvider;

  public LocationCodeLoader_MembersInjector(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  public static MembersInjector<LocationCodeLoader> create(
      Provider<LocationApi> locationApiProvider) {
    return new LocationCodeLoader_MembersInjector(locationApiProvider);
  }

  @Override
  public void injectMembers(LocationCodeLoader instance) {
    injectLocationApi(instance, locationApiProvider.get());
  }

  /**
   * Assigns the field directly, which works because locationApi is package-visible and this class
   * is in the same package.
   */
  public static void injectLocationApi(LocationCodeLoader instance, LocationApi locationApi) {
    instance.locationApi = locationApi;
  }
}
