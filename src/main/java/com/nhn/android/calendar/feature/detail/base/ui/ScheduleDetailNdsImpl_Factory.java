/*
 * Dagger factory for ScheduleDetailNdsImpl, which has no dependencies. create returns one shared
 * factory held in a holder class, while get builds a new instance on every call.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDetailNdsImpl_Factory implements Factory<ScheduleDetailNdsImpl> {
  @Override
  public ScheduleDetailNdsImpl get() {
    return newInstance();
  }

  public static ScheduleDetailNdsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleDetailNdsImpl newInstance() {
    return new ScheduleDetailNdsImpl();
  }

  /**
   * The holder defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    static final ScheduleDetailNdsImpl_Factory INSTANCE = new ScheduleDetailNdsImpl_Factory();
  }
}
