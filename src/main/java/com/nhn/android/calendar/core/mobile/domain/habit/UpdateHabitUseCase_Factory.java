/*
 * Dagger factory that builds UpdateHabitUseCase from nine injected dependencies. The constructor
 * only stores the providers, and nothing is resolved until get(). At that point get() pulls one
 * value from each provider and hands them to newInstance in the order of the use case's
 * constructor. create and createWithJavaxProviders are the two static ways to obtain a factory,
 * and the javax variant adapts its providers before storing them. newInstance can also be called
 * on its own with dependencies that are already resolved, skipping the providers entirely.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.domain.UserDataTransactionManager;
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

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier metadata records that an
 * IoDispatcher qualifier applies to one of the injected bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class UpdateHabitUseCase_Factory implements Factory<UpdateHabitUseCase> {
  /**
   * Each provider field is final and assigned once in the constructor. The factory never caches
   * what a provider returns, so every get() call asks each provider again.
   */
  private final Provider<CheckHabitRepeatDaysChangedUseCase> checkRepeatDaysChangedUseCaseProvider;

  private final Provider<CheckHabitRepeatPeriodChangedUseCase> checkRepeatPeriodChangedUseCaseProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  private final Provider<UserDataTransactionManager> transactionManagerProvider;

  /**
   * Supplies the dispatcher passed as the last constructor argument of the use case.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers and invokes none of them. A dependency that cannot be created
   * therefore fails inside get(), not when the factory is built.
   */
  public UpdateHabitUseCase_Factory(
      Provider<CheckHabitRepeatDaysChangedUseCase> checkRepeatDaysChangedUseCaseProvider,
      Provider<CheckHabitRepeatPeriodChangedUseCase> checkRepeatPeriodChangedUseCaseProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<UserDataTransactionManager> transactionManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.checkRepeatDaysChangedUseCaseProvider = checkRepeatDaysChangedUseCaseProvider;
    this.checkRepeatPeriodChangedUseCaseProvider = checkRepeatPeriodChangedUseCaseProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.correctHabitEventDatetimeUseCaseProvider = correctHabitEventDatetimeUseCaseProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a new UpdateHabitUseCase on every call, because newInstance always uses new. Whether
   * the dependencies themselves are shared between instances depends on how each provider's
   * binding is scoped, not on this factory.
   */
  @Override
  public UpdateHabitUseCase get() {
    // Provider values are evaluated left to right as Java argument order requires. An exception
    // from any provider aborts creation before the use case constructor runs.
    return newInstance(checkRepeatDaysChangedUseCaseProvider.get(), checkRepeatPeriodChangedUseCaseProvider.get(), stickerRepositoryProvider.get(), correctHabitEventDatetimeUseCaseProvider.get(), habitRepositoryProvider.get(), scheduleRepositoryProvider.get(), appEventNotificationProvider.get(), transactionManagerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static pass-through to the constructor. The provider order here must stay identical to the
   * constructor's parameter order.
   */
  public static UpdateHabitUseCase_Factory create(
      Provider<CheckHabitRepeatDaysChangedUseCase> checkRepeatDaysChangedUseCaseProvider,
      Provider<CheckHabitRepeatPeriodChangedUseCase> checkRepeatPeriodChangedUseCaseProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<UserDataTransactionManager> transactionManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateHabitUseCase_Factory(checkRepeatDaysChangedUseCaseProvider, checkRepeatPeriodChangedUseCaseProvider, stickerRepositoryProvider, correctHabitEventDatetimeUseCaseProvider, habitRepositoryProvider, scheduleRepositoryProvider, appEventNotificationProvider, transactionManagerProvider, ioDispatcherProvider);
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider, so the factory stores only Dagger providers whichever entry point
   * was used.
   */
  public static UpdateHabitUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CheckHabitRepeatDaysChangedUseCase> checkRepeatDaysChangedUseCaseProvider,
      javax.inject.Provider<CheckHabitRepeatPeriodChangedUseCase> checkRepeatPeriodChangedUseCaseProvider,
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider,
      javax.inject.Provider<CorrectHabitEventDatetimeUseCase> correctHabitEventDatetimeUseCaseProvider,
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider,
      javax.inject.Provider<UserDataTransactionManager> transactionManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateHabitUseCase_Factory(Providers.asDaggerProvider(checkRepeatDaysChangedUseCaseProvider), Providers.asDaggerProvider(checkRepeatPeriodChangedUseCaseProvider), Providers.asDaggerProvider(stickerRepositoryProvider), Providers.asDaggerProvider(correctHabitEventDatetimeUseCaseProvider), Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(appEventNotificationProvider), Providers.asDaggerProvider(transactionManagerProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Constructs the use case directly from resolved dependencies, and get() funnels through here so
   * construction lives in one place. Argument order must match the UpdateHabitUseCase constructor.
   */
  public static UpdateHabitUseCase newInstance(
      CheckHabitRepeatDaysChangedUseCase checkRepeatDaysChangedUseCase,
      CheckHabitRepeatPeriodChangedUseCase checkRepeatPeriodChangedUseCase,
      StickerRepository stickerRepository,
      CorrectHabitEventDatetimeUseCase correctHabitEventDatetimeUseCase,
      HabitRepository habitRepository, ScheduleRepository scheduleRepository,
      AppEventNotification appEventNotification,
      UserDataTransactionManager transactionManager, CoroutineDispatcher ioDispatcher) {
    return new UpdateHabitUseCase(checkRepeatDaysChangedUseCase, checkRepeatPeriodChangedUseCase, stickerRepository, correctHabitEventDatetimeUseCase, habitRepository, scheduleRepository, appEventNotification, transactionManager, ioDispatcher);
  }
}
