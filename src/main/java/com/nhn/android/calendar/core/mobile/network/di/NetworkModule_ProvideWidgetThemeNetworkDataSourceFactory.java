/*
 * Exposes the WidgetThemeNetworkDataSource interface. It obtains a
 * DefaultWidgetThemeNetworkDataSource from its provider and passes it through
 * NetworkModule.INSTANCE.provideWidgetThemeNetworkDataSource, returning the result only if it is
 * non-null. Unlike the other factories here, both its scope and qualifier metadata are empty, so
 * this binding is unscoped and unqualified.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.datasource.widget.DefaultWidgetThemeNetworkDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.widget.WidgetThemeNetworkDataSource;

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
public final class NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory implements Factory<WidgetThemeNetworkDataSource> {
  /**
   * Supplies the concrete data source that the module maps onto the interface type.
   */
  private final Provider<DefaultWidgetThemeNetworkDataSource> defaultWidgetThemeNetworkDataSourceProvider;

  public NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory(
      Provider<DefaultWidgetThemeNetworkDataSource> defaultWidgetThemeNetworkDataSourceProvider) {
    this.defaultWidgetThemeNetworkDataSourceProvider = defaultWidgetThemeNetworkDataSourceProvider;
  }

  @Override
  public WidgetThemeNetworkDataSource get() {
    // The concrete instance is requested on every call; whether that yields a fresh object depends
    // on that provider.
    return provideWidgetThemeNetworkDataSource(defaultWidgetThemeNetworkDataSourceProvider.get());
  }

  public static NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory create(
      Provider<DefaultWidgetThemeNetworkDataSource> defaultWidgetThemeNetworkDataSourceProvider) {
    return new NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory(defaultWidgetThemeNetworkDataSourceProvider);
  }

  /**
   * Same as the other create overload, after a javax.inject provider is adapted to Dagger's
   * Provider type.
   */
  public static NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory create(
      javax.inject.Provider<DefaultWidgetThemeNetworkDataSource> defaultWidgetThemeNetworkDataSourceProvider) {
    return new NetworkModule_ProvideWidgetThemeNetworkDataSourceFactory(Providers.asDaggerProvider(defaultWidgetThemeNetworkDataSourceProvider));
  }

  public static WidgetThemeNetworkDataSource provideWidgetThemeNetworkDataSource(
      DefaultWidgetThemeNetworkDataSource defaultWidgetThemeNetworkDataSource) {
    // Throws if the module returns null, rather than handing null to callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWidgetThemeNetworkDataSource(defaultWidgetThemeNetworkDataSource));
  }
}
