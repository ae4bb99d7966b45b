/*
 * Supplies a TimeZoneRepository by taking a DefaultTimeZoneRepository from a provider and passing
 * it to DataModule.provideTimeZoneRepository. The class holds no instance itself, so each get()
 * repeats the lookup. The Singleton scope recorded in the metadata is applied by whatever the
 * component wraps around this factory.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultTimeZoneRepository;
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;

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
public final class DataModule_ProvideTimeZoneRepositoryFactory implements Factory<TimeZoneRepository> {
  private final DataModule module;

  private final Provider<DefaultTimeZoneRepository> repositoryProvider;

  public DataModule_ProvideTimeZoneRepositoryFactory(DataModule module,
      Provider<DefaultTimeZoneRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimeZoneRepository get() {
    // The provider is asked first, then the static helper runs the module method, so get() and
    // direct callers go through the same null check.
    return provideTimeZoneRepository(module, repositoryProvider.get());
  }

  public static DataModule_ProvideTimeZoneRepositoryFactory create(DataModule module,
      Provider<DefaultTimeZoneRepository> repositoryProvider) {
    return new DataModule_ProvideTimeZoneRepositoryFactory(module, repositoryProvider);
  }

  public static DataModule_ProvideTimeZoneRepositoryFactory create(DataModule module,
      javax.inject.Provider<DefaultTimeZoneRepository> repositoryProvider) {
    // Wraps a javax.inject.Provider so both create overloads store the same dagger Provider type.
    return new DataModule_ProvideTimeZoneRepositoryFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static TimeZoneRepository provideTimeZoneRepository(DataModule instance,
      DefaultTimeZoneRepository repository) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneRepository(repository));
  }
}
