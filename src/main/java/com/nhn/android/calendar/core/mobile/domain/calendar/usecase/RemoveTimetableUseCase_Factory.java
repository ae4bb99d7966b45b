/*
 * Builds RemoveTimetableUseCase objects for Dagger from three providers: a calendar repository, a
 * timetable repository and a coroutine dispatcher. create or createFromJavaxProviders makes the
 * factory and stores the providers. Each get() asks every provider for a value and passes the
 * three values to newInstance, which calls the use case constructor. The factory keeps nothing
 * between calls, so each get() returns a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. Only the dispatcher carries a qualifier, IoDispatcher, so both
 * repositories come from plain bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class RemoveTimetableUseCase_Factory implements Factory<RemoveTimetableUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<TimetableRepository> timetableRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveTimetableUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TimetableRepository> timetableRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.timetableRepositoryProvider = timetableRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveTimetableUseCase get() {
    // The two repositories have distinct types, so their order cannot be swapped without a compile
    // error. The calendar repository is still read first, then the timetable repository, then the
    // dispatcher.
    return newInstance(calendarRepositoryProvider.get(), timetableRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveTimetableUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<TimetableRepository> timetableRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveTimetableUseCase_Factory(calendarRepositoryProvider, timetableRepositoryProvider, ioDispatcherProvider);
  }

  public static RemoveTimetableUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<TimetableRepository> timetableRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider before it is stored.
    return new RemoveTimetableUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(timetableRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static RemoveTimetableUseCase newInstance(CalendarRepository calendarRepository,
      TimetableRepository timetableRepository, CoroutineDispatcher ioDispatcher) {
    // This lets Dagger skip the providers when it holds the values directly.
    return new RemoveTimetableUseCase(calendarRepository, timetableRepository, ioDispatcher);
  }
}
