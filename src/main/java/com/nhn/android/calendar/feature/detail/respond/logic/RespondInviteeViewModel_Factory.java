/*
 * Builds RespondInviteeViewModel instances for dependency injection from three use-case providers:
 * find valid invitee, update invitee response, and update read status. The constructor stores the
 * providers. Each get() call pulls one value from every provider and hands them to newInstance,
 * which calls the view model constructor. The static create methods build the factory from either
 * Dagger or javax providers.
 */
package com.nhn.android.calendar.feature.detail.respond.logic;

import com.nhn.android.calendar.core.mobile.domain.invitee.FindValidInviteeUseCase;
import com.nhn.android.calendar.core.mobile.domain.invitee.UpdateRespondInviteeUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.UpdateReadStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RespondInviteeViewModel_Factory implements Factory<RespondInviteeViewModel> {
  private final Provider<FindValidInviteeUseCase> findValidInviteeProvider;

  private final Provider<UpdateRespondInviteeUseCase> updateRespondInviteeProvider;

  private final Provider<UpdateReadStatusUseCase> updateReadStatusProvider;

  public RespondInviteeViewModel_Factory(Provider<FindValidInviteeUseCase> findValidInviteeProvider,
      Provider<UpdateRespondInviteeUseCase> updateRespondInviteeProvider,
      Provider<UpdateReadStatusUseCase> updateReadStatusProvider) {
    this.findValidInviteeProvider = findValidInviteeProvider;
    this.updateRespondInviteeProvider = updateRespondInviteeProvider;
    this.updateReadStatusProvider = updateReadStatusProvider;
  }

  @Override
  public RespondInviteeViewModel get() {
    // The providers are read in constructor-parameter order on every request, so each get() yields
    // a new view model. Whether the use cases themselves are shared depends on how each provider
    // is scoped.
    return newInstance(findValidInviteeProvider.get(), updateRespondInviteeProvider.get(), updateReadStatusProvider.get());
  }

  public static RespondInviteeViewModel_Factory create(
      Provider<FindValidInviteeUseCase> findValidInviteeProvider,
      Provider<UpdateRespondInviteeUseCase> updateRespondInviteeProvider,
      Provider<UpdateReadStatusUseCase> updateReadStatusProvider) {
    return new RespondInviteeViewModel_Factory(findValidInviteeProvider, updateRespondInviteeProvider, updateReadStatusProvider);
  }

  public static RespondInviteeViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<FindValidInviteeUseCase> findValidInviteeProvider,
      javax.inject.Provider<UpdateRespondInviteeUseCase> updateRespondInviteeProvider,
      javax.inject.Provider<UpdateReadStatusUseCase> updateReadStatusProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so both entry points
    // reach the same constructor and the same get() path.
    return new RespondInviteeViewModel_Factory(Providers.asDaggerProvider(findValidInviteeProvider), Providers.asDaggerProvider(updateRespondInviteeProvider), Providers.asDaggerProvider(updateReadStatusProvider));
  }

  /**
   * Constructs the view model directly without providers. get() goes through here, so a change to
   * the view model constructor's parameters has to be matched both here and in get().
   */
  public static RespondInviteeViewModel newInstance(FindValidInviteeUseCase findValidInvitee,
      UpdateRespondInviteeUseCase updateRespondInvitee, UpdateReadStatusUseCase updateReadStatus) {
    return new RespondInviteeViewModel(findValidInvitee, updateRespondInvitee, updateReadStatus);
  }
}
