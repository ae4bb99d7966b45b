/*
 * Builds SetPlaceHistoryUseCase objects for Dagger from a PlaceSearchRepository provider and a
 * coroutine dispatcher provider. The factory comes from create or createWithJavaxProviders. Each
 * get call reads both providers and hands the values to newInstance, which runs the use case
 * constructor.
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
public final class SetPlaceHistoryUseCase_Factory implements Factory<SetPlaceHistoryUseCase> {
  private final Provider<PlaceSearchRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetPlaceHistoryUseCase_Factory(Provider<PlaceSearchRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetPlaceHistoryUseCase get() {
    // Every call reads both providers and builds a fresh use case, so two calls return two
    // distinct objects.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SetPlaceHistoryUseCase_Factory create(
      Provider<PlaceSearchRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetPlaceHistoryUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static SetPlaceHistoryUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<PlaceSearchRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts each javax.inject.Provider to a Dagger Provider so this path uses the same
    // constructor and fields as create.
    return new SetPlaceHistoryUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SetPlaceHistoryUseCase newInstance(PlaceSearchRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new SetPlaceHistoryUseCase(repository, ioDispatcher);
  }
}
