/*
 * Dagger factory for GlobalUiEventMonitor whose only dependency is a Context provider.
 */
package com.nhn.android.calendar.core.mobile.ui.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalUiEventMonitor_Factory implements Factory<GlobalUiEventMonitor> {
  private final Provider<Context> contextProvider;

  public GlobalUiEventMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalUiEventMonitor get() {
    // Asks the provider for a Context and builds a new monitor on each call; nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static GlobalUiEventMonitor_Factory create(Provider<Context> contextProvider) {
    return new GlobalUiEventMonitor_Factory(contextProvider);
  }

  public static GlobalUiEventMonitor_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax provider so both provider types feed the same constructor.
    return new GlobalUiEventMonitor_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GlobalUiEventMonitor newInstance(Context context) {
    // Direct construction when a Context is already at hand.
    return new GlobalUiEventMonitor(context);
  }
}
