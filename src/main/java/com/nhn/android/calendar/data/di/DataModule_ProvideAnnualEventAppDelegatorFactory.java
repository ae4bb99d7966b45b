/*
 * Supplies an AnnualEventAppDelegator to Dagger: it pulls a DefaultAnnualEventAppDelegator from an
 * injected provider and passes it to DataModule's provideAnnualEventAppDelegator, whose return
 * value is the result. Construction only stores the module and the provider. All the work happens
 * in get(), which repeats it on every call.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventAppDelegator;
import com.nhn.android.calendar.data.util.DefaultAnnualEventAppDelegator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata. get() below keeps no instance, so each
 * call reaches the provider and the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnnualEventAppDelegatorFactory implements Factory<AnnualEventAppDelegator> {
  private final DataModule module;

  private final Provider<DefaultAnnualEventAppDelegator> providerProvider;

  public DataModule_ProvideAnnualEventAppDelegatorFactory(DataModule module,
      Provider<DefaultAnnualEventAppDelegator> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnnualEventAppDelegator get() {
    return provideAnnualEventAppDelegator(module, providerProvider.get());
  }

  public static DataModule_ProvideAnnualEventAppDelegatorFactory create(DataModule module,
      Provider<DefaultAnnualEventAppDelegator> providerProvider) {
    return new DataModule_ProvideAnnualEventAppDelegatorFactory(module, providerProvider);
  }

  public static DataModule_ProvideAnnualEventAppDelegatorFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultAnnualEventAppDelegator> providerProvider) {
    // Adapts the javax.inject provider to Dagger's own Provider type so that both factory methods
    // end in the same constructor.
    return new DataModule_ProvideAnnualEventAppDelegatorFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static AnnualEventAppDelegator provideAnnualEventAppDelegator(DataModule instance,
      DefaultAnnualEventAppDelegator provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnualEventAppDelegator(provider));
  }
}
