/*
 * Builds RemoveScheduleUseCase instances for Dagger from three providers: a coroutine dispatcher,
 * the schedule repository and an app event notification. QualifierMetadata marks the dispatcher
 * binding with the IoDispatcher qualifier, so the graph injects that qualified dispatcher. get
 * reads all three providers in constructor order and hands the values to newInstance, which calls
 * the constructor directly.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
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
public final class RemoveScheduleUseCase_Factory implements Factory<RemoveScheduleUseCase> {
  // The dispatcher is the first constructor argument here, so any reordering of the use case's
  // constructor parameters must be mirrored in get and newInstance.
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<ScheduleRepository> scheduleRepository;

  private final Provider<AppEventNotification> appEventNotification;

  public RemoveScheduleUseCase_Factory(Provider<CoroutineDispatcher> dispatcher,
      Provider<ScheduleRepository> scheduleRepository,
      Provider<AppEventNotification> appEventNotification) {
    this.dispatcher = dispatcher;
    this.scheduleRepository = scheduleRepository;
    this.appEventNotification = appEventNotification;
  }

  // Returns a fresh use case on each call; Java evaluates the three provider calls left to right,
  // so an exception from an earlier one stops the later ones from being resolved.
  @Override
  public RemoveScheduleUseCase get() {
    return newInstance(dispatcher.get(), scheduleRepository.get(), appEventNotification.get());
  }

  // Each javax.inject provider is wrapped separately before reaching the shared constructor.
  public static RemoveScheduleUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcher,
      javax.inject.Provider<ScheduleRepository> scheduleRepository,
      javax.inject.Provider<AppEventNotification> appEventNotification) {
    return new RemoveScheduleUseCase_Factory(Providers.asDaggerProvider(dispatcher), Providers.asDaggerProvider(scheduleRepository), Providers.asDaggerProvider(appEventNotification));
  }

  public static RemoveScheduleUseCase_Factory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<ScheduleRepository> scheduleRepository,
      Provider<AppEventNotification> appEventNotification) {
    return new RemoveScheduleUseCase_Factory(dispatcher, scheduleRepository, appEventNotification);
  }

  // Direct path for callers that already have all three dependencies.
  public static RemoveScheduleUseCase newInstance(CoroutineDispatcher dispatcher,
      ScheduleRepository scheduleRepository, AppEventNotification appEventNotification) {
    return new RemoveScheduleUseCase(dispatcher, scheduleRepository, appEventNotification);
  }
}
