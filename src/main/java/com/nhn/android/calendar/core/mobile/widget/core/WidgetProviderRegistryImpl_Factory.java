/*
 * Dagger factory that builds WidgetProviderRegistryImpl from a provider of a map from widget tag
 * strings to AppWidgetProvider classes. get reads the map from the provider and hands it to
 * newInstance. create and createFromJavaxProvider only wrap the provider, and the latter adapts a
 * javax.inject one first.
 */
package com.nhn.android.calendar.core.mobile.widget.core;

import android.appwidget.AppWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

/**
 * The Singleton scope is applied by the component, which caches the result; the factory itself
 * builds a new registry on each get call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WidgetProviderRegistryImpl_Factory implements Factory<WidgetProviderRegistryImpl> {
  private final Provider<Map<String, Class<? extends AppWidgetProvider>>> mapProvider;

  public WidgetProviderRegistryImpl_Factory(
      Provider<Map<String, Class<? extends AppWidgetProvider>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public WidgetProviderRegistryImpl get() {
    return newInstance(mapProvider.get());
  }

  public static WidgetProviderRegistryImpl_Factory create(
      Provider<Map<String, Class<? extends AppWidgetProvider>>> mapProvider) {
    return new WidgetProviderRegistryImpl_Factory(mapProvider);
  }

  public static WidgetProviderRegistryImpl_Factory createFromJavaxProvider(
      javax.inject.Provider<Map<String, Class<? extends AppWidgetProvider>>> mapProvider) {
    return new WidgetProviderRegistryImpl_Factory(Providers.asDaggerProvider(mapProvider));
  }

  public static WidgetProviderRegistryImpl newInstance(
      Map<String, Class<? extends AppWidgetProvider>> map) {
    return new WidgetProviderRegistryImpl(map);
  }
}
