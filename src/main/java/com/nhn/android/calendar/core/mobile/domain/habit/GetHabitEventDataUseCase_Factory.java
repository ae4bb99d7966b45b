/*
 * Builds GetHabitEventDataUseCase for Dagger from providers of a ScheduleRepository and a
 * CoroutineDispatcher. The factory holds the providers without calling them. get() resolves both
 * on each request and passes them, repository first, to newInstance(), which invokes the use case
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that one injected dependency of this use case is marked with the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class GetHabitEventDataUseCase_Factory implements Factory<GetHabitEventDataUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitEventDataUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new use case comes back on every call. Sharing of the schedule repository or dispatcher, if
   * any, is decided by their providers.
   */
  @Override
  public GetHabitEventDataUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitEventDataUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitEventDataUseCase_Factory(scheduleRepositoryProvider, dispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so they feed the same
   * constructor as create().
   */
  public static GetHabitEventDataUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitEventDataUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction path for callers that already have both arguments, and the only place the
   * use case constructor is called here.
   */
  public static GetHabitEventDataUseCase newInstance(ScheduleRepository scheduleRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHabitEventDataUseCase(scheduleRepository, dispatcher);
  }
}
