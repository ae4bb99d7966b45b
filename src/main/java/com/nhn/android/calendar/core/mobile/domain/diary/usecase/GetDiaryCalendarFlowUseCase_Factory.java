/*
 * Dagger factory that builds the diary calendar flow use case from a CalendarRepository and a
 * CoroutineDispatcher. Each get() reads both providers and calls newInstance in constructor order;
 * createJavax wraps javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records IoDispatcher, so the dispatcher handed in is the one Dagger binds
 * under that qualifier rather than any unqualified dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetDiaryCalendarFlowUseCase_Factory implements Factory<GetDiaryCalendarFlowUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDiaryCalendarFlowUseCase_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDiaryCalendarFlowUseCase get() {
    // Both providers are read on every call; nothing is cached in the factory.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetDiaryCalendarFlowUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDiaryCalendarFlowUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static GetDiaryCalendarFlowUseCase_Factory createJavax(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new GetDiaryCalendarFlowUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetDiaryCalendarFlowUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    // Repository first, dispatcher second, matching the constructor.
    return new GetDiaryCalendarFlowUseCase(calendarRepository, dispatcher);
  }
}
