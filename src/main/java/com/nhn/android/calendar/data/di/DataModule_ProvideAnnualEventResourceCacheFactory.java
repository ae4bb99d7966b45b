/*
 * Produces an AnnualEventResourceCache for Dagger by fetching a DefaultAnnualEventResourceCache
 * from its provider and letting DataModule's provideAnnualEventResourceCache turn it into the
 * value returned. The module and the provider are fixed at construction. Each get() call repeats
 * the fetch-and-provide step, and the factory keeps nothing between calls.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.data.util.AnnualEventResourceCache;
import com.nhn.android.calendar.data.util.DefaultAnnualEventResourceCache;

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
public final class DataModule_ProvideAnnualEventResourceCacheFactory implements Factory<AnnualEventResourceCache> {
  private final DataModule module;

  private final Provider<DefaultAnnualEventResourceCache> providerProvider;

  public DataModule_ProvideAnnualEventResourceCacheFactory(DataModule module,
      Provider<DefaultAnnualEventResourceCache> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnnualEventResourceCache get() {
    // The provider is queried inside get() rather than in the constructor, so the dependency is
    // created only when a cache is actually requested.
    return provideAnnualEventResourceCache(module, providerProvider.get());
  }

  public static DataModule_ProvideAnnualEventResourceCacheFactory create(DataModule module,
      Provider<DefaultAnnualEventResourceCache> providerProvider) {
    return new DataModule_ProvideAnnualEventResourceCacheFactory(module, providerProvider);
  }

  public static DataModule_ProvideAnnualEventResourceCacheFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultAnnualEventResourceCache> providerProvider) {
    // Providers.asDaggerProvider lets callers that hold a plain javax.inject.Provider build the
    // same factory as create().
    return new DataModule_ProvideAnnualEventResourceCacheFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static AnnualEventResourceCache provideAnnualEventResourceCache(DataModule instance,
      DefaultAnnualEventResourceCache provider) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnualEventResourceCache(provider));
  }
}
