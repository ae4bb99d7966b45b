/*
 * Supplies RecommendEventRepository to Dagger by pulling a DefaultRecommendEventRepository from
 * its provider and handing it to DataModule's provideRecommendEventRepository. The null-checked
 * result of that call is returned. Module and provider are set once at construction. Each get()
 * performs the fetch and the module call again, with no caching inside the factory.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.data.repository.DefaultRecommendEventRepository;
import com.nhn.android.calendar.domain.event.recommend.RecommendEventRepository;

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
public final class DataModule_ProvideRecommendEventRepositoryFactory implements Factory<RecommendEventRepository> {
  private final DataModule module;

  /**
   * Supplies the concrete repository that the module method takes as its only argument.
   */
  private final Provider<DefaultRecommendEventRepository> providerProvider;

  public DataModule_ProvideRecommendEventRepositoryFactory(DataModule module,
      Provider<DefaultRecommendEventRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RecommendEventRepository get() {
    // The argument is resolved first because the module method cannot be called without it.
    return provideRecommendEventRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideRecommendEventRepositoryFactory create(DataModule module,
      Provider<DefaultRecommendEventRepository> providerProvider) {
    return new DataModule_ProvideRecommendEventRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideRecommendEventRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultRecommendEventRepository> providerProvider) {
    // Adapts a javax.inject.Provider so it can be stored as a Dagger Provider.
    return new DataModule_ProvideRecommendEventRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static RecommendEventRepository provideRecommendEventRepository(DataModule instance,
      DefaultRecommendEventRepository provider) {
    // Ensures the module never yields null here. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendEventRepository(provider));
  }
}
