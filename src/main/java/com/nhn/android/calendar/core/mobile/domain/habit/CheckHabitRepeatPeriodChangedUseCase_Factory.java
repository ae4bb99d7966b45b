/*
 * Supplies CheckHabitRepeatPeriodChangedUseCase to Dagger through one shared factory. The use case
 * takes no constructor arguments, so get() only delegates to newInstance(), which builds a new
 * object on every call.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckHabitRepeatPeriodChangedUseCase_Factory implements Factory<CheckHabitRepeatPeriodChangedUseCase> {
  @Override
  public CheckHabitRepeatPeriodChangedUseCase get() {
    return newInstance();
  }

  public static CheckHabitRepeatPeriodChangedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckHabitRepeatPeriodChangedUseCase newInstance() {
    return new CheckHabitRepeatPeriodChangedUseCase();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization guarantees the factory is built once, even when several threads call create()
   * together.
   */
  private static final class InstanceHolder {
    static final CheckHabitRepeatPeriodChangedUseCase_Factory INSTANCE = new CheckHabitRepeatPeriodChangedUseCase_Factory();
  }
}
