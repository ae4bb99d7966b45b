/*
 * Builds UpdateCompleteUseCase instances for Dagger from a schedule repository provider and a
 * coroutine dispatcher provider. QualifierMetadata records the IoDispatcher qualifier, so the
 * dispatcher injected is the one bound under that qualifier. A factory comes from either create
 * overload, and get turns the current provider values into a new use case through newInstance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCompleteUseCase_Factory implements Factory<UpdateCompleteUseCase> {
  private final Provider<ScheduleRepository> scheduleRepository;

  // Qualified dispatcher provider; read only inside get.
  private final Provider<CoroutineDispatcher> ioDispatcher;

  public UpdateCompleteUseCase_Factory(Provider<ScheduleRepository> scheduleRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.scheduleRepository = scheduleRepository;
    this.ioDispatcher = ioDispatcher;
  }

  // The repository is fetched before the dispatcher, matching constructor order; no instance is
  // reused across calls.
  @Override
  public UpdateCompleteUseCase get() {
    return newInstance(scheduleRepository.get(), ioDispatcher.get());
  }

  // Wraps both javax.inject providers so the stored fields share Dagger's Provider type.
  public static UpdateCompleteUseCase_Factory create(
      javax.inject.Provider<ScheduleRepository> scheduleRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new UpdateCompleteUseCase_Factory(Providers.asDaggerProvider(scheduleRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static UpdateCompleteUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new UpdateCompleteUseCase_Factory(scheduleRepository, ioDispatcher);
  }

  // Lets callers with ready dependencies build the use case without providers.
  public static UpdateCompleteUseCase newInstance(ScheduleRepository scheduleRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateCompleteUseCase(scheduleRepository, ioDispatcher);
  }
}
