/*
 * Produces GetFlowableCalendarMembersUseCase for Dagger. It keeps two providers, one for a
 * CalendarRepository and one for a CoroutineDispatcher, and its qualifier metadata names
 * IoDispatcher. Calling get() resolves each provider once and passes both values to newInstance,
 * which invokes the use case constructor. The factory holds no result, so callers get a new use
 * case on every request.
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
public final class GetFlowableCalendarMembersUseCase_Factory implements Factory<GetFlowableCalendarMembersUseCase> {
  /**
   * A value is taken from this provider on every get(), not once when the factory is built.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFlowableCalendarMembersUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFlowableCalendarMembersUseCase get() {
    // Left-to-right evaluation means the repository provider runs before the dispatcher provider.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFlowableCalendarMembersUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFlowableCalendarMembersUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static GetFlowableCalendarMembersUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Converts the javax.inject providers to Dagger providers so the factory stores a single type.
    return new GetFlowableCalendarMembersUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Constructs the use case straight from supplied values, with no provider lookup.
   */
  public static GetFlowableCalendarMembersUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new GetFlowableCalendarMembersUseCase(calendarRepository, dispatcher);
  }
}
