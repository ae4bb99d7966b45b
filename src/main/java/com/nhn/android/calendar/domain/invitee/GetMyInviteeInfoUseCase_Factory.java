/*
 * Supplies GetMyInviteeInfoUseCase objects to Dagger from an IoDispatcher-qualified
 * CoroutineDispatcher and an ExternalAccountBO. The graph wraps both providers through create, and
 * each get resolves them and passes them to newInstance. In this factory the dispatcher comes
 * first, unlike the sibling invitee factories, which matches the constructor of this use case.
 */
package com.nhn.android.calendar.domain.invitee;

import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetMyInviteeInfoUseCase_Factory implements Factory<GetMyInviteeInfoUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ExternalAccountBO> externalAccountBOProvider;

  public GetMyInviteeInfoUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ExternalAccountBO> externalAccountBOProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.externalAccountBOProvider = externalAccountBOProvider;
  }

  @Override
  public GetMyInviteeInfoUseCase get() {
    // Swapping these two arguments would not compile, because the constructor expects the
    // dispatcher before ExternalAccountBO; both are resolved again on each call.
    return newInstance(dispatcherProvider.get(), externalAccountBOProvider.get());
  }

  public static GetMyInviteeInfoUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ExternalAccountBO> externalAccountBOProvider) {
    return new GetMyInviteeInfoUseCase_Factory(dispatcherProvider, externalAccountBOProvider);
  }

  public static GetMyInviteeInfoUseCase newInstance(CoroutineDispatcher dispatcher,
      ExternalAccountBO externalAccountBO) {
    return new GetMyInviteeInfoUseCase(dispatcher, externalAccountBO);
  }
}
