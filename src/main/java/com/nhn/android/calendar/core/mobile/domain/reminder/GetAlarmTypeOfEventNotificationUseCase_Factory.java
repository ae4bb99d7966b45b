/*
 * Supplies GetAlarmTypeOfEventNotificationUseCase objects for Dagger; the use case takes no
 * constructor arguments. create hands out a single shared factory, while each get call makes a new
 * use case through newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAlarmTypeOfEventNotificationUseCase_Factory implements Factory<GetAlarmTypeOfEventNotificationUseCase> {
  @Override
  public GetAlarmTypeOfEventNotificationUseCase get() {
    return newInstance();
  }

  public static GetAlarmTypeOfEventNotificationUseCase_Factory create() {
    // The first access to INSTANCE triggers class initialization of InstanceHolder, which runs
    // once, so every later create call returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static GetAlarmTypeOfEventNotificationUseCase newInstance() {
    return new GetAlarmTypeOfEventNotificationUseCase();
  }

  private static final class InstanceHolder {
    static final GetAlarmTypeOfEventNotificationUseCase_Factory INSTANCE = new GetAlarmTypeOfEventNotificationUseCase_Factory();
  }
}
