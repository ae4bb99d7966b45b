/*
 * Supplies ChangeHabitStartDateUseCase to Dagger from a
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase provider, the same dependency the end date,
 * start time and event-type change factories use. Each get resolves the provider and hands the
 * result to newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeHabitStartDateUseCase_Factory implements Factory<ChangeHabitStartDateUseCase> {
  private final Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider;

  public ChangeHabitStartDateUseCase_Factory(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    this.createRRuleUseCaseProvider = createRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitStartDateUseCase get() {
    // Each call asks the provider again and builds a new use case, because this factory caches
    // nothing.
    return newInstance(createRRuleUseCaseProvider.get());
  }

  public static ChangeHabitStartDateUseCase_Factory create(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitStartDateUseCase_Factory(createRRuleUseCaseProvider);
  }

  public static ChangeHabitStartDateUseCase_Factory create(
      javax.inject.Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitStartDateUseCase_Factory(Providers.asDaggerProvider(createRRuleUseCaseProvider));
  }

  /**
   * Builds the use case directly from a dependency that has already been resolved, with no
   * provider involved.
   */
  public static ChangeHabitStartDateUseCase newInstance(
      CreateRRuleStringWithNewRepeatEndDateTimeUseCase createRRuleUseCase) {
    return new ChangeHabitStartDateUseCase(createRRuleUseCase);
  }
}
