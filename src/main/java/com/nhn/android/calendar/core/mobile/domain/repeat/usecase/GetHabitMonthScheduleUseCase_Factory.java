/*
 * Dagger factory that assembles a GetHabitMonthScheduleUseCase from the habit repository, the use
 * case that derives habit day states from a rule, and a coroutine dispatcher. get() resolves the
 * three providers in that order and passes them to newInstance, giving a new use case per call.
 * When the day-state provider is GetHabitDayStateListFromRRuleUseCase_Factory, resolving it also
 * builds a HabitRRuleParser. That makes this factory the top of a three-level chain.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata marks the dispatcher dependency as the IoDispatcher one. Replacing the
 * dispatcher binding therefore needs a binding under that same qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetHabitMonthScheduleUseCase_Factory implements Factory<GetHabitMonthScheduleUseCase> {
  private final Provider<HabitRepository> habitRepositoryProvider;

  /**
   * This is the middle link of the chain. Each get() here requests a day-state use case from this
   * provider.
   */
  private final Provider<GetHabitDayStateListFromRRuleUseCase> getHabitDayStateListFromRRuleUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitMonthScheduleUseCase_Factory(Provider<HabitRepository> habitRepositoryProvider,
      Provider<GetHabitDayStateListFromRRuleUseCase> getHabitDayStateListFromRRuleUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.getHabitDayStateListFromRRuleUseCaseProvider = getHabitDayStateListFromRRuleUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHabitMonthScheduleUseCase get() {
    return newInstance(habitRepositoryProvider.get(), getHabitDayStateListFromRRuleUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitMonthScheduleUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<GetHabitDayStateListFromRRuleUseCase> getHabitDayStateListFromRRuleUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitMonthScheduleUseCase_Factory(habitRepositoryProvider, getHabitDayStateListFromRRuleUseCaseProvider, dispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so either provider style can
   * create this factory.
   */
  public static GetHabitMonthScheduleUseCase_Factory createFromJavax(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<GetHabitDayStateListFromRRuleUseCase> getHabitDayStateListFromRRuleUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitMonthScheduleUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(getHabitDayStateListFromRRuleUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Constructs the use case directly. The argument order must match its constructor: repository,
   * day-state use case, dispatcher.
   */
  public static GetHabitMonthScheduleUseCase newInstance(HabitRepository habitRepository,
      GetHabitDayStateListFromRRuleUseCase getHabitDayStateListFromRRuleUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetHabitMonthScheduleUseCase(habitRepository, getHabitDayStateListFromRRuleUseCase, dispatcher);
  }
}
