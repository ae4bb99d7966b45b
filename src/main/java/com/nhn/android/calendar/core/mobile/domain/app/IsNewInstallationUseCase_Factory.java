/*
 * Dagger factory for IsNewInstallationUseCase, combining an AppRepository with a dispatcher
 * qualified as the IO dispatcher. get() resolves both providers on every call and builds a new use
 * case through newInstance, so no instance is kept. The two create overloads accept javax.inject
 * or Dagger providers, and the former are wrapped before construction.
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
public final class IsNewInstallationUseCase_Factory implements Factory<IsNewInstallationUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public IsNewInstallationUseCase_Factory(Provider<AppRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IsNewInstallationUseCase get() {
    // Resolves the repository before the dispatcher, matching the constructor parameters.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static IsNewInstallationUseCase_Factory create(
      javax.inject.Provider<AppRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // asDaggerProvider adapts the javax.inject providers to the Dagger Provider fields.
    return new IsNewInstallationUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static IsNewInstallationUseCase_Factory create(
      Provider<AppRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IsNewInstallationUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Lets code with resolved dependencies construct the use case directly.
   */
  public static IsNewInstallationUseCase newInstance(AppRepository repository,
      CoroutineDispatcher dispatcher) {
    return new IsNewInstallationUseCase(repository, dispatcher);
  }
}
