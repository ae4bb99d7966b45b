/*
 * Supplies ChangeHabitToAllDayEventUseCase to Dagger from a
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase provider. The factory stores the provider, and
 * on each get it resolves the provider and passes the dependency to newInstance, which calls the
 * constructor.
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
public final class ChangeHabitToAllDayEventUseCase_Factory implements Factory<ChangeHabitToAllDayEventUseCase> {
  private final Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider;

  public ChangeHabitToAllDayEventUseCase_Factory(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    this.createRRuleUseCaseProvider = createRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitToAllDayEventUseCase get() {
    // No instance is kept, so every call resolves the dependency and returns a new use case.
    return newInstance(createRRuleUseCaseProvider.get());
  }

  public static ChangeHabitToAllDayEventUseCase_Factory create(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitToAllDayEventUseCase_Factory(createRRuleUseCaseProvider);
  }

  public static ChangeHabitToAllDayEventUseCase_Factory create(
      javax.inject.Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitToAllDayEventUseCase_Factory(Providers.asDaggerProvider(createRRuleUseCaseProvider));
  }

  /**
   * Constructs the use case from a dependency that has already been resolved, so it can be built
   * without going through a provider.
   */
  public static ChangeHabitToAllDayEventUseCase newInstance(
      CreateRRuleStringWithNewRepeatEndDateTimeUseCase createRRuleUseCase) {
    return new ChangeHabitToAllDayEventUseCase(createRRuleUseCase);
  }
}
