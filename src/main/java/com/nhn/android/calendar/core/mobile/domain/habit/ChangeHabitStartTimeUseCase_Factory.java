/*
 * Supplies ChangeHabitStartTimeUseCase to Dagger, holding one provider of
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase. Dagger gets the factory via create, and each
 * get resolves the provider and passes it to newInstance.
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
public final class ChangeHabitStartTimeUseCase_Factory implements Factory<ChangeHabitStartTimeUseCase> {
  private final Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider;

  public ChangeHabitStartTimeUseCase_Factory(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    this.createRRuleUseCaseProvider = createRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitStartTimeUseCase get() {
    // Whether the rule-string use case is shared between calls depends on how its binding is
    // scoped, because this line queries the provider every time.
    return newInstance(createRRuleUseCaseProvider.get());
  }

  public static ChangeHabitStartTimeUseCase_Factory create(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitStartTimeUseCase_Factory(createRRuleUseCaseProvider);
  }

  public static ChangeHabitStartTimeUseCase_Factory create(
      javax.inject.Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so both create overloads
    // produce the same kind of factory.
    return new ChangeHabitStartTimeUseCase_Factory(Providers.asDaggerProvider(createRRuleUseCaseProvider));
  }

  public static ChangeHabitStartTimeUseCase newInstance(
      CreateRRuleStringWithNewRepeatEndDateTimeUseCase createRRuleUseCase) {
    return new ChangeHabitStartTimeUseCase(createRRuleUseCase);
  }
}
