/*
 * Supplies GetAlarmTypeListUseCase objects, which need no dependencies, through a single shared
 * factory instance.
 */
package com.nhn.android.calendar.domain.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAlarmTypeListUseCase_Factory implements Factory<GetAlarmTypeListUseCase> {
  @Override
  public GetAlarmTypeListUseCase get() {
    return newInstance();
  }

  public static GetAlarmTypeListUseCase_Factory create() {
    // Every create call returns the same instance, because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static GetAlarmTypeListUseCase newInstance() {
    return new GetAlarmTypeListUseCase();
  }

  /**
   * The holder idiom defers building the factory until first use, relying on JVM class
   * initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final GetAlarmTypeListUseCase_Factory INSTANCE = new GetAlarmTypeListUseCase_Factory();
  }
}
