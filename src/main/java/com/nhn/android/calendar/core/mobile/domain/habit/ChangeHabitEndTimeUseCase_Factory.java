/*
 * Supplies ChangeHabitEndTimeUseCase, which has no dependencies, so a single shared factory serves
 * every caller while each get still builds a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeHabitEndTimeUseCase_Factory implements Factory<ChangeHabitEndTimeUseCase> {
  @Override
  public ChangeHabitEndTimeUseCase get() {
    return newInstance();
  }

  public static ChangeHabitEndTimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeHabitEndTimeUseCase newInstance() {
    return new ChangeHabitEndTimeUseCase();
  }

  /**
   * INSTANCE is created the first time create touches this holder, and JVM class initialization
   * guarantees that this happens only once, even across threads.
   */
  private static final class InstanceHolder {
    static final ChangeHabitEndTimeUseCase_Factory INSTANCE = new ChangeHabitEndTimeUseCase_Factory();
  }
}
