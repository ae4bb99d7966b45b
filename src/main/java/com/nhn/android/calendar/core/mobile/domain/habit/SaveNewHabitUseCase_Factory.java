/*
 * Creates SaveNewHabitUseCase objects from five providers: a sticker repository, a habit datetime
 * correction use case, a schedule repository, an app event notification object and a coroutine
 * dispatcher. The constructor, create or createFromJavaxProviders wires the providers once. Each
 * get() resolves all five and builds a new use case through newInstance. The qualifier metadata
 * names IoDispatcher, so the dispatcher is resolved from the binding under that qualifier, while
 * the other four are matched by type. HabitUseCases_Factory takes a SaveNewHabitUseCase provider,
 * and this factory can fill that slot.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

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
public final class SaveNewHabitUseCase_Factory implements Factory<SaveNewHabitUseCase> {
  private final Provider<StickerRepository> stickerRepositoryProvider;

  // CorrectHabitEventDatetimeUseCase is the only dependency from this same habit package. The
  // other four come from the sticker, schedule and appstate packages and from kotlinx coroutines.
  private final Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  // This is resolved freshly on each get(); any scope on its binding decides whether use cases
  // share one dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveNewHabitUseCase_Factory(Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.correctHabitEventDatetimeUseCaseProvider = correctHabitEventDatetimeUseCaseProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveNewHabitUseCase get() {
    // The five provider calls run left to right in constructor order. A throw from any of them
    // stops construction, and the later providers are never asked.
    return newInstance(stickerRepositoryProvider.get(), correctHabitEventDatetimeUseCaseProvider.get(), scheduleRepositoryProvider.get(), appEventNotificationProvider.get(), dispatcherProvider.get());
  }

  public static SaveNewHabitUseCase_Factory create(
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveNewHabitUseCase_Factory(stickerRepositoryProvider, correctHabitEventDatetimeUseCaseProvider, scheduleRepositoryProvider, appEventNotificationProvider, dispatcherProvider);
  }

  public static SaveNewHabitUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider,
      javax.inject.Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax provider is adapted separately, and all five are passed in the same order as in
    // create, so the resulting factory behaves identically.
    return new SaveNewHabitUseCase_Factory(Providers.asDaggerProvider(stickerRepositoryProvider), Providers.asDaggerProvider(correctHabitEventDatetimeUseCaseProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(appEventNotificationProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveNewHabitUseCase newInstance(StickerRepository stickerRepository,
      CorrectHabitEventDatetimeUseCase correctHabitEventDatetimeUseCase,
      ScheduleRepository scheduleRepository, AppEventNotification appEventNotification,
      CoroutineDispatcher dispatcher) {
    return new SaveNewHabitUseCase(stickerRepository, correctHabitEventDatetimeUseCase, scheduleRepository, appEventNotification, dispatcher);
  }
}
