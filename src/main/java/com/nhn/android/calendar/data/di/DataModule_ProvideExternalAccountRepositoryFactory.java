/*
 * Delivers an ExternalAccountRepository through Dagger by feeding a
 * DefaultExternalAccountRepository from the stored provider into DataModule's
 * provideExternalAccountRepository. The constructor captures the module and the provider, and
 * create() and createFromJavaxProvider() both route to it. get() performs the lookup and the
 * null-checked module call every time it runs.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultExternalAccountRepository;
import com.nhn.android.calendar.core.mobile.domain.account.ExternalAccountRepository;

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
public final class DataModule_ProvideExternalAccountRepositoryFactory implements Factory<ExternalAccountRepository> {
  private final DataModule module;

  private final Provider<DefaultExternalAccountRepository> providerProvider;

  public DataModule_ProvideExternalAccountRepositoryFactory(DataModule module,
      Provider<DefaultExternalAccountRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExternalAccountRepository get() {
    // Each call asks the provider anew, so the factory itself does not guarantee that the same
    // repository is returned twice.
    return provideExternalAccountRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideExternalAccountRepositoryFactory create(DataModule module,
      Provider<DefaultExternalAccountRepository> providerProvider) {
    return new DataModule_ProvideExternalAccountRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideExternalAccountRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultExternalAccountRepository> providerProvider) {
    // Wraps the javax.inject.Provider so it fits the Dagger Provider field used by get().
    return new DataModule_ProvideExternalAccountRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static ExternalAccountRepository provideExternalAccountRepository(DataModule instance,
      DefaultExternalAccountRepository provider) {
    // The module's return value must be non-null. Preconditions throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAccountRepository(provider));
  }
}
