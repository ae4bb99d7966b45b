/*
 * Supplies DrawerRepository to Dagger. get() takes a DefaultDrawerRepository from the injected
 * provider and returns whatever DataModule's provideDrawerRepository makes of it, after checking
 * that the result is not null. The constructor and the two static factory methods only wire the
 * module and the provider together; nothing is cached.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultDrawerRepository;
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository;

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
public final class DataModule_ProvideDrawerRepositoryFactory implements Factory<DrawerRepository> {
  private final DataModule module;

  private final Provider<DefaultDrawerRepository> providerProvider;

  public DataModule_ProvideDrawerRepositoryFactory(DataModule module,
      Provider<DefaultDrawerRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DrawerRepository get() {
    // The dependency is fetched before the module method is called, because
    // provideDrawerRepository needs the concrete repository as its argument.
    return provideDrawerRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideDrawerRepositoryFactory create(DataModule module,
      Provider<DefaultDrawerRepository> providerProvider) {
    return new DataModule_ProvideDrawerRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideDrawerRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultDrawerRepository> providerProvider) {
    // Lets a javax.inject.Provider be used by wrapping it in Dagger's Provider.
    return new DataModule_ProvideDrawerRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static DrawerRepository provideDrawerRepository(DataModule instance,
      DefaultDrawerRepository provider) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDrawerRepository(provider));
  }
}
