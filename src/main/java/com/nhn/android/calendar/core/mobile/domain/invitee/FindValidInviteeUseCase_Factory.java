/*
 * Dagger factory that creates FindValidInviteeUseCase from an email lookup use case and a
 * coroutine dispatcher. Providers are stored at construction and resolved only when get() runs,
 * which then delegates to newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped binding. The qualifier metadata notes the IoDispatcher qualifier on one injected
 * binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class FindValidInviteeUseCase_Factory implements Factory<FindValidInviteeUseCase> {
  private final Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider;

  /**
   * Supplies the dispatcher passed to the use case as its second argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Keeps the providers without calling them, so resolution is deferred to get().
   */
  public FindValidInviteeUseCase_Factory(
      Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.getMyEmailUseCaseProvider = getMyEmailUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Each call resolves both providers again and returns a freshly constructed use case.
   */
  @Override
  public FindValidInviteeUseCase get() {
    return newInstance(getMyEmailUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static entry point that just forwards to the constructor.
   */
  public static FindValidInviteeUseCase_Factory create(
      Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FindValidInviteeUseCase_Factory(getMyEmailUseCaseProvider, coroutineDispatcherProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider, then builds the same
   * factory.
   */
  public static FindValidInviteeUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FindValidInviteeUseCase_Factory(Providers.asDaggerProvider(getMyEmailUseCaseProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Direct construction from already-resolved values. The order follows the use case constructor:
   * the email use case first, then the dispatcher.
   */
  public static FindValidInviteeUseCase newInstance(GetMyEmailUseCase getMyEmailUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new FindValidInviteeUseCase(getMyEmailUseCase, coroutineDispatcher);
  }
}
