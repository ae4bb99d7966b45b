/*
 * Dagger factory for SetIsNotAppNewInstallationUseCase, supplying the same AppRepository type as
 * the install-check factory, together with a dispatcher qualified as the IO dispatcher. Every
 * get() call reads both providers and returns a new use case from newInstance, so any sharing
 * comes from the providers. The create overloads take javax.inject or Dagger providers and adapt
 * the former first.
 */
package com.nhn.android.calendar.core.mobile.domain.app;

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
public final class SetIsNotAppNewInstallationUseCase_Factory implements Factory<SetIsNotAppNewInstallationUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetIsNotAppNewInstallationUseCase_Factory(Provider<AppRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetIsNotAppNewInstallationUseCase get() {
    // The repository value goes first and the dispatcher second, as the constructor expects.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetIsNotAppNewInstallationUseCase_Factory create(
      javax.inject.Provider<AppRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps the javax.inject providers so they fit the Dagger-typed fields.
    return new SetIsNotAppNewInstallationUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SetIsNotAppNewInstallationUseCase_Factory create(
      Provider<AppRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetIsNotAppNewInstallationUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, bypassing the providers.
   */
  public static SetIsNotAppNewInstallationUseCase newInstance(AppRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SetIsNotAppNewInstallationUseCase(repository, dispatcher);
  }
}
