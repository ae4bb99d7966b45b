/*
 * Dagger factory that builds a ScheduleDataUpdaterImpl from seven use cases and a
 * ScheduleWritePreference. It stores one provider per dependency and resolves them only inside
 * get, which hands the results in constructor order to newInstance. create takes Dagger providers
 * directly, while createFromJavax wraps javax.inject providers first, so both produce the same
 * kind of factory. No scope is declared, so each get produces a fresh updater.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;
import com.nhn.android.calendar.core.mobile.domain.account.GetMyEmailUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.place.SetPlaceHistoryUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.RemoveScheduleUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.UpdateCompleteUseCase;
import com.nhn.android.calendar.domain.detail.bind.ScheduleDataBindUseCase;
import com.nhn.android.calendar.domain.event.recommend.MakeRecommendBindModelUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDataUpdaterImpl_Factory implements Factory<ScheduleDataUpdaterImpl> {
  /**
   * Eight provider fields, one per constructor parameter; the order here is the order get passes
   * them on.
   */
  private final Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider;

  private final Provider<ScheduleDataBindUseCase> scheduleDataBindUseCaseProvider;

  private final Provider<GetCalendarUseCase> getCalendarUseCaseProvider;

  private final Provider<SetPlaceHistoryUseCase> setPlaceHistoryUseCaseProvider;

  private final Provider<MakeRecommendBindModelUseCase> makeRecommendBindModelUseCaseProvider;

  private final Provider<UpdateCompleteUseCase> updateCompleteUseCaseProvider;

  private final Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider;

  /**
   * The only dependency that is not a use case: a store for schedule-writing preferences.
   */
  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  /**
   * Only stores the providers; nothing is resolved at construction, so a provider that fails does
   * so only when get runs.
   */
  public ScheduleDataUpdaterImpl_Factory(Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<ScheduleDataBindUseCase> scheduleDataBindUseCaseProvider,
      Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      Provider<SetPlaceHistoryUseCase> setPlaceHistoryUseCaseProvider,
      Provider<MakeRecommendBindModelUseCase> makeRecommendBindModelUseCaseProvider,
      Provider<UpdateCompleteUseCase> updateCompleteUseCaseProvider,
      Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    this.getMyEmailUseCaseProvider = getMyEmailUseCaseProvider;
    this.scheduleDataBindUseCaseProvider = scheduleDataBindUseCaseProvider;
    this.getCalendarUseCaseProvider = getCalendarUseCaseProvider;
    this.setPlaceHistoryUseCaseProvider = setPlaceHistoryUseCaseProvider;
    this.makeRecommendBindModelUseCaseProvider = makeRecommendBindModelUseCaseProvider;
    this.updateCompleteUseCaseProvider = updateCompleteUseCaseProvider;
    this.removeScheduleUseCaseProvider = removeScheduleUseCaseProvider;
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
  }

  @Override
  public ScheduleDataUpdaterImpl get() {
    // Resolves all eight providers on every call, so whether separate updaters share a use case
    // depends on how that use case is bound.
    return newInstance(getMyEmailUseCaseProvider.get(), scheduleDataBindUseCaseProvider.get(), getCalendarUseCaseProvider.get(), setPlaceHistoryUseCaseProvider.get(), makeRecommendBindModelUseCaseProvider.get(), updateCompleteUseCaseProvider.get(), removeScheduleUseCaseProvider.get(), scheduleWritePreferenceProvider.get());
  }

  public static ScheduleDataUpdaterImpl_Factory create(
      Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      Provider<ScheduleDataBindUseCase> scheduleDataBindUseCaseProvider,
      Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      Provider<SetPlaceHistoryUseCase> setPlaceHistoryUseCaseProvider,
      Provider<MakeRecommendBindModelUseCase> makeRecommendBindModelUseCaseProvider,
      Provider<UpdateCompleteUseCase> updateCompleteUseCaseProvider,
      Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    // Static entry that does the same as the constructor.
    return new ScheduleDataUpdaterImpl_Factory(getMyEmailUseCaseProvider, scheduleDataBindUseCaseProvider, getCalendarUseCaseProvider, setPlaceHistoryUseCaseProvider, makeRecommendBindModelUseCaseProvider, updateCompleteUseCaseProvider, removeScheduleUseCaseProvider, scheduleWritePreferenceProvider);
  }

  public static ScheduleDataUpdaterImpl_Factory createFromJavax(
      javax.inject.Provider<GetMyEmailUseCase> getMyEmailUseCaseProvider,
      javax.inject.Provider<ScheduleDataBindUseCase> scheduleDataBindUseCaseProvider,
      javax.inject.Provider<GetCalendarUseCase> getCalendarUseCaseProvider,
      javax.inject.Provider<SetPlaceHistoryUseCase> setPlaceHistoryUseCaseProvider,
      javax.inject.Provider<MakeRecommendBindModelUseCase> makeRecommendBindModelUseCaseProvider,
      javax.inject.Provider<UpdateCompleteUseCase> updateCompleteUseCaseProvider,
      javax.inject.Provider<RemoveScheduleUseCase> removeScheduleUseCaseProvider,
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider) {
    // Adapts each javax provider with Providers.asDaggerProvider, then uses the same constructor
    // as create.
    return new ScheduleDataUpdaterImpl_Factory(Providers.asDaggerProvider(getMyEmailUseCaseProvider), Providers.asDaggerProvider(scheduleDataBindUseCaseProvider), Providers.asDaggerProvider(getCalendarUseCaseProvider), Providers.asDaggerProvider(setPlaceHistoryUseCaseProvider), Providers.asDaggerProvider(makeRecommendBindModelUseCaseProvider), Providers.asDaggerProvider(updateCompleteUseCaseProvider), Providers.asDaggerProvider(removeScheduleUseCaseProvider), Providers.asDaggerProvider(scheduleWritePreferenceProvider));
  }

  public static ScheduleDataUpdaterImpl newInstance(GetMyEmailUseCase getMyEmailUseCase,
      ScheduleDataBindUseCase scheduleDataBindUseCase, GetCalendarUseCase getCalendarUseCase,
      SetPlaceHistoryUseCase setPlaceHistoryUseCase,
      MakeRecommendBindModelUseCase makeRecommendBindModelUseCase,
      UpdateCompleteUseCase updateCompleteUseCase, RemoveScheduleUseCase removeScheduleUseCase,
      ScheduleWritePreference scheduleWritePreference) {
    // Builds the updater directly from resolved dependencies, usable without any providers.
    return new ScheduleDataUpdaterImpl(getMyEmailUseCase, scheduleDataBindUseCase, getCalendarUseCase, setPlaceHistoryUseCase, makeRecommendBindModelUseCase, updateCompleteUseCase, removeScheduleUseCase, scheduleWritePreference);
  }
}
