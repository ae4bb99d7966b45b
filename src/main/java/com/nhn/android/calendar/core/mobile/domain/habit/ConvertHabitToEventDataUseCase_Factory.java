/*
 * Hands out ConvertHabitToEventDataUseCase through one shared, stateless factory. With no
 * constructor arguments to resolve, get() simply defers to newInstance(), which returns a new
 * object each time.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertHabitToEventDataUseCase_Factory implements Factory<ConvertHabitToEventDataUseCase> {
  @Override
  public ConvertHabitToEventDataUseCase get() {
    return newInstance();
  }

  public static ConvertHabitToEventDataUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertHabitToEventDataUseCase newInstance() {
    return new ConvertHabitToEventDataUseCase();
  }

  /**
   * Creates the shared factory lazily, the first time create() is called. JVM class initialization
   * ensures this happens once.
   */
  private static final class InstanceHolder {
    static final ConvertHabitToEventDataUseCase_Factory INSTANCE = new ConvertHabitToEventDataUseCase_Factory();
  }
}
