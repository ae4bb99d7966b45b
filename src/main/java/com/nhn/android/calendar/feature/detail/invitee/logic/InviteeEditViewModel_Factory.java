/*
 * Builds InviteeEditViewModel instances for Dagger from four providers, one for each use case the
 * view model's constructor takes. The providers are stored when the factory is built and are
 * resolved only when get is called. Each get call asks every provider again and constructs a new
 * view model. create and createFromJavax are the two ways to build the factory, and newInstance is
 * the shared construction path that also accepts use cases already obtained.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic;

import com.nhn.android.calendar.core.mobile.domain.invitee.GetRawContactsUseCase;
import com.nhn.android.calendar.core.mobile.domain.invitee.GetSmsEnabledUseCase;
import com.nhn.android.calendar.domain.invitee.GetInviteeCountMessageUseCase;
import com.nhn.android.calendar.domain.invitee.MergeInviteeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteeEditViewModel_Factory implements Factory<InviteeEditViewModel> {
  private final Provider<GetRawContactsUseCase> rawContactsUseCaseProvider;

  private final Provider<GetInviteeCountMessageUseCase> inviteeCountMessageUseCaseProvider;

  private final Provider<MergeInviteeUseCase> mergeInviteeUseCaseProvider;

  private final Provider<GetSmsEnabledUseCase> smsEnabledUseCaseProvider;

  public InviteeEditViewModel_Factory(Provider<GetRawContactsUseCase> rawContactsUseCaseProvider,
      Provider<GetInviteeCountMessageUseCase> inviteeCountMessageUseCaseProvider,
      Provider<MergeInviteeUseCase> mergeInviteeUseCaseProvider,
      Provider<GetSmsEnabledUseCase> smsEnabledUseCaseProvider) {
    this.rawContactsUseCaseProvider = rawContactsUseCaseProvider;
    this.inviteeCountMessageUseCaseProvider = inviteeCountMessageUseCaseProvider;
    this.mergeInviteeUseCaseProvider = mergeInviteeUseCaseProvider;
    this.smsEnabledUseCaseProvider = smsEnabledUseCaseProvider;
  }

  @Override
  public InviteeEditViewModel get() {
    // Providers are resolved in the same order as the constructor parameters. Whether each use
    // case is a fresh or a shared instance depends on how its provider is scoped.
    return newInstance(rawContactsUseCaseProvider.get(), inviteeCountMessageUseCaseProvider.get(), mergeInviteeUseCaseProvider.get(), smsEnabledUseCaseProvider.get());
  }

  public static InviteeEditViewModel_Factory create(
      Provider<GetRawContactsUseCase> rawContactsUseCaseProvider,
      Provider<GetInviteeCountMessageUseCase> inviteeCountMessageUseCaseProvider,
      Provider<MergeInviteeUseCase> mergeInviteeUseCaseProvider,
      Provider<GetSmsEnabledUseCase> smsEnabledUseCaseProvider) {
    return new InviteeEditViewModel_Factory(rawContactsUseCaseProvider, inviteeCountMessageUseCaseProvider, mergeInviteeUseCaseProvider, smsEnabledUseCaseProvider);
  }

  public static InviteeEditViewModel_Factory createFromJavax(
      javax.inject.Provider<GetRawContactsUseCase> rawContactsUseCaseProvider,
      javax.inject.Provider<GetInviteeCountMessageUseCase> inviteeCountMessageUseCaseProvider,
      javax.inject.Provider<MergeInviteeUseCase> mergeInviteeUseCaseProvider,
      javax.inject.Provider<GetSmsEnabledUseCase> smsEnabledUseCaseProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both entry points end
    // up with the same field types.
    return new InviteeEditViewModel_Factory(Providers.asDaggerProvider(rawContactsUseCaseProvider), Providers.asDaggerProvider(inviteeCountMessageUseCaseProvider), Providers.asDaggerProvider(mergeInviteeUseCaseProvider), Providers.asDaggerProvider(smsEnabledUseCaseProvider));
  }

  /**
   * Calls the constructor directly and needs no providers. The argument order must match
   * InviteeEditViewModel's constructor.
   */
  public static InviteeEditViewModel newInstance(GetRawContactsUseCase rawContactsUseCase,
      GetInviteeCountMessageUseCase inviteeCountMessageUseCase,
      MergeInviteeUseCase mergeInviteeUseCase, GetSmsEnabledUseCase smsEnabledUseCase) {
    return new InviteeEditViewModel(rawContactsUseCase, inviteeCountMessageUseCase, mergeInviteeUseCase, smsEnabledUseCase);
  }
}
