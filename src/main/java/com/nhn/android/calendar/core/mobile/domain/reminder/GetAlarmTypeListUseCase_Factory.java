/*
 * Supplies GetAlarmTypeListUseCase objects for Dagger without any dependencies. create always
 * returns one shared factory, and each get builds a new use case through newInstance.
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
public final class GetAlarmTypeListUseCase_Factory implements Factory<GetAlarmTypeListUseCase> {
  @Override
  public GetAlarmTypeListUseCase get() {
    return newInstance();
  }

  public static GetAlarmTypeListUseCase_Factory create() {
    // Reading INSTANCE starts the holder's class initialization, which the JVM performs once, so
    // the factory is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static GetAlarmTypeListUseCase newInstance() {
    return new GetAlarmTypeListUseCase();
  }

  private static final class InstanceHolder {
    static final GetAlarmTypeListUseCase_Factory INSTANCE = new GetAlarmTypeListUseCase_Factory();
  }
}
