/*
 * Supplies SaveCalendarWithSyncUseCase objects to Dagger from a calendar repository provider and a
 * dispatcher provider. The static creators keep the providers. Each get() draws one value from
 * each provider and builds the use case through newInstance, so no instance is reused across
 * calls.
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
 * No scope is recorded. Although the field is named dispatcherProvider, the qualifier metadata
 * ties the dispatcher to the IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SaveCalendarWithSyncUseCase_Factory implements Factory<SaveCalendarWithSyncUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveCalendarWithSyncUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveCalendarWithSyncUseCase get() {
    // Both providers are read on every call, in the same order as the use case constructor takes
    // them.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveCalendarWithSyncUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveCalendarWithSyncUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static SaveCalendarWithSyncUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers.asDaggerProvider turns each javax.inject provider into the dagger.internal type
    // the fields declare.
    return new SaveCalendarWithSyncUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveCalendarWithSyncUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new SaveCalendarWithSyncUseCase(calendarRepository, dispatcher);
  }
}
