/*
 * Provides ScheduleRepository for Dagger by taking a DefaultScheduleRepository from the injected
 * provider and returning DataModule's provideScheduleRepository result for it. The constructor
 * stores the module and the provider. The static create() and createFromJavaxProvider() build the
 * factory, and get() redoes the lookup and the null-checked module call each time.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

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
public final class DataModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final DataModule module;

  private final Provider<DefaultScheduleRepository> providerProvider;

  public DataModule_ProvideScheduleRepositoryFactory(DataModule module,
      Provider<DefaultScheduleRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScheduleRepository get() {
    // No instance is held by the factory, so two get() calls make two trips through the provider
    // and the module.
    return provideScheduleRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideScheduleRepositoryFactory create(DataModule module,
      Provider<DefaultScheduleRepository> providerProvider) {
    return new DataModule_ProvideScheduleRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideScheduleRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultScheduleRepository> providerProvider) {
    // The javax.inject provider is wrapped to match the Dagger Provider field.
    return new DataModule_ProvideScheduleRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static ScheduleRepository provideScheduleRepository(DataModule instance,
      DefaultScheduleRepository provider) {
    // Throws a NullPointerException if provideScheduleRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(provider));
  }
}
