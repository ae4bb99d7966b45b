/*
 * Supplies UpdateRespondInviteeUseCase to Dagger from an InviteeRepository and a coroutine
 * dispatcher; create stores the two providers, get resolves them and passes them to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateRespondInviteeUseCase_Factory implements Factory<UpdateRespondInviteeUseCase> {
  private final Provider<InviteeRepository> inviteeRepositoryProvider;

  /**
   * Resolves to the dispatcher bound under the IoDispatcher qualifier listed in QualifierMetadata.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UpdateRespondInviteeUseCase_Factory(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.inviteeRepositoryProvider = inviteeRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the repository, then the dispatcher, on each call and returns a new use case; the
   * factory caches nothing.
   */
  @Override
  public UpdateRespondInviteeUseCase get() {
    return newInstance(inviteeRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UpdateRespondInviteeUseCase_Factory create(
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UpdateRespondInviteeUseCase_Factory(inviteeRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Constructs from already resolved values, repository first, matching the constructor's
   * parameter order and the order get uses.
   */
  public static UpdateRespondInviteeUseCase newInstance(InviteeRepository inviteeRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new UpdateRespondInviteeUseCase(inviteeRepository, coroutineDispatcher);
  }
}
