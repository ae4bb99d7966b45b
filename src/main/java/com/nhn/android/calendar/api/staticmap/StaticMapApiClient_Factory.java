/*
 * Builds StaticMapApiClient through its constructor. get calls the provider and creates a new
 * client on every call, newInstance takes a ready StaticMapApi, and create wraps a provider in a
 * factory.
 */
package com.nhn.android.calendar.api.staticmap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticMapApiClient_Factory implements Factory<StaticMapApiClient> {
  private final Provider<StaticMapApi> staticMapApiProvider;

  public StaticMapApiClient_Factory(Provider<StaticMapApi> staticMapApiProvider) {
    this.staticMapApiProvider = staticMapApiProvider;
  }

  @Override
  public StaticMapApiClient get() {
    return provideInstance(staticMapApiProvider);
  }

  public static StaticMapApiClient provideInstance(Provider<StaticMapApi> staticMapApiProvider) {
    return new StaticMapApiClient(staticMapApiProvider.get());
  }

  public static StaticMapApiClient_Factory create(Provider<StaticMapApi> staticMapApiProvider) {
    return new StaticMapApiClient_Factory(staticMapApiProvider);
  }

  public static StaticMapApiClient newInstance(StaticMapApi staticMapApi) {
    return new StaticMapApiClient(staticMapApi);
  }
}
