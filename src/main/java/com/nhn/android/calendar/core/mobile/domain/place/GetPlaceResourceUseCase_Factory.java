/*
 * Builds GetPlaceResourceUseCase objects for Dagger from a PlaceSearchRepository provider and a
 * coroutine dispatcher provider. The factory is made through create or createWithJavaxProviders
 * and keeps both providers in final fields. Each get call reads both providers and passes the
 * values to newInstance, which calls the use case constructor directly.
 */
package com.nhn.android.calendar.core.mobile.domain.place;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPlaceResourceUseCase_Factory implements Factory<GetPlaceResourceUseCase> {
  private final Provider<PlaceSearchRepository> placeSearchRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPlaceResourceUseCase_Factory(
      Provider<PlaceSearchRepository> placeSearchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.placeSearchRepositoryProvider = placeSearchRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPlaceResourceUseCase get() {
    // Both providers are read on every call and a new use case is built each time; whether the
    // repository is shared depends on its own binding.
    return newInstance(placeSearchRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPlaceResourceUseCase_Factory create(
      Provider<PlaceSearchRepository> placeSearchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPlaceResourceUseCase_Factory(placeSearchRepositoryProvider, ioDispatcherProvider);
  }

  public static GetPlaceResourceUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<PlaceSearchRepository> placeSearchRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Converts the javax.inject providers into Dagger providers so this path ends in the same
    // constructor as create.
    return new GetPlaceResourceUseCase_Factory(Providers.asDaggerProvider(placeSearchRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetPlaceResourceUseCase newInstance(PlaceSearchRepository placeSearchRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetPlaceResourceUseCase(placeSearchRepository, ioDispatcher);
  }
}
