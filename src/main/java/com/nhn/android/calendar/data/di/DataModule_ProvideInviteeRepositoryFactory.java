/*
 * Turns a DefaultInviteeRepository from an injected provider into the InviteeRepository that
 * Dagger injects, by passing it through DataModule's provideInviteeRepository. The factory stores
 * just the module and the provider. On each get() it fetches the dependency, calls the module and
 * null-checks the result.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultInviteeRepository;
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository;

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
public final class DataModule_ProvideInviteeRepositoryFactory implements Factory<InviteeRepository> {
  private final DataModule module;

  private final Provider<DefaultInviteeRepository> providerProvider;

  public DataModule_ProvideInviteeRepositoryFactory(DataModule module,
      Provider<DefaultInviteeRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InviteeRepository get() {
    // The module method decides the returned object; the provider only supplies its argument.
    return provideInviteeRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideInviteeRepositoryFactory create(DataModule module,
      Provider<DefaultInviteeRepository> providerProvider) {
    return new DataModule_ProvideInviteeRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideInviteeRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultInviteeRepository> providerProvider) {
    // The javax.inject provider is wrapped so the factory can store a Dagger Provider.
    return new DataModule_ProvideInviteeRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static InviteeRepository provideInviteeRepository(DataModule instance,
      DefaultInviteeRepository provider) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteeRepository(provider));
  }
}
