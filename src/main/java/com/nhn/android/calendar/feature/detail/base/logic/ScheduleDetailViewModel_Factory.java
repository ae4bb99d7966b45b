/*
 * Builds ScheduleDetailViewModel objects by taking one value from each of fourteen providers and
 * passing them, in a fixed positional order, through newInstance to the view model constructor.
 * The factory keeps no state beyond its providers, so every get() yields a new view model and
 * makes a fresh request to each provider. One of the providers yields
 * ScheduleDetailViewModelDelegateImpl, which ScheduleDetailViewModelDelegateImpl_Factory in this
 * package can supply. ScheduleDetailViewModel_HiltModules registers the same view model class
 * under its class key.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import androidx.lifecycle.SavedStateHandle;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase;
import com.nhn.android.calendar.core.mobile.domain.invitee.GetMyInviteeInfoUseCase;
import com.nhn.android.calendar.domain.event.GetMoreMenuItemListUseCase;
import com.nhn.android.calendar.domain.event.IsRemoveRecurringExceptionUseCase;
import com.nhn.android.calendar.domain.event.ReadOnlyOrSubscriberUseCase;
import com.nhn.android.calendar.domain.event.SaveScheduleUseCase;
import com.nhn.android.calendar.domain.invitee.CreateSpareArrayListUseCase;
import com.nhn.android.calendar.domain.map.ShowMapViewUseCase;
import com.nhn.android.calendar.domain.repeat.GetRepeatRemoveOptionArrayResUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory<ScheduleDetailViewModel>, the interface Dagger calls for an instance.
 * ScopeMetadata and QualifierMetadata carry no value here, so the binding has no scope and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDetailViewModel_Factory implements Factory<ScheduleDetailViewModel> {
  /**
   * Each provider field is final and assigned once. Field order mirrors the constructor and
   * newInstance parameter order, so get() stays a straight positional pass-through, and a new
   * dependency needs a field, a constructor parameter, entries in both create overloads and a
   * newInstance parameter in the same slot.
   */
  private final Provider<ShowMapViewUseCase> showMapViewUseCaseProvider;

  private final Provider<SaveScheduleUseCase> saveScheduleUseCaseProvider;

  private final Provider<GetMoreMenuItemListUseCase> getMoreMenuItemListUseCaseProvider;

  private final Provider<GetRepeatRemoveOptionArrayResUseCase> getRepeatRemoveOptionArrayResUseCaseProvider;

  private final Provider<CreateSpareArrayListUseCase> createSpareArrayListUseCaseProvider;

  private final Provider<GetMyInviteeInfoUseCase> getMyInviteeInfoUseCaseProvider;

  private final Provider<ReadOnlyOrSubscriberUseCase> readOnlyOrSubscriberUseCaseProvider;

  /**
   * Supplies the concrete delegate type, not an interface. If this provider is backed by
   * ScheduleDetailViewModelDelegateImpl_Factory, each view model built here triggers a new
   * delegate plus its five dependencies, since that factory caches nothing.
   */
  private final Provider<ScheduleDetailViewModelDelegateImpl> scheduleDetailViewModelDelegateImplProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  private final Provider<IsRemoveRecurringExceptionUseCase> isRemoveRecurringExceptionUseCaseProvider;

  private final Provider<CalendarAIRepository> calendarAIRepositoryProvider;

  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  private final Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider;

  /**
   * In Hilt, SavedStateHandle is bound in ViewModelComponent. That is the component where
   * ScheduleDetailViewModel_HiltModules.BindsModule is installed, so the handle comes from the
   * component of the view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. All object creation is deferred until get().
   */
  public ScheduleDetailViewModel_Factory(
      Provider<ShowMapViewUseCase> showMapViewUseCaseProvider,
      Provider<SaveScheduleUseCase> saveScheduleUseCaseProvider,
      Provider<GetMoreMenuItemListUseCase> getMoreMenuItemListUseCaseProvider,
      Provider<GetRepeatRemoveOptionArrayResUseCase> getRepeatRemoveOptionArrayResUseCaseProvider,
      Provider<CreateSpareArrayListUseCase> createSpareArrayListUseCaseProvider,
      Provider<GetMyInviteeInfoUseCase> getMyInviteeInfoUseCaseProvider,
      Provider<ReadOnlyOrSubscriberUseCase> readOnlyOrSubscriberUseCaseProvider,
      Provider<ScheduleDetailViewModelDelegateImpl> scheduleDetailViewModelDelegateImplProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<IsRemoveRecurringExceptionUseCase> isRemoveRecurringExceptionUseCaseProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.showMapViewUseCaseProvider = showMapViewUseCaseProvider;
    this.saveScheduleUseCaseProvider = saveScheduleUseCaseProvider;
    this.getMoreMenuItemListUseCaseProvider = getMoreMenuItemListUseCaseProvider;
    this.getRepeatRemoveOptionArrayResUseCaseProvider = getRepeatRemoveOptionArrayResUseCaseProvider;
    this.createSpareArrayListUseCaseProvider = createSpareArrayListUseCaseProvider;
    this.getMyInviteeInfoUseCaseProvider = getMyInviteeInfoUseCaseProvider;
    this.readOnlyOrSubscriberUseCaseProvider = readOnlyOrSubscriberUseCaseProvider;
    this.scheduleDetailViewModelDelegateImplProvider = scheduleDetailViewModelDelegateImplProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
    this.isRemoveRecurringExceptionUseCaseProvider = isRemoveRecurringExceptionUseCaseProvider;
    this.calendarAIRepositoryProvider = calendarAIRepositoryProvider;
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
    this.dismissAlbumNudgeUseCaseProvider = dismissAlbumNudgeUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls each provider's get() left to right in the listed order, ending with
   * savedStateHandleProvider. A provider that throws stops the chain, later providers are not
   * queried and no view model is returned. Nothing is remembered between calls, so two get() calls
   * produce two separate view models built from whatever the providers return at each moment.
   */
  @Override
  public ScheduleDetailViewModel get() {
    return newInstance(showMapViewUseCaseProvider.get(), saveScheduleUseCaseProvider.get(), getMoreMenuItemListUseCaseProvider.get(), getRepeatRemoveOptionArrayResUseCaseProvider.get(), createSpareArrayListUseCaseProvider.get(), getMyInviteeInfoUseCaseProvider.get(), readOnlyOrSubscriberUseCaseProvider.get(), scheduleDetailViewModelDelegateImplProvider.get(), appEventNotificationProvider.get(), isRemoveRecurringExceptionUseCaseProvider.get(), calendarAIRepositoryProvider.get(), scheduleWritePreferenceProvider.get(), dismissAlbumNudgeUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts javax.inject.Provider arguments and adapts each one with Providers.asDaggerProvider
   * before calling the constructor. Because the fields are typed as dagger.internal.Provider,
   * either overload leaves the factory holding the same kind of provider.
   */
  public static ScheduleDetailViewModel_Factory create(
      javax.inject.Provider<ShowMapViewUseCase> showMapViewUseCaseProvider,
      javax.inject.Provider<SaveScheduleUseCase> saveScheduleUseCaseProvider,
      javax.inject.Provider<GetMoreMenuItemListUseCase> getMoreMenuItemListUseCaseProvider,
      javax.inject.Provider<GetRepeatRemoveOptionArrayResUseCase> getRepeatRemoveOptionArrayResUseCaseProvider,
      javax.inject.Provider<CreateSpareArrayListUseCase> createSpareArrayListUseCaseProvider,
      javax.inject.Provider<GetMyInviteeInfoUseCase> getMyInviteeInfoUseCaseProvider,
      javax.inject.Provider<ReadOnlyOrSubscriberUseCase> readOnlyOrSubscriberUseCaseProvider,
      javax.inject.Provider<ScheduleDetailViewModelDelegateImpl> scheduleDetailViewModelDelegateImplProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider,
      javax.inject.Provider<IsRemoveRecurringExceptionUseCase> isRemoveRecurringExceptionUseCaseProvider,
      javax.inject.Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      javax.inject.Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScheduleDetailViewModel_Factory(Providers.asDaggerProvider(showMapViewUseCaseProvider), Providers.asDaggerProvider(saveScheduleUseCaseProvider), Providers.asDaggerProvider(getMoreMenuItemListUseCaseProvider), Providers.asDaggerProvider(getRepeatRemoveOptionArrayResUseCaseProvider), Providers.asDaggerProvider(createSpareArrayListUseCaseProvider), Providers.asDaggerProvider(getMyInviteeInfoUseCaseProvider), Providers.asDaggerProvider(readOnlyOrSubscriberUseCaseProvider), Providers.asDaggerProvider(scheduleDetailViewModelDelegateImplProvider), Providers.asDaggerProvider(appEventNotificationProvider), Providers.asDaggerProvider(isRemoveRecurringExceptionUseCaseProvider), Providers.asDaggerProvider(calendarAIRepositoryProvider), Providers.asDaggerProvider(scheduleWritePreferenceProvider), Providers.asDaggerProvider(dismissAlbumNudgeUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for arguments already typed as dagger.internal.Provider. It passes all fourteen to
   * the constructor unchanged, with no wrapping step.
   */
  public static ScheduleDetailViewModel_Factory create(
      Provider<ShowMapViewUseCase> showMapViewUseCaseProvider,
      Provider<SaveScheduleUseCase> saveScheduleUseCaseProvider,
      Provider<GetMoreMenuItemListUseCase> getMoreMenuItemListUseCaseProvider,
      Provider<GetRepeatRemoveOptionArrayResUseCase> getRepeatRemoveOptionArrayResUseCaseProvider,
      Provider<CreateSpareArrayListUseCase> createSpareArrayListUseCaseProvider,
      Provider<GetMyInviteeInfoUseCase> getMyInviteeInfoUseCaseProvider,
      Provider<ReadOnlyOrSubscriberUseCase> readOnlyOrSubscriberUseCaseProvider,
      Provider<ScheduleDetailViewModelDelegateImpl> scheduleDetailViewModelDelegateImplProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<IsRemoveRecurringExceptionUseCase> isRemoveRecurringExceptionUseCaseProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScheduleDetailViewModel_Factory(showMapViewUseCaseProvider, saveScheduleUseCaseProvider, getMoreMenuItemListUseCaseProvider, getRepeatRemoveOptionArrayResUseCaseProvider, createSpareArrayListUseCaseProvider, getMyInviteeInfoUseCaseProvider, readOnlyOrSubscriberUseCaseProvider, scheduleDetailViewModelDelegateImplProvider, appEventNotificationProvider, isRemoveRecurringExceptionUseCaseProvider, calendarAIRepositoryProvider, scheduleWritePreferenceProvider, dismissAlbumNudgeUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path that builds the view model from instances already in hand, skipping every
   * provider. The scheduleDetailViewModelDelegate parameter is typed as the concrete
   * ScheduleDetailViewModelDelegateImpl, so an object implementing only
   * ScheduleDetailViewModelDelegate cannot be passed here.
   */
  public static ScheduleDetailViewModel newInstance(ShowMapViewUseCase showMapViewUseCase,
      SaveScheduleUseCase saveScheduleUseCase,
      GetMoreMenuItemListUseCase getMoreMenuItemListUseCase,
      GetRepeatRemoveOptionArrayResUseCase getRepeatRemoveOptionArrayResUseCase,
      CreateSpareArrayListUseCase createSpareArrayListUseCase,
      GetMyInviteeInfoUseCase getMyInviteeInfoUseCase,
      ReadOnlyOrSubscriberUseCase readOnlyOrSubscriberUseCase,
      ScheduleDetailViewModelDelegateImpl scheduleDetailViewModelDelegate,
      AppEventNotification appEventNotification,
      IsRemoveRecurringExceptionUseCase isRemoveRecurringExceptionUseCase,
      CalendarAIRepository calendarAIRepository, ScheduleWritePreference scheduleWritePreference,
      DismissAlbumNudgeUseCase dismissAlbumNudgeUseCase, SavedStateHandle savedStateHandle) {
    // Arguments reach the constructor in exactly this positional order. All fourteen parameter
    // types are distinct, so a reordering mismatch between this call and the constructor fails to
    // compile rather than silently swapping two values.
    return new ScheduleDetailViewModel(showMapViewUseCase, saveScheduleUseCase, getMoreMenuItemListUseCase, getRepeatRemoveOptionArrayResUseCase, createSpareArrayListUseCase, getMyInviteeInfoUseCase, readOnlyOrSubscriberUseCase, scheduleDetailViewModelDelegate, appEventNotification, isRemoveRecurringExceptionUseCase, calendarAIRepository, scheduleWritePreference, dismissAlbumNudgeUseCase, savedStateHandle);
  }
}
