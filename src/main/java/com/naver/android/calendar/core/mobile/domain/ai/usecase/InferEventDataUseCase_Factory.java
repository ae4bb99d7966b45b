/*
 * Supplies InferEventDataUseCase instances to Dagger. It keeps one provider for each of the ten
 * constructor dependencies and asks each provider for a value whenever get() runs. Both create
 * overloads return a factory over the same providers: the javax.inject overload first adapts each
 * one with Providers.asDaggerProvider, and the dagger.internal overload passes them through
 * unchanged. Every construction goes through newInstance, so get() and any direct caller pass the
 * arguments in the same order.
 */
package com.naver.android.calendar.core.mobile.domain.ai.usecase;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.AdjustRRuleUseCase;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.AdjustStartWithRRuleUseCase;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.ValidateRRuleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is named here, and nothing in the factory caches a result, so each get() call builds a
 * separate use case.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class InferEventDataUseCase_Factory implements Factory<InferEventDataUseCase> {
  /**
   * The qualifier metadata above lists only DefaultDispatcher, so this dispatcher is the one bound
   * under that qualifier; the other nine providers are matched by type alone.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<GetInferredPlaceResourceUseCase> getInferredPlaceResourceProvider;

  private final Provider<GetOverlappingDataUseCase> getOverlappingDataProvider;

  private final Provider<CalendarAIRepository> calendarAIRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarProvider;

  private final Provider<GetCalendarReminderSetsUseCase> getCalendarReminderProvider;

  private final Provider<ValidateRRuleUseCase> validateRRuleProvider;

  private final Provider<AdjustRRuleUseCase> adjustRRuleProvider;

  private final Provider<AdjustStartWithRRuleUseCase> adjustStartWithRRuleProvider;

  /**
   * The constructor only stores the providers. No provider is called until get(), so a dependency
   * that fails to build shows up when get() is called, not when the factory is created.
   */
  public InferEventDataUseCase_Factory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<GetInferredPlaceResourceUseCase> getInferredPlaceResourceProvider,
      Provider<GetOverlappingDataUseCase> getOverlappingDataProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderProvider,
      Provider<ValidateRRuleUseCase> validateRRuleProvider,
      Provider<AdjustRRuleUseCase> adjustRRuleProvider,
      Provider<AdjustStartWithRRuleUseCase> adjustStartWithRRuleProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.getInferredPlaceResourceProvider = getInferredPlaceResourceProvider;
    this.getOverlappingDataProvider = getOverlappingDataProvider;
    this.calendarAIRepositoryProvider = calendarAIRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getDefaultScheduleCalendarProvider = getDefaultScheduleCalendarProvider;
    this.getCalendarReminderProvider = getCalendarReminderProvider;
    this.validateRRuleProvider = validateRRuleProvider;
    this.adjustRRuleProvider = adjustRRuleProvider;
    this.adjustStartWithRRuleProvider = adjustStartWithRRuleProvider;
  }

  @Override
  public InferEventDataUseCase get() {
    // Each provider's get() is called once per invocation, in constructor-parameter order. Whether
    // a dependency is shared or fresh depends on that provider's own binding, not on this factory.
    return newInstance(defaultDispatcherProvider.get(), getInferredPlaceResourceProvider.get(), getOverlappingDataProvider.get(), calendarAIRepositoryProvider.get(), calendarRepositoryProvider.get(), getDefaultScheduleCalendarProvider.get(), getCalendarReminderProvider.get(), validateRRuleProvider.get(), adjustRRuleProvider.get(), adjustStartWithRRuleProvider.get());
  }

  /**
   * This overload is for callers holding javax.inject providers. It ends up with the same fields
   * as the other overload because every argument is converted before the constructor sees it.
   */
  public static InferEventDataUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider,
      javax.inject.Provider<GetInferredPlaceResourceUseCase> getInferredPlaceResourceProvider,
      javax.inject.Provider<GetOverlappingDataUseCase> getOverlappingDataProvider,
      javax.inject.Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarProvider,
      javax.inject.Provider<GetCalendarReminderSetsUseCase> getCalendarReminderProvider,
      javax.inject.Provider<ValidateRRuleUseCase> validateRRuleProvider,
      javax.inject.Provider<AdjustRRuleUseCase> adjustRRuleProvider,
      javax.inject.Provider<AdjustStartWithRRuleUseCase> adjustStartWithRRuleProvider) {
    // asDaggerProvider adapts each javax.inject.Provider to a dagger.internal.Provider, which lets
    // the fields keep that single type whichever overload is used.
    return new InferEventDataUseCase_Factory(Providers.asDaggerProvider(defaultDispatcherProvider), Providers.asDaggerProvider(getInferredPlaceResourceProvider), Providers.asDaggerProvider(getOverlappingDataProvider), Providers.asDaggerProvider(calendarAIRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getDefaultScheduleCalendarProvider), Providers.asDaggerProvider(getCalendarReminderProvider), Providers.asDaggerProvider(validateRRuleProvider), Providers.asDaggerProvider(adjustRRuleProvider), Providers.asDaggerProvider(adjustStartWithRRuleProvider));
  }

  /**
   * These arguments already have the dagger.internal type, so they are stored without wrapping.
   * Java chooses this overload or the one above from the static type of the arguments.
   */
  public static InferEventDataUseCase_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<GetInferredPlaceResourceUseCase> getInferredPlaceResourceProvider,
      Provider<GetOverlappingDataUseCase> getOverlappingDataProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetDefaultScheduleCalendarUseCase> getDefaultScheduleCalendarProvider,
      Provider<GetCalendarReminderSetsUseCase> getCalendarReminderProvider,
      Provider<ValidateRRuleUseCase> validateRRuleProvider,
      Provider<AdjustRRuleUseCase> adjustRRuleProvider,
      Provider<AdjustStartWithRRuleUseCase> adjustStartWithRRuleProvider) {
    return new InferEventDataUseCase_Factory(defaultDispatcherProvider, getInferredPlaceResourceProvider, getOverlappingDataProvider, calendarAIRepositoryProvider, calendarRepositoryProvider, getDefaultScheduleCalendarProvider, getCalendarReminderProvider, validateRRuleProvider, adjustRRuleProvider, adjustStartWithRRuleProvider);
  }

  /**
   * This method takes values that are already resolved rather than providers, so it can build the
   * use case without a factory instance. All ten parameters are positional and must stay in the
   * order of InferEventDataUseCase's constructor, because neighbouring parameters differ only by
   * type.
   */
  public static InferEventDataUseCase newInstance(CoroutineDispatcher defaultDispatcher,
      GetInferredPlaceResourceUseCase getInferredPlaceResource,
      GetOverlappingDataUseCase getOverlappingData, CalendarAIRepository calendarAIRepository,
      CalendarRepository calendarRepository, GetDefaultScheduleCalendarUseCase getDefaultScheduleCalendar,
      GetCalendarReminderSetsUseCase getCalendarReminder, ValidateRRuleUseCase validateRRule,
      AdjustRRuleUseCase adjustRRule, AdjustStartWithRRuleUseCase adjustStartWithRRule) {
    return new InferEventDataUseCase(defaultDispatcher, getInferredPlaceResource, getOverlappingData, calendarAIRepository, calendarRepository, getDefaultScheduleCalendar, getCalendarReminder, validateRRule, adjustRRule, adjustStartWithRRule);
  }
}
