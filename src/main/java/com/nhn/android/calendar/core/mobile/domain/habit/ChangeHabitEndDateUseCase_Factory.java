/*
 * Supplies ChangeHabitEndDateUseCase to Dagger, built on a
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase provider. The factory stores the provider, and
 * each get resolves it and passes the result to newInstance.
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
public final class ChangeHabitEndDateUseCase_Factory implements Factory<ChangeHabitEndDateUseCase> {
  private final Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider;

  public ChangeHabitEndDateUseCase_Factory(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    this.createRRuleUseCaseProvider = createRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitEndDateUseCase get() {
    // The dependency is fetched anew on each call and no use case is cached, so every call returns
    // a separate ChangeHabitEndDateUseCase.
    return newInstance(createRRuleUseCaseProvider.get());
  }

  public static ChangeHabitEndDateUseCase_Factory create(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitEndDateUseCase_Factory(createRRuleUseCaseProvider);
  }

  public static ChangeHabitEndDateUseCase_Factory create(
      javax.inject.Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitEndDateUseCase_Factory(Providers.asDaggerProvider(createRRuleUseCaseProvider));
  }

  /**
   * Direct construction from a dependency that has already been resolved; this is the only place
   * the factory calls the use case constructor.
   */
  public static ChangeHabitEndDateUseCase newInstance(
      CreateRRuleStringWithNewRepeatEndDateTimeUseCase createRRuleUseCase) {
    return new ChangeHabitEndDateUseCase(createRRuleUseCase);
  }
}
