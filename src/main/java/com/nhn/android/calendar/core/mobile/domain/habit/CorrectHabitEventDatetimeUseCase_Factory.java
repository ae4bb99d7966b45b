/*
 * Provides CorrectHabitEventDatetimeUseCase through a single stateless factory. The use case needs
 * no dependencies, so both get() and newInstance() just construct a new instance per call.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorrectHabitEventDatetimeUseCase_Factory implements Factory<CorrectHabitEventDatetimeUseCase> {
  @Override
  public CorrectHabitEventDatetimeUseCase get() {
    return newInstance();
  }

  public static CorrectHabitEventDatetimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CorrectHabitEventDatetimeUseCase newInstance() {
    return new CorrectHabitEventDatetimeUseCase();
  }

  /**
   * The shared factory is built when this holder is first touched through create(), and class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    static final CorrectHabitEventDatetimeUseCase_Factory INSTANCE = new CorrectHabitEventDatetimeUseCase_Factory();
  }
}
