/*
 * Supplies ChangeHabitToGeneralTimeEventUseCase to Dagger, built on a
 * CreateRRuleStringWithNewRepeatEndDateTimeUseCase provider. Dagger reaches the factory through
 * either create overload, and each get resolves the stored provider and hands the dependency to
 * newInstance.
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
public final class ChangeHabitToGeneralTimeEventUseCase_Factory implements Factory<ChangeHabitToGeneralTimeEventUseCase> {
  private final Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider;

  public ChangeHabitToGeneralTimeEventUseCase_Factory(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    this.createRRuleUseCaseProvider = createRRuleUseCaseProvider;
  }

  @Override
  public ChangeHabitToGeneralTimeEventUseCase get() {
    // Queries the provider on every call, so whether the dependency is reused follows its
    // binding's scope rather than this factory.
    return newInstance(createRRuleUseCaseProvider.get());
  }

  public static ChangeHabitToGeneralTimeEventUseCase_Factory create(
      Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    return new ChangeHabitToGeneralTimeEventUseCase_Factory(createRRuleUseCaseProvider);
  }

  public static ChangeHabitToGeneralTimeEventUseCase_Factory create(
      javax.inject.Provider<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> createRRuleUseCaseProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so that this overload builds the
    // same factory as the Dagger-provider overload.
    return new ChangeHabitToGeneralTimeEventUseCase_Factory(Providers.asDaggerProvider(createRRuleUseCaseProvider));
  }

  public static ChangeHabitToGeneralTimeEventUseCase newInstance(
      CreateRRuleStringWithNewRepeatEndDateTimeUseCase createRRuleUseCase) {
    return new ChangeHabitToGeneralTimeEventUseCase(createRRuleUseCase);
  }
}
