/*
 * Binds LocationNetworkDataSource to the result of
 * NetworkModule.INSTANCE.provideLocationNetworkDataSource, which receives a
 * DefaultLocationNetworkDataSource. The binding carries no scope and no qualifier, and nothing in
 * this class caches the result. Every get() therefore runs the full path: fetch a
 * DefaultLocationNetworkDataSource from the provider, hand it to the module, then check for null.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.datasource.location.DefaultLocationNetworkDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.location.LocationNetworkDataSource;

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
public final class NetworkModule_ProvideLocationNetworkDataSourceFactory implements Factory<LocationNetworkDataSource> {
  /**
   * The provider, not this class, decides whether it yields a fresh
   * DefaultLocationNetworkDataSource or a reused one.
   */
  private final Provider<DefaultLocationNetworkDataSource> defaultLocationNetworkDataSourceProvider;

  public NetworkModule_ProvideLocationNetworkDataSourceFactory(
      Provider<DefaultLocationNetworkDataSource> defaultLocationNetworkDataSourceProvider) {
    this.defaultLocationNetworkDataSourceProvider = defaultLocationNetworkDataSourceProvider;
  }

  @Override
  public LocationNetworkDataSource get() {
    return provideLocationNetworkDataSource(defaultLocationNetworkDataSourceProvider.get());
  }

  public static NetworkModule_ProvideLocationNetworkDataSourceFactory create(
      Provider<DefaultLocationNetworkDataSource> defaultLocationNetworkDataSourceProvider) {
    return new NetworkModule_ProvideLocationNetworkDataSourceFactory(defaultLocationNetworkDataSourceProvider);
  }

  /**
   * Converts a javax.inject.Provider with Providers.asDaggerProvider and otherwise matches
   * create().
   */
  public static NetworkModule_ProvideLocationNetworkDataSourceFactory createFromJavaxProvider(
      javax.inject.Provider<DefaultLocationNetworkDataSource> defaultLocationNetworkDataSourceProvider) {
    return new NetworkModule_ProvideLocationNetworkDataSourceFactory(Providers.asDaggerProvider(defaultLocationNetworkDataSourceProvider));
  }

  public static LocationNetworkDataSource provideLocationNetworkDataSource(
      DefaultLocationNetworkDataSource defaultLocationNetworkDataSource) {
    // A null from the module fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationNetworkDataSource(defaultLocationNetworkDataSource));
  }
}
