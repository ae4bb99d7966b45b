/*
 * Dagger factory that builds GetRecommendedPhotosUseCase from a DevicePhotoRepository and a
 * coroutine dispatcher qualified as IoDispatcher. It keeps only providers and builds a fresh use
 * case on each get(), leaving sharing to the scopes of those bindings.
 */
package com.nhn.android.calendar.core.mobile.domain.album;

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
public final class GetRecommendedPhotosUseCase_Factory implements Factory<GetRecommendedPhotosUseCase> {
  private final Provider<DevicePhotoRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetRecommendedPhotosUseCase_Factory(Provider<DevicePhotoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRecommendedPhotosUseCase get() {
    // Resolves both providers on every call, repository first, to match the constructor order in
    // newInstance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetRecommendedPhotosUseCase_Factory create(
      Provider<DevicePhotoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetRecommendedPhotosUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Adapter for javax.inject providers; the factory it returns behaves the same as one from
   * create().
   */
  public static GetRecommendedPhotosUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<DevicePhotoRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetRecommendedPhotosUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the use case directly from ready instances, bypassing the providers; the argument order
   * must match the constructor.
   */
  public static GetRecommendedPhotosUseCase newInstance(DevicePhotoRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetRecommendedPhotosUseCase(repository, dispatcher);
  }
}
