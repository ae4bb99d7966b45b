/*
 * Dagger factory for CheckHabitCompleteUseCase, which has no dependencies; create returns one
 * shared factory, and get makes a new use case on every call.
 */
package com.nhn.android.calendar.core.domain.habit.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckHabitCompleteUseCase_Factory implements Factory<CheckHabitCompleteUseCase> {
  @Override
  public CheckHabitCompleteUseCase get() {
    // No caching, so each call gives a distinct instance.
    return newInstance();
  }

  public static CheckHabitCompleteUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckHabitCompleteUseCase newInstance() {
    return new CheckHabitCompleteUseCase();
  }

  /**
   * This holder is loaded on first use, so all create calls share this single factory.
   */
  private static final class InstanceHolder {
    static final CheckHabitCompleteUseCase_Factory INSTANCE = new CheckHabitCompleteUseCase_Factory();
  }
}
