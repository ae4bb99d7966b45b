/*
 * Builds GetRepeatMasterStartDateUseCase instances for Dagger from a ScheduleRepository provider
 * and an IoDispatcher-qualified CoroutineDispatcher provider. get() asks both providers for values
 * on each call and passes them to newInstance, and create and createFromJavax differ only in the
 * kind of provider they accept.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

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
public final class GetRepeatMasterStartDateUseCase_Factory implements Factory<GetRepeatMasterStartDateUseCase> {
  /**
   * Same ScheduleRepository type declared in the schedule package, supplied through whatever
   * binding the component provides.
   */
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRepeatMasterStartDateUseCase_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Creates a fresh use case per call; reuse of the repository or dispatcher depends on each
   * provider's scope.
   */
  @Override
  public GetRepeatMasterStartDateUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRepeatMasterStartDateUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRepeatMasterStartDateUseCase_Factory(scheduleRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
   */
  public static GetRepeatMasterStartDateUseCase_Factory createFromJavax(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRepeatMasterStartDateUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Called by get(), and usable directly when dependencies are already at hand.
   */
  public static GetRepeatMasterStartDateUseCase newInstance(
      ScheduleRepository scheduleRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRepeatMasterStartDateUseCase(scheduleRepository, ioDispatcher);
  }
}
