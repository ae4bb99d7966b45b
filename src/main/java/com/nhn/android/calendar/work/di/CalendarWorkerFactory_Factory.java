/*
 * Dagger factory that builds CalendarWorkerFactory from a map of worker classes to
 * ChildWorkerFactory providers. The map comes from the injected provider and is read once per
 * get(). The map's values stay javax.inject.Provider instances, so a ChildWorkerFactory is only
 * built when its provider is asked for one.
 */
package com.nhn.android.calendar.work.di;

import androidx.work.ListenableWorker;

import com.nhn.android.calendar.work.common.di.ChildWorkerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class CalendarWorkerFactory_Factory implements Factory<CalendarWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> mapProvider;

  public CalendarWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public CalendarWorkerFactory get() {
    // This class keeps no instance, so every call fetches the map and constructs a fresh
    // CalendarWorkerFactory; the Singleton scope recorded above is not applied here.
    return newInstance(mapProvider.get());
  }

  public static CalendarWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> mapProvider) {
    return new CalendarWorkerFactory_Factory(mapProvider);
  }

  public static CalendarWorkerFactory_Factory createFromJavaxProvider(
      javax.inject.Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> mapProvider) {
    // Wraps a plain javax provider as a Dagger provider so both provider kinds lead to the same
    // constructor.
    return new CalendarWorkerFactory_Factory(Providers.asDaggerProvider(mapProvider));
  }

  /**
   * Direct construction path that takes the map already resolved, bypassing any provider.
   */
  public static CalendarWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> map) {
    return new CalendarWorkerFactory(map);
  }
}
