/*
 * Builds UpdateCompleteUseCase for Dagger from a ScheduleRepository and a coroutine dispatcher:
 * create keeps the two providers, get resolves them and hands them to newInstance, which calls the
 * constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateCompleteUseCase_Factory implements Factory<UpdateCompleteUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Delivers the dispatcher bound under the IoDispatcher qualifier from QualifierMetadata.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UpdateCompleteUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the repository, then the dispatcher, on every call and returns a new use case, since
   * this factory holds no instance.
   */
  @Override
  public UpdateCompleteUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UpdateCompleteUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UpdateCompleteUseCase_Factory(scheduleRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes ready values, repository first, in the order the constructor declares them and get
   * passes them.
   */
  public static UpdateCompleteUseCase newInstance(ScheduleRepository scheduleRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new UpdateCompleteUseCase(scheduleRepository, coroutineDispatcher);
  }
}
