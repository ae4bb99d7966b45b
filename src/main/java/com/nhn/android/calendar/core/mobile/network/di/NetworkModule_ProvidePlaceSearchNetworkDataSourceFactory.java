/*
 * Exposes a DefaultPlaceSearchNetworkDataSource as the PlaceSearchNetworkDataSource type. get()
 * asks its provider for the concrete object and runs it through
 * NetworkModule.providePlaceSearchNetworkDataSource, whose result is checked for null before it is
 * returned. The binding is neither scoped nor qualified, as the empty metadata annotations record.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.datasource.plcae.DefaultPlaceSearchNetworkDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.plcae.PlaceSearchNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory implements Factory<PlaceSearchNetworkDataSource> {
  /**
   * Read on every get() call, so the concrete data source is requested anew each time unless its
   * own binding is scoped.
   */
  private final Provider<DefaultPlaceSearchNetworkDataSource> dataSourceProvider;

  public NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory(
      Provider<DefaultPlaceSearchNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaceSearchNetworkDataSource get() {
    return providePlaceSearchNetworkDataSource(dataSourceProvider.get());
  }

  public static NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory create(
      Provider<DefaultPlaceSearchNetworkDataSource> dataSourceProvider) {
    return new NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory(dataSourceProvider);
  }

  public static NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory createFromJavaxProvider(
      javax.inject.Provider<DefaultPlaceSearchNetworkDataSource> dataSourceProvider) {
    return new NetworkModule_ProvidePlaceSearchNetworkDataSourceFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Static entry point that skips the provider. Callers pass the concrete data source directly and
   * get the interface-typed result, or a NullPointerException if the module returns null.
   */
  public static PlaceSearchNetworkDataSource providePlaceSearchNetworkDataSource(
      DefaultPlaceSearchNetworkDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaceSearchNetworkDataSource(dataSource));
  }
}
