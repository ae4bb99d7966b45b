/*
 * Supplies UpdateCalendarOpenUseCase objects to Dagger from a calendar repository provider and a
 * dispatcher provider. The static creators store the providers. Each get() reads a value from each
 * and builds the use case via newInstance, so no instance is shared between calls.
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
 * The binding is unscoped. The dispatcher is bound under the IoDispatcher qualifier, even though
 * the field is named dispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateCalendarOpenUseCase_Factory implements Factory<UpdateCalendarOpenUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateCalendarOpenUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateCalendarOpenUseCase get() {
    // The repository is read before the dispatcher on every call, as the constructor expects.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateCalendarOpenUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateCalendarOpenUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static UpdateCalendarOpenUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the dagger.internal type the
    // fields hold.
    return new UpdateCalendarOpenUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static UpdateCalendarOpenUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new UpdateCalendarOpenUseCase(calendarRepository, dispatcher);
  }
}
