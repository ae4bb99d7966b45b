/*
 * Builds AttachFilesToScheduleUseCase instances for Dagger from four providers: the schedule
 * repository, two other use cases (PrepareRepeatEditUseCase and MoveScheduleToSelectedDateUseCase)
 * and an IoDispatcher-qualified CoroutineDispatcher. The factory holds only providers; on each
 * get() it asks each one for a value in constructor order and passes the four results to
 * newInstance. This makes the attach use case depend on two other use cases, which are resolved
 * through their own providers rather than constructed here.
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
public final class AttachFilesToScheduleUseCase_Factory implements Factory<AttachFilesToScheduleUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Provides another use case, so each get() can trigger that use case's own construction through
   * its provider.
   */
  private final Provider<PrepareRepeatEditUseCase> prepareRepeatEditProvider;

  private final Provider<MoveScheduleToSelectedDateUseCase> moveScheduleToSelectedDateProvider;

  /**
   * Carries the IoDispatcher qualifier recorded in the class's QualifierMetadata.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AttachFilesToScheduleUseCase_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<PrepareRepeatEditUseCase> prepareRepeatEditProvider,
      Provider<MoveScheduleToSelectedDateUseCase> moveScheduleToSelectedDateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.prepareRepeatEditProvider = prepareRepeatEditProvider;
    this.moveScheduleToSelectedDateProvider = moveScheduleToSelectedDateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a new AttachFilesToScheduleUseCase on each call; sharing of the dependencies depends
   * only on how the providers are scoped.
   */
  @Override
  public AttachFilesToScheduleUseCase get() {
    // Arguments go to newInstance in the order of its parameters: repository, repeat edit
    // preparation, date move, dispatcher.
    return newInstance(scheduleRepositoryProvider.get(), prepareRepeatEditProvider.get(), moveScheduleToSelectedDateProvider.get(), ioDispatcherProvider.get());
  }

  public static AttachFilesToScheduleUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<PrepareRepeatEditUseCase> prepareRepeatEditProvider,
      Provider<MoveScheduleToSelectedDateUseCase> moveScheduleToSelectedDateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AttachFilesToScheduleUseCase_Factory(scheduleRepositoryProvider, prepareRepeatEditProvider, moveScheduleToSelectedDateProvider, ioDispatcherProvider);
  }

  /**
   * Wraps each of the four javax.inject providers with Providers.asDaggerProvider, then builds the
   * factory in the same way as create.
   */
  public static AttachFilesToScheduleUseCase_Factory createFromJavax(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<PrepareRepeatEditUseCase> prepareRepeatEditProvider,
      javax.inject.Provider<MoveScheduleToSelectedDateUseCase> moveScheduleToSelectedDateProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AttachFilesToScheduleUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(prepareRepeatEditProvider), Providers.asDaggerProvider(moveScheduleToSelectedDateProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Constructs the use case directly, with no provider lookups.
   */
  public static AttachFilesToScheduleUseCase newInstance(ScheduleRepository scheduleRepository,
      PrepareRepeatEditUseCase prepareRepeatEdit,
      MoveScheduleToSelectedDateUseCase moveScheduleToSelectedDate,
      CoroutineDispatcher ioDispatcher) {
    return new AttachFilesToScheduleUseCase(scheduleRepository, prepareRepeatEdit, moveScheduleToSelectedDate, ioDispatcher);
  }
}
