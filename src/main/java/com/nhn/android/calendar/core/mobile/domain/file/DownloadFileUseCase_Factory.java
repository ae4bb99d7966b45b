/*
 * Builds DownloadFileUseCase instances for Dagger from two providers, one for a
 * FileDownloadRepository and one for a CoroutineDispatcher. Dagger gets the factory through one of
 * the create overloads and then calls get whenever it needs a use case. Each get resolves both
 * providers and passes the results to newInstance, which calls the use case constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier that one of this factory's dependencies carries, so the
 * binding that satisfies that dependency must have the same qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<FileDownloadRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DownloadFileUseCase_Factory(Provider<FileDownloadRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // Both providers are queried on every call and nothing is cached here, so each call builds a
    // new use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DownloadFileUseCase_Factory create(
      Provider<FileDownloadRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DownloadFileUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DownloadFileUseCase_Factory create(
      javax.inject.Provider<FileDownloadRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps each javax.inject provider as a Dagger Provider so that both kinds of provider reach
    // the same constructor.
    return new DownloadFileUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DownloadFileUseCase newInstance(FileDownloadRepository repository,
      CoroutineDispatcher dispatcher) {
    return new DownloadFileUseCase(repository, dispatcher);
  }
}
