package com.nhn.android.calendar.data.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A no-argument factory for DefaultMonthScheduleLoaderDelegate. create() always returns the single
 * holder instance, and get() builds a new delegate every time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMonthScheduleLoaderDelegate_Factory implements Factory<DefaultMonthScheduleLoaderDelegate> {
  @Override
  public DefaultMonthScheduleLoaderDelegate get() {
    return newInstance();
  }

  public static DefaultMonthScheduleLoaderDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMonthScheduleLoaderDelegate newInstance() {
    return new DefaultMonthScheduleLoaderDelegate();
  }

  /**
   * Class initialization of this holder on first access guarantees one factory instance without
   * synchronization code.
   */
  private static final class InstanceHolder {
    static final DefaultMonthScheduleLoaderDelegate_Factory INSTANCE = new DefaultMonthScheduleLoaderDelegate_Factory();
  }
}
