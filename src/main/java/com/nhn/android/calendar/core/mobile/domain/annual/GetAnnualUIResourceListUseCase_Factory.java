/*
 * Dagger factory for GetAnnualUIResourceListUseCase, wiring in an AnnualEventRepository and a
 * dispatcher qualified as the IO dispatcher. get() reads both providers on every call and builds a
 * new use case through newInstance, so nothing is cached here. The create overloads accept either
 * javax.inject or Dagger providers, and the javax.inject ones are wrapped first.
 */
package com.nhn.android.calendar.core.mobile.domain.annual;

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
public final class GetAnnualUIResourceListUseCase_Factory implements Factory<GetAnnualUIResourceListUseCase> {
  private final Provider<AnnualEventRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAnnualUIResourceListUseCase_Factory(Provider<AnnualEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAnnualUIResourceListUseCase get() {
    // The repository comes first and the dispatcher second, matching the constructor.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAnnualUIResourceListUseCase_Factory create(
      javax.inject.Provider<AnnualEventRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps the javax.inject providers so the Dagger-typed fields can hold them.
    return new GetAnnualUIResourceListUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetAnnualUIResourceListUseCase_Factory create(
      Provider<AnnualEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAnnualUIResourceListUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from already resolved values and skips the providers.
   */
  public static GetAnnualUIResourceListUseCase newInstance(AnnualEventRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetAnnualUIResourceListUseCase(repository, dispatcher);
  }
}
