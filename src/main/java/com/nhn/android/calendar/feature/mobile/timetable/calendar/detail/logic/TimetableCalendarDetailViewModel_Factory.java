/*
 * Builds TimetableCalendarDetailViewModel instances for Dagger. The factory holds one provider per
 * constructor dependency, and on each get() it asks every provider for a value and passes the five
 * values to newInstance in constructor order. create() and createFromJavaxProviders() are the two
 * ways to build the factory; the second first adapts javax.inject providers to Dagger's own
 * Provider type. Nothing is cached here, so each get() yields a new ViewModel, and whether a
 * dependency is shared depends only on how its provider is scoped.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.RemoveTimetableUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveTimetableCalendarUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableCalendarDetailViewModel_Factory implements Factory<TimetableCalendarDetailViewModel> {
  /**
   * Providers rather than values are stored, so dependencies are resolved only when a ViewModel is
   * requested, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<TimetableRepository> timetableRepositoryProvider;

  private final Provider<RemoveTimetableUseCase> removeTimetableUseCaseProvider;

  private final Provider<SaveTimetableCalendarUseCase> saveTimetableCalendarUseCaseProvider;

  public TimetableCalendarDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TimetableRepository> timetableRepositoryProvider,
      Provider<RemoveTimetableUseCase> removeTimetableUseCaseProvider,
      Provider<SaveTimetableCalendarUseCase> saveTimetableCalendarUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.timetableRepositoryProvider = timetableRepositoryProvider;
    this.removeTimetableUseCaseProvider = removeTimetableUseCaseProvider;
    this.saveTimetableCalendarUseCaseProvider = saveTimetableCalendarUseCaseProvider;
  }

  @Override
  public TimetableCalendarDetailViewModel get() {
    // The providers are called left to right, so that is the order in which resolving them takes
    // effect; a provider that throws stops construction before the ViewModel exists.
    return newInstance(savedStateHandleProvider.get(), calendarRepositoryProvider.get(), timetableRepositoryProvider.get(), removeTimetableUseCaseProvider.get(), saveTimetableCalendarUseCaseProvider.get());
  }

  /**
   * Stores the given providers as they are, with no null checks.
   */
  public static TimetableCalendarDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TimetableRepository> timetableRepositoryProvider,
      Provider<RemoveTimetableUseCase> removeTimetableUseCaseProvider,
      Provider<SaveTimetableCalendarUseCase> saveTimetableCalendarUseCaseProvider) {
    return new TimetableCalendarDetailViewModel_Factory(savedStateHandleProvider, calendarRepositoryProvider, timetableRepositoryProvider, removeTimetableUseCaseProvider, saveTimetableCalendarUseCaseProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both creation paths end
   * up with the same field types and the same get() behavior.
   */
  public static TimetableCalendarDetailViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<TimetableRepository> timetableRepositoryProvider,
      javax.inject.Provider<RemoveTimetableUseCase> removeTimetableUseCaseProvider,
      javax.inject.Provider<SaveTimetableCalendarUseCase> saveTimetableCalendarUseCaseProvider) {
    return new TimetableCalendarDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(timetableRepositoryProvider), Providers.asDaggerProvider(removeTimetableUseCaseProvider), Providers.asDaggerProvider(saveTimetableCalendarUseCaseProvider));
  }

  /**
   * Constructs the ViewModel directly from values that are already resolved; get() uses it after
   * resolving every provider.
   */
  public static TimetableCalendarDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      CalendarRepository calendarRepository, TimetableRepository timetableRepository,
      RemoveTimetableUseCase removeTimetableUseCase,
      SaveTimetableCalendarUseCase saveTimetableCalendarUseCase) {
    return new TimetableCalendarDetailViewModel(savedStateHandle, calendarRepository, timetableRepository, removeTimetableUseCase, saveTimetableCalendarUseCase);
  }
}
