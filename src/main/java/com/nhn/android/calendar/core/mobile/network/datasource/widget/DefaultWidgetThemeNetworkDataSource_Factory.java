/*
 * Builds DefaultWidgetThemeNetworkDataSource instances for Dagger. Each get() fetches a
 * WidgetThemeApi from the stored provider and wraps it in a new data source. The Singleton scope
 * metadata describes the binding, while this factory keeps no instance itself.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.widget;

import com.nhn.android.calendar.core.mobile.network.api.widget.WidgetThemeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultWidgetThemeNetworkDataSource_Factory implements Factory<DefaultWidgetThemeNetworkDataSource> {
  /**
   * Read on every get() call rather than at construction, so the API object is resolved only when
   * a data source is requested.
   */
  private final Provider<WidgetThemeApi> widgetThemeApiProvider;

  public DefaultWidgetThemeNetworkDataSource_Factory(Provider<WidgetThemeApi> widgetThemeApiProvider) {
    this.widgetThemeApiProvider = widgetThemeApiProvider;
  }

  @Override
  public DefaultWidgetThemeNetworkDataSource get() {
    return newInstance(widgetThemeApiProvider.get());
  }

  public static DefaultWidgetThemeNetworkDataSource_Factory create(
      Provider<WidgetThemeApi> widgetThemeApiProvider) {
    return new DefaultWidgetThemeNetworkDataSource_Factory(widgetThemeApiProvider);
  }

  public static DefaultWidgetThemeNetworkDataSource_Factory createWithJavaxProvider(
      javax.inject.Provider<WidgetThemeApi> widgetThemeApiProvider) {
    // Adapts a javax.inject provider for callers that still hand in that type.
    return new DefaultWidgetThemeNetworkDataSource_Factory(Providers.asDaggerProvider(widgetThemeApiProvider));
  }

  public static DefaultWidgetThemeNetworkDataSource newInstance(WidgetThemeApi widgetThemeApi) {
    return new DefaultWidgetThemeNetworkDataSource(widgetThemeApi);
  }
}
