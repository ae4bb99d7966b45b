/*
 * Dagger factory that creates UpdateRespondInviteeUseCase from an InviteeRepository and a
 * coroutine dispatcher. get() resolves both stored providers and passes the values to newInstance,
 * keeping construction in one method.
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
 * Unscoped binding. The qualifier metadata notes IoDispatcher on one injected dependency.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateRespondInviteeUseCase_Factory implements Factory<UpdateRespondInviteeUseCase> {
  private final Provider<InviteeRepository> inviteeRepositoryProvider;

  /**
   * Provides the dispatcher passed as the use case's second argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unresolved, so any failure to create a dependency appears in get().
   */
  public UpdateRespondInviteeUseCase_Factory(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.inviteeRepositoryProvider = inviteeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call queries both providers again and returns a newly constructed use case.
   */
  @Override
  public UpdateRespondInviteeUseCase get() {
    return newInstance(inviteeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that forwards directly to the constructor.
   */
  public static UpdateRespondInviteeUseCase_Factory create(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateRespondInviteeUseCase_Factory(inviteeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider before building the factory.
   */
  public static UpdateRespondInviteeUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<InviteeRepository> inviteeRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateRespondInviteeUseCase_Factory(Providers.asDaggerProvider(inviteeRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction from resolved values in constructor order: the repository, then the
   * dispatcher.
   */
  public static UpdateRespondInviteeUseCase newInstance(InviteeRepository inviteeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateRespondInviteeUseCase(inviteeRepository, ioDispatcher);
  }
}
