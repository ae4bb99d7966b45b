/*
 * Supplies CheckHabitRepeatDaysChangedUseCase to Dagger from a provider of
 * GetDayOfWeekListFromRRuleStringUseCase, which comes from the separate dayofweek usecase package.
 * The factory stores that provider, and each get resolves it and passes the result to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.domain.dayofweek.usecase.GetDayOfWeekListFromRRuleStringUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckHabitRepeatDaysChangedUseCase_Factory implements Factory<CheckHabitRepeatDaysChangedUseCase> {
  /**
   * This is the factory's only state; it is set once in the constructor and read on every get.
   */
  private final Provider<GetDayOfWeekListFromRRuleStringUseCase> getDayOfWeekListUseCaseProvider;

  public CheckHabitRepeatDaysChangedUseCase_Factory(
      Provider<GetDayOfWeekListFromRRuleStringUseCase> getDayOfWeekListUseCaseProvider) {
    this.getDayOfWeekListUseCaseProvider = getDayOfWeekListUseCaseProvider;
  }

  @Override
  public CheckHabitRepeatDaysChangedUseCase get() {
    // Resolves the provider on every call and keeps no result, so each call returns a new use
    // case.
    return newInstance(getDayOfWeekListUseCaseProvider.get());
  }

  public static CheckHabitRepeatDaysChangedUseCase_Factory create(
      Provider<GetDayOfWeekListFromRRuleStringUseCase> getDayOfWeekListUseCaseProvider) {
    return new CheckHabitRepeatDaysChangedUseCase_Factory(getDayOfWeekListUseCaseProvider);
  }

  public static CheckHabitRepeatDaysChangedUseCase_Factory create(
      javax.inject.Provider<GetDayOfWeekListFromRRuleStringUseCase> getDayOfWeekListUseCaseProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so callers holding either
    // kind of provider reach the same constructor.
    return new CheckHabitRepeatDaysChangedUseCase_Factory(Providers.asDaggerProvider(getDayOfWeekListUseCaseProvider));
  }

  public static CheckHabitRepeatDaysChangedUseCase newInstance(
      GetDayOfWeekListFromRRuleStringUseCase getDayOfWeekListUseCase) {
    return new CheckHabitRepeatDaysChangedUseCase(getDayOfWeekListUseCase);
  }
}
