/*
 * Supplies AppIconSwitchMetrics built from the application Context. The annotation marks the
 * binding as a singleton, yet get() itself constructs a new object on each call, so holding one
 * shared instance is left to whatever wraps this factory.
 */
package com.nhn.android.calendar.core.mobile.appicon.metrics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppIconSwitchMetrics_Factory implements Factory<AppIconSwitchMetrics> {
  private final Provider<Context> contextProvider;

  public AppIconSwitchMetrics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconSwitchMetrics get() {
    // Resolves the application Context afresh before each construction.
    return newInstance(contextProvider.get());
  }

  public static AppIconSwitchMetrics_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject.Provider before delegating to the constructor.
    return new AppIconSwitchMetrics_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppIconSwitchMetrics_Factory create(Provider<Context> contextProvider) {
    return new AppIconSwitchMetrics_Factory(contextProvider);
  }

  public static AppIconSwitchMetrics newInstance(Context context) {
    return new AppIconSwitchMetrics(context);
  }
}
