/*
 * Builds ChangeCalendarSortOrderUseCase objects for Dagger from two providers, one for a
 * CalendarRepository and one for a CoroutineDispatcher, and its qualifier metadata names
 * IoDispatcher. The create methods wrap the providers in a factory, and get() resolves both
 * providers and passes the values to newInstance, which calls the constructor. Nothing is cached,
 * so each get() returns a new use case.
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
public final class ChangeCalendarSortOrderUseCase_Factory implements Factory<ChangeCalendarSortOrderUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeCalendarSortOrderUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeCalendarSortOrderUseCase get() {
    // Java evaluates arguments left to right, so on every call the repository provider is queried
    // before the dispatcher provider.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ChangeCalendarSortOrderUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeCalendarSortOrderUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static ChangeCalendarSortOrderUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, so both creation paths reach the
    // same constructor.
    return new ChangeCalendarSortOrderUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the use case directly from values already in hand, with no providers involved; get()
   * also delegates here.
   */
  public static ChangeCalendarSortOrderUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new ChangeCalendarSortOrderUseCase(calendarRepository, dispatcher);
  }
}
