/*
 * Constructs ToggleWeekDaysClickStateUseCase, which needs no dependencies, for the tenth slot of
 * RepeatUseCases_Factory.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleWeekDaysClickStateUseCase_Factory implements Factory<ToggleWeekDaysClickStateUseCase> {
  public static ToggleWeekDaysClickStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToggleWeekDaysClickStateUseCase newInstance() {
    return new ToggleWeekDaysClickStateUseCase();
  }

  @Override
  public ToggleWeekDaysClickStateUseCase get() {
    return newInstance();
  }

  /**
   * Holder whose static field the JVM initialises on first access, giving a single factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final ToggleWeekDaysClickStateUseCase_Factory INSTANCE = new ToggleWeekDaysClickStateUseCase_Factory();
  }
}
