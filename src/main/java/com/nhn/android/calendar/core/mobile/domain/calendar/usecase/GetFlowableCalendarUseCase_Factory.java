/*
 * Creates GetFlowableCalendarUseCase for Dagger from three providers: CalendarRepository,
 * NewCalendarResourceUseCase and CoroutineDispatcher, and its qualifier metadata names
 * IoDispatcher. The constructor and create methods only store the providers. get() resolves them
 * in a fixed order and passes the values through newInstance to the use case constructor. One
 * dependency is a use case, so each get() can also trigger its construction. Nothing is cached
 * between calls.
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
public final class GetFlowableCalendarUseCase_Factory implements Factory<GetFlowableCalendarUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Provides a use case rather than a repository, so creating this use case also runs that
   * provider's own building step each time.
   */
  private final Provider<NewCalendarResourceUseCase> newCalendarResourceUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFlowableCalendarUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<NewCalendarResourceUseCase> newCalendarResourceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.newCalendarResourceUseCaseProvider = newCalendarResourceUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFlowableCalendarUseCase get() {
    // Values are resolved left to right (repository, resource use case, dispatcher), matching
    // newInstance's parameter order; swapping them would mismatch the arguments.
    return newInstance(calendarRepositoryProvider.get(), newCalendarResourceUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetFlowableCalendarUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<NewCalendarResourceUseCase> newCalendarResourceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFlowableCalendarUseCase_Factory(calendarRepositoryProvider, newCalendarResourceUseCaseProvider, dispatcherProvider);
  }

  public static GetFlowableCalendarUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<NewCalendarResourceUseCase> newCalendarResourceUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps each of the three javax.inject providers with Providers.asDaggerProvider, so both
    // creation paths share one constructor.
    return new GetFlowableCalendarUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(newCalendarResourceUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static wrapper around the constructor that takes already resolved values; get() delegates
   * here.
   */
  public static GetFlowableCalendarUseCase newInstance(CalendarRepository calendarRepository,
      NewCalendarResourceUseCase newCalendarResourceUseCase, CoroutineDispatcher dispatcher) {
    return new GetFlowableCalendarUseCase(calendarRepository, newCalendarResourceUseCase, dispatcher);
  }
}
