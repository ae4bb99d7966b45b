/*
 * Builds GetSearchResultUseCase objects for Dagger from a PlaceSearchRepository provider and a
 * ResourcesProvider provider. create or createWithJavaxProviders produces the factory. get reads
 * both providers and forwards the values to newInstance, which constructs the use case.
 */
package com.nhn.android.calendar.core.mobile.domain.place;

import com.nhn.android.calendar.core.common.ResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSearchResultUseCase_Factory implements Factory<GetSearchResultUseCase> {
  private final Provider<PlaceSearchRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GetSearchResultUseCase_Factory(Provider<PlaceSearchRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetSearchResultUseCase get() {
    // Each call reads both providers again and returns a new use case object, not a cached one.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static GetSearchResultUseCase_Factory create(
      Provider<PlaceSearchRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GetSearchResultUseCase_Factory(repositoryProvider, resourcesProvider);
  }

  public static GetSearchResultUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<PlaceSearchRepository> repositoryProvider,
      javax.inject.Provider<ResourcesProvider> resourcesProvider) {
    // Wraps the javax.inject providers as Dagger providers before reaching the shared constructor.
    return new GetSearchResultUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(resourcesProvider));
  }

  public static GetSearchResultUseCase newInstance(PlaceSearchRepository repository,
      ResourcesProvider resourcesProvider) {
    return new GetSearchResultUseCase(repository, resourcesProvider);
  }
}
