/*
 * Builds GetLastUsedCalendarUseCase objects for Dagger from three providers: a calendar
 * repository, a schedule-write preference and a coroutine dispatcher. A factory is made once
 * through create or createFromJavaxProviders, which store the providers. Each get() then reads a
 * value from every provider and passes the three values to newInstance, which calls the use case
 * constructor. The factory keeps no built use case, so each get() returns a separate object.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier metadata records that the
 * dispatcher dependency is the one bound under the IoDispatcher qualifier, so an unqualified
 * dispatcher binding does not meet it.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetLastUsedCalendarUseCase_Factory implements Factory<GetLastUsedCalendarUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLastUsedCalendarUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLastUsedCalendarUseCase get() {
    // The providers are read in constructor order: repository, then preference, then dispatcher.
    // Any sharing of values between calls comes from the providers' own bindings and not from this
    // factory.
    return newInstance(calendarRepositoryProvider.get(), scheduleWritePreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLastUsedCalendarUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLastUsedCalendarUseCase_Factory(calendarRepositoryProvider, scheduleWritePreferenceProvider, ioDispatcherProvider);
  }

  public static GetLastUsedCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so one constructor
    // serves both entry points.
    return new GetLastUsedCalendarUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(scheduleWritePreferenceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetLastUsedCalendarUseCase newInstance(CalendarRepository calendarRepository,
      ScheduleWritePreference scheduleWritePreference, CoroutineDispatcher ioDispatcher) {
    // Dagger can call this directly when it already holds the three values, skipping the stored
    // providers.
    return new GetLastUsedCalendarUseCase(calendarRepository, scheduleWritePreference, ioDispatcher);
  }
}
