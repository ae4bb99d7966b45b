/*
 * Supplies SaveTimetableCalendarUseCase objects to Dagger from a calendar repository provider and
 * a dispatcher provider. The static creators store the providers. Each get() asks both for a value
 * and builds the use case through newInstance, with no caching between calls.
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

/**
 * No scope is recorded. The dispatcher must come from the binding qualified as IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SaveTimetableCalendarUseCase_Factory implements Factory<SaveTimetableCalendarUseCase> {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveTimetableCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveTimetableCalendarUseCase get() {
    // The repository is passed first and the dispatcher second, matching the use case constructor.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveTimetableCalendarUseCase_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveTimetableCalendarUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SaveTimetableCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers.asDaggerProvider adapts both javax.inject providers before storage.
    return new SaveTimetableCalendarUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveTimetableCalendarUseCase newInstance(CalendarRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SaveTimetableCalendarUseCase(repository, dispatcher);
  }
}
