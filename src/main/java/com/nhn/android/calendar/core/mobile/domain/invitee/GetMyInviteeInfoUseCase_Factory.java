/*
 * Dagger factory that creates GetMyInviteeInfoUseCase from an InviteeRepository and a coroutine
 * dispatcher. The providers are held until get(), which resolves both and passes them to
 * newInstance, where the use case is constructed.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, so the binding is unscoped. The IoDispatcher qualifier is listed for one
 * injected binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetMyInviteeInfoUseCase_Factory implements Factory<GetMyInviteeInfoUseCase> {
  private final Provider<InviteeRepository> inviteeRepositoryProvider;

  /**
   * Dispatcher provider whose value becomes the use case's second constructor argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores the providers only. Nothing is resolved until get() is called.
   */
  public GetMyInviteeInfoUseCase_Factory(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.inviteeRepositoryProvider = inviteeRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves both providers on each call. Every call yields a new GetMyInviteeInfoUseCase because
   * newInstance uses new.
   */
  @Override
  public GetMyInviteeInfoUseCase get() {
    return newInstance(inviteeRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static GetMyInviteeInfoUseCase_Factory create(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetMyInviteeInfoUseCase_Factory(inviteeRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before delegating to the
   * constructor.
   */
  public static GetMyInviteeInfoUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<InviteeRepository> inviteeRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetMyInviteeInfoUseCase_Factory(Providers.asDaggerProvider(inviteeRepositoryProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Builds the use case from resolved values, with the repository first and the dispatcher second.
   */
  public static GetMyInviteeInfoUseCase newInstance(InviteeRepository inviteeRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetMyInviteeInfoUseCase(inviteeRepository, coroutineDispatcher);
  }
}
