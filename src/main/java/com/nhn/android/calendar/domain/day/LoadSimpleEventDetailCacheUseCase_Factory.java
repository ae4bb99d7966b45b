/*
 * Supplies LoadSimpleEventDetailCacheUseCase from a GetSimpleEventDetailsUseCase and an
 * IoDispatcher-qualified coroutine dispatcher. Each get resolves both providers and constructs a
 * new use case through newInstance. The details use case comes from its own provider, so its
 * dependencies are resolved whenever that provider builds one.
 */
package com.nhn.android.calendar.domain.day;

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
public final class LoadSimpleEventDetailCacheUseCase_Factory implements Factory<LoadSimpleEventDetailCacheUseCase> {
  /**
   * When this provider is GetSimpleEventDetailsUseCase_Factory, every get here builds a fresh
   * details use case together with its five dependencies.
   */
  private final Provider<GetSimpleEventDetailsUseCase> getSimpleEventDetailsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadSimpleEventDetailCacheUseCase_Factory(
      Provider<GetSimpleEventDetailsUseCase> getSimpleEventDetailsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getSimpleEventDetailsUseCaseProvider = getSimpleEventDetailsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the details use case before the dispatcher and returns a new instance on every call.
   */
  @Override
  public LoadSimpleEventDetailCacheUseCase get() {
    return newInstance(getSimpleEventDetailsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadSimpleEventDetailCacheUseCase_Factory create(
      Provider<GetSimpleEventDetailsUseCase> getSimpleEventDetailsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadSimpleEventDetailCacheUseCase_Factory(getSimpleEventDetailsUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Same as create, but wraps the javax.inject providers with Providers.asDaggerProvider first.
   */
  public static LoadSimpleEventDetailCacheUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<GetSimpleEventDetailsUseCase> getSimpleEventDetailsUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadSimpleEventDetailCacheUseCase_Factory(Providers.asDaggerProvider(getSimpleEventDetailsUseCaseProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Constructs the use case directly from resolved values; get delegates here.
   */
  public static LoadSimpleEventDetailCacheUseCase newInstance(
      GetSimpleEventDetailsUseCase getSimpleEventDetailsUseCase, CoroutineDispatcher ioDispatcher) {
    return new LoadSimpleEventDetailCacheUseCase(getSimpleEventDetailsUseCase, ioDispatcher);
  }
}
