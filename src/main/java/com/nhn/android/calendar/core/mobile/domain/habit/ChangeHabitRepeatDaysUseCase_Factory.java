/*
 * Supplies ChangeHabitRepeatDaysUseCase to Dagger from a CreateHabitRRuleStringUseCase provider.
 * Unlike the date and time change factories, it depends on the habit rule-string use case rather
 * than the one that takes a new repeat end date. Each get resolves the provider and passes the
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
public final class ChangeHabitRepeatDaysUseCase_Factory implements Factory<ChangeHabitRepeatDaysUseCase> {
  private final Provider<CreateHabitRRuleStringUseCase> createHabitRRuleUseCaseProvider;

  public ChangeHabitRepeatDaysUseCase_Factory(
      Provider<CreateHabitRRuleStringUseCase> createHabitRRuleUseCaseProvider) {
    this.createHabitRRuleUseCaseProvider = createHabitRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitRepeatDaysUseCase get() {
    // Resolves the provider on every call, so each call returns a new use case.
    return newInstance(createHabitRRuleUseCaseProvider.get());
  }

  public static ChangeHabitRepeatDaysUseCase_Factory create(
      Provider<CreateHabitRRuleStringUseCase> createHabitRRuleUseCaseProvider) {
    return new ChangeHabitRepeatDaysUseCase_Factory(createHabitRRuleUseCaseProvider);
  }

  public static ChangeHabitRepeatDaysUseCase_Factory create(
      javax.inject.Provider<CreateHabitRRuleStringUseCase> createHabitRRuleUseCaseProvider) {
    // Wraps the javax.inject provider in a Dagger Provider before it reaches the constructor.
    return new ChangeHabitRepeatDaysUseCase_Factory(Providers.asDaggerProvider(createHabitRRuleUseCaseProvider));
  }

  public static ChangeHabitRepeatDaysUseCase newInstance(
      CreateHabitRRuleStringUseCase createHabitRRuleUseCase) {
    return new ChangeHabitRepeatDaysUseCase(createHabitRRuleUseCase);
  }
}
