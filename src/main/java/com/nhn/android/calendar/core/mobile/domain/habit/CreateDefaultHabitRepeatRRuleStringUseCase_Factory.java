/*
 * Supplies CreateDefaultHabitRepeatRRuleStringUseCase through one shared factory. The use case
 * takes no constructor arguments, so get() only forwards to newInstance(), giving a new object on
 * every request.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateDefaultHabitRepeatRRuleStringUseCase_Factory implements Factory<CreateDefaultHabitRepeatRRuleStringUseCase> {
  @Override
  public CreateDefaultHabitRepeatRRuleStringUseCase get() {
    return newInstance();
  }

  public static CreateDefaultHabitRepeatRRuleStringUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateDefaultHabitRepeatRRuleStringUseCase newInstance() {
    return new CreateDefaultHabitRepeatRRuleStringUseCase();
  }

  /**
   * INSTANCE is built once, on the first call to create(), because JVM class initialization of
   * this holder runs only once, even across threads.
   */
  private static final class InstanceHolder {
    static final CreateDefaultHabitRepeatRRuleStringUseCase_Factory INSTANCE = new CreateDefaultHabitRepeatRRuleStringUseCase_Factory();
  }
}
