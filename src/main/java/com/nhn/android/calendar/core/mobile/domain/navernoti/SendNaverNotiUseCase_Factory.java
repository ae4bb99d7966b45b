/*
 * Builds SendNaverNotiUseCase instances for Dagger from four providers: a notification repository,
 * a login repository, a resources provider and a coroutine dispatcher. The providers are stored at
 * construction, either as given or after conversion from javax.inject form. Each get() call pulls
 * one value from every provider and passes them, in a fixed order, to newInstance, which calls the
 * use case constructor. Nothing here caches the built use case.
 */
package com.nhn.android.calendar.core.mobile.domain.navernoti;

import com.nhn.android.calendar.core.common.ResourcesProvider;
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata leaves the use case unscoped, and QualifierMetadata records that one of
 * its dependencies is bound under the IoDispatcher qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SendNaverNotiUseCase_Factory implements Factory<SendNaverNotiUseCase> {
  private final Provider<NaverNotiRepository> naverNotiRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SendNaverNotiUseCase_Factory(Provider<NaverNotiRepository> naverNotiRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.naverNotiRepositoryProvider = naverNotiRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SendNaverNotiUseCase get() {
    // Each call draws a fresh value from all four providers and builds a new SendNaverNotiUseCase.
    // The argument order must match newInstance and the use case constructor.
    return newInstance(naverNotiRepositoryProvider.get(), loginRepositoryProvider.get(), resourcesProvider.get(), dispatcherProvider.get());
  }

  public static SendNaverNotiUseCase_Factory create(
      Provider<NaverNotiRepository> naverNotiRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SendNaverNotiUseCase_Factory(naverNotiRepositoryProvider, loginRepositoryProvider, resourcesProvider, dispatcherProvider);
  }

  public static SendNaverNotiUseCase_Factory create(
      javax.inject.Provider<NaverNotiRepository> naverNotiRepositoryProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<ResourcesProvider> resourcesProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the fields always hold
    // dagger.internal.Provider values whichever form the caller passes.
    return new SendNaverNotiUseCase_Factory(Providers.asDaggerProvider(naverNotiRepositoryProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, with no provider
   * lookups; get() delegates here.
   */
  public static SendNaverNotiUseCase newInstance(NaverNotiRepository naverNotiRepository,
      LoginRepository loginRepository, ResourcesProvider resourcesProvider,
      CoroutineDispatcher dispatcher) {
    return new SendNaverNotiUseCase(naverNotiRepository, loginRepository, resourcesProvider, dispatcher);
  }
}
