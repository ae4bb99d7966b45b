/*
 * Dagger factory that builds ConnectivityManagerNetworkMonitor from a Context. The Context
 * provider is stored once when the factory is built and is queried again on every get. Each get
 * therefore makes a new monitor from whatever Context the provider returns at that moment. Because
 * no scope metadata is set, this class does no caching.
 */
package com.nhn.android.calendar.core.network.monitor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectivityManagerNetworkMonitor_Factory implements Factory<ConnectivityManagerNetworkMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerNetworkMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerNetworkMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityManagerNetworkMonitor_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerNetworkMonitor_Factory(contextProvider);
  }

  // Wraps a javax.inject provider in Dagger's own Provider type, so that both provider kinds end
  // at the same constructor.
  public static ConnectivityManagerNetworkMonitor_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new ConnectivityManagerNetworkMonitor_Factory(Providers.asDaggerProvider(contextProvider));
  }

  // Static path for callers that already hold a Context; it skips the provider and forwards
  // directly to the constructor.
  public static ConnectivityManagerNetworkMonitor newInstance(Context context) {
    return new ConnectivityManagerNetworkMonitor(context);
  }
}
