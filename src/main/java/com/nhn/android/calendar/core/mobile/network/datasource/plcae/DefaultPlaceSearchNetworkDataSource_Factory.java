/*
 * Builds DefaultPlaceSearchNetworkDataSource instances for Dagger from two providers, one for a
 * PlaceApi and one for an application Context. Each get() asks both providers, PlaceApi first,
 * then constructs a new data source. The factory caches nothing despite its Singleton scope
 * metadata.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.plcae;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.network.api.place.PlaceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DefaultPlaceSearchNetworkDataSource_Factory implements Factory<DefaultPlaceSearchNetworkDataSource> {
  private final Provider<PlaceApi> placeApiProvider;

  /**
   * Read on every get() call; the factory itself never holds a Context, only the provider that
   * yields one.
   */
  private final Provider<Context> contextProvider;

  public DefaultPlaceSearchNetworkDataSource_Factory(Provider<PlaceApi> placeApiProvider,
      Provider<Context> contextProvider) {
    this.placeApiProvider = placeApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPlaceSearchNetworkDataSource get() {
    // Both providers are resolved in argument order on each call, so a failure in the PlaceApi
    // binding surfaces before the Context is requested.
    return newInstance(placeApiProvider.get(), contextProvider.get());
  }

  public static DefaultPlaceSearchNetworkDataSource_Factory create(
      Provider<PlaceApi> placeApiProvider, Provider<Context> contextProvider) {
    return new DefaultPlaceSearchNetworkDataSource_Factory(placeApiProvider, contextProvider);
  }

  public static DefaultPlaceSearchNetworkDataSource_Factory createWithJavaxProvider(
      javax.inject.Provider<PlaceApi> placeApiProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax provider is wrapped separately, in the same order as the constructor's
    // parameters.
    return new DefaultPlaceSearchNetworkDataSource_Factory(Providers.asDaggerProvider(placeApiProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultPlaceSearchNetworkDataSource newInstance(PlaceApi placeApi, Context context) {
    return new DefaultPlaceSearchNetworkDataSource(placeApi, context);
  }
}
