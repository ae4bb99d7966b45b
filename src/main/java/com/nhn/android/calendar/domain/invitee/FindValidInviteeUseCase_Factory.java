/*
 * Supplies FindValidInviteeUseCase objects to Dagger, built from a GetMyEmailUseCase and an
 * IoDispatcher-qualified CoroutineDispatcher. The graph calls create to wrap both providers, and
 * each get resolves them in the constructor's parameter order and hands them to newInstance. The
 * static newInstance lets code that already holds both dependencies build the use case directly,
 * without providers.
 */
package com.nhn.android.calendar.domain.invitee;

import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class FindValidInviteeUseCase_Factory implements Factory<FindValidInviteeUseCase> {
  private final Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FindValidInviteeUseCase_Factory(
      Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getMyEmailUseCaseProvider = getMyEmailUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindValidInviteeUseCase get() {
    // The argument order must match the FindValidInviteeUseCase constructor, which takes the email
    // use case first and the dispatcher second.
    return newInstance(getMyEmailUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FindValidInviteeUseCase_Factory create(
      Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FindValidInviteeUseCase_Factory(getMyEmailUseCaseProvider, dispatcherProvider);
  }

  public static FindValidInviteeUseCase newInstance(GetMyEmailUseCase getMyEmailUseCase,
      CoroutineDispatcher dispatcher) {
    return new FindValidInviteeUseCase(getMyEmailUseCase, dispatcher);
  }
}
