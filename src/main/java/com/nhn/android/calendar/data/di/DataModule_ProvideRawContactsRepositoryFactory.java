/*
 * Resolves RawContactsRepository for Dagger: get() takes a DefaultRawContactsRepository from the
 * stored provider, passes it to DataModule's provideRawContactsRepository, and returns the result
 * once it has been confirmed non-null. The constructor only records the module and the provider.
 * Both static factory methods end in that constructor, and no instance is kept between calls.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultRawContactsRepository;
import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository;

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
public final class DataModule_ProvideRawContactsRepositoryFactory implements Factory<RawContactsRepository> {
  private final DataModule module;

  private final Provider<DefaultRawContactsRepository> providerProvider;

  public DataModule_ProvideRawContactsRepositoryFactory(DataModule module,
      Provider<DefaultRawContactsRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RawContactsRepository get() {
    // The provider is asked on each call, so how often the concrete repository is built depends on
    // that provider, not on this factory.
    return provideRawContactsRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideRawContactsRepositoryFactory create(DataModule module,
      Provider<DefaultRawContactsRepository> providerProvider) {
    return new DataModule_ProvideRawContactsRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideRawContactsRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultRawContactsRepository> providerProvider) {
    // Wraps the javax.inject.Provider into Dagger's Provider type.
    return new DataModule_ProvideRawContactsRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static RawContactsRepository provideRawContactsRepository(DataModule instance,
      DefaultRawContactsRepository provider) {
    // The null check throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRawContactsRepository(provider));
  }
}
