/*
 * Builds DummyDiaryGenerator instances for dependency injection from five providers: calendar
 * repository, diary DAO, diary-to-event conversion use case, schedule repository and coroutine
 * dispatcher. The providers are stored once, either passed in directly or adapted from
 * javax.inject providers by the second create overload. Every get() pulls a value from each
 * provider and passes it to newInstance. The metadata annotation records the IoDispatcher
 * qualifier among these dependencies, and the empty scope metadata means this class keeps no
 * instance between calls.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic;

import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.ConvertDiaryToEventDataUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DummyDiaryGenerator_Factory implements Factory<DummyDiaryGenerator> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<DiaryDAO> diaryDaoProvider;

  private final Provider<ConvertDiaryToEventDataUseCase> convertUseCaseProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DummyDiaryGenerator_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DiaryDAO> diaryDaoProvider,
      Provider<ConvertDiaryToEventDataUseCase> convertUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.diaryDaoProvider = diaryDaoProvider;
    this.convertUseCaseProvider = convertUseCaseProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DummyDiaryGenerator get() {
    // Nothing is cached here, so each call asks all five providers again and returns a new
    // generator. The providers are read in constructor-argument order.
    return newInstance(calendarRepositoryProvider.get(), diaryDaoProvider.get(), convertUseCaseProvider.get(), scheduleRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DummyDiaryGenerator_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DiaryDAO> diaryDaoProvider,
      Provider<ConvertDiaryToEventDataUseCase> convertUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DummyDiaryGenerator_Factory(calendarRepositoryProvider, diaryDaoProvider, convertUseCaseProvider, scheduleRepositoryProvider, dispatcherProvider);
  }

  /**
   * This overload accepts javax.inject providers and wraps each one with
   * Providers.asDaggerProvider, so both create overloads end in the same constructor with
   * equivalent providers.
   */
  public static DummyDiaryGenerator_Factory create(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<DiaryDAO> diaryDaoProvider,
      javax.inject.Provider<ConvertDiaryToEventDataUseCase> convertUseCaseProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DummyDiaryGenerator_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(diaryDaoProvider), Providers.asDaggerProvider(convertUseCaseProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * newInstance builds the generator directly from ready values without any provider, and get()
   * uses it too. The argument order must match DummyDiaryGenerator's constructor.
   */
  public static DummyDiaryGenerator newInstance(CalendarRepository calendarRepository,
      DiaryDAO diaryDao, ConvertDiaryToEventDataUseCase convertUseCase,
      ScheduleRepository scheduleRepository, CoroutineDispatcher dispatcher) {
    return new DummyDiaryGenerator(calendarRepository, diaryDao, convertUseCase, scheduleRepository, dispatcher);
  }
}
