/*
 * Supplies GetFlowableCalendarByPathUseCase to Dagger from a CalendarRepository provider and a
 * CoroutineDispatcher provider, and its qualifier metadata names IoDispatcher. The factory only
 * holds the providers, and get() asks each one for a value and hands both to newInstance. Each
 * call creates a new use case, because nothing is memoised here. The two create methods differ
 * only in whether their providers need adapting from javax.inject.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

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
public final class GetFlowableCalendarByPathUseCase_Factory implements Factory<GetFlowableCalendarByPathUseCase> {
  /**
   * Read only inside get(); every call asks it for a repository afresh.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFlowableCalendarByPathUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFlowableCalendarByPathUseCase get() {
    // Repository then dispatcher, resolved left to right to match newInstance's parameter order.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFlowableCalendarByPathUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFlowableCalendarByPathUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static GetFlowableCalendarByPathUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider before storing them.
    return new GetFlowableCalendarByPathUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction that bypasses the providers; get() ends up here too.
   */
  public static GetFlowableCalendarByPathUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new GetFlowableCalendarByPathUseCase(calendarRepository, dispatcher);
  }
}
