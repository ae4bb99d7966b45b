/*
 * Hands out CreateHabitRRuleStringUseCase from one shared factory. With no dependencies to fetch,
 * get() delegates to newInstance(), which creates a new object each call.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateHabitRRuleStringUseCase_Factory implements Factory<CreateHabitRRuleStringUseCase> {
  @Override
  public CreateHabitRRuleStringUseCase get() {
    return newInstance();
  }

  public static CreateHabitRRuleStringUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateHabitRRuleStringUseCase newInstance() {
    return new CreateHabitRRuleStringUseCase();
  }

  /**
   * The shared factory is created lazily when create() first reads this field, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final CreateHabitRRuleStringUseCase_Factory INSTANCE = new CreateHabitRRuleStringUseCase_Factory();
  }
}
