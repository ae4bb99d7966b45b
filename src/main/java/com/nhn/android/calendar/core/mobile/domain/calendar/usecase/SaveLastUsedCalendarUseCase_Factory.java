/*
 * Builds SaveLastUsedCalendarUseCase objects for Dagger from a schedule-write preference provider,
 * a calendar repository provider and a dispatcher provider. create or createFromJavaxProviders
 * builds the factory around the providers. Each get() pulls a value from each provider and passes
 * them to newInstance, which calls the use case constructor. Every get() therefore yields a
 * separate use case.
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
 * The binding is unscoped. Only the dispatcher is qualified, with IoDispatcher, while the
 * preference and the repository use unqualified bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SaveLastUsedCalendarUseCase_Factory implements Factory<SaveLastUsedCalendarUseCase> {
  /**
   * Unlike the GetLastUsedCalendarUseCase factory, the preference comes before the repository
   * here, and every method of this class keeps that order.
   */
  private final Provider<ScheduleWritePreference> scheduleWritePreferenceProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveLastUsedCalendarUseCase_Factory(
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleWritePreferenceProvider = scheduleWritePreferenceProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveLastUsedCalendarUseCase get() {
    // Values are read in the order preference, repository, dispatcher, which is the parameter
    // order newInstance and the use case constructor declare.
    return newInstance(scheduleWritePreferenceProvider.get(), calendarRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveLastUsedCalendarUseCase_Factory create(
      Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SaveLastUsedCalendarUseCase_Factory(scheduleWritePreferenceProvider, calendarRepositoryProvider, ioDispatcherProvider);
  }

  public static SaveLastUsedCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleWritePreference> scheduleWritePreferenceProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider in the same order as
    // the fields.
    return new SaveLastUsedCalendarUseCase_Factory(Providers.asDaggerProvider(scheduleWritePreferenceProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SaveLastUsedCalendarUseCase newInstance(
      ScheduleWritePreference scheduleWritePreference, CalendarRepository calendarRepository,
      CoroutineDispatcher ioDispatcher) {
    // Dagger may call this with values it already holds, bypassing the stored providers.
    return new SaveLastUsedCalendarUseCase(scheduleWritePreference, calendarRepository, ioDispatcher);
  }
}
