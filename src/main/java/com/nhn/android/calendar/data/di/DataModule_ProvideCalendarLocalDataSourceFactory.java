/*
 * Binds CalendarLocalDataSource for Dagger: get() obtains a DefaultCalendarLocalDataSource from
 * the stored provider and passes it to DataModule's provideCalendarLocalDataSource, whose result
 * is returned after a null check. The module instance and the provider are set once in the
 * constructor. The factory holds no other state and does no caching of its own.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.source.CalendarLocalDataSource;
import com.nhn.android.calendar.data.source.DefaultCalendarLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideCalendarLocalDataSourceFactory implements Factory<CalendarLocalDataSource> {
  private final DataModule module;

  /**
   * Source of the concrete data source. It is read once per get() call, not at construction.
   */
  private final Provider<DefaultCalendarLocalDataSource> providerProvider;

  public DataModule_ProvideCalendarLocalDataSourceFactory(DataModule module,
      Provider<DefaultCalendarLocalDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CalendarLocalDataSource get() {
    return provideCalendarLocalDataSource(module, providerProvider.get());
  }

  public static DataModule_ProvideCalendarLocalDataSourceFactory create(DataModule module,
      Provider<DefaultCalendarLocalDataSource> providerProvider) {
    return new DataModule_ProvideCalendarLocalDataSourceFactory(module, providerProvider);
  }

  public static DataModule_ProvideCalendarLocalDataSourceFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultCalendarLocalDataSource> providerProvider) {
    // Converts the javax.inject.Provider into Dagger's Provider so the stored field keeps a single
    // type.
    return new DataModule_ProvideCalendarLocalDataSourceFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static CalendarLocalDataSource provideCalendarLocalDataSource(DataModule instance,
      DefaultCalendarLocalDataSource provider) {
    // This static form lets code call the module method directly with an already built
    // DefaultCalendarLocalDataSource. The null check throws a NullPointerException if the module
    // gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarLocalDataSource(provider));
  }
}
