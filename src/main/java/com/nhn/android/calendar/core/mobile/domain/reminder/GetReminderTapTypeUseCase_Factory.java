/*
 * Supplies GetReminderTapTypeUseCase objects for Dagger through its no-argument constructor.
 * create returns one shared factory, and every get call builds a new use case through newInstance.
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
public final class GetReminderTapTypeUseCase_Factory implements Factory<GetReminderTapTypeUseCase> {
  @Override
  public GetReminderTapTypeUseCase get() {
    return newInstance();
  }

  public static GetReminderTapTypeUseCase_Factory create() {
    // INSTANCE is built when InstanceHolder is first initialized, which happens once, on the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static GetReminderTapTypeUseCase newInstance() {
    return new GetReminderTapTypeUseCase();
  }

  private static final class InstanceHolder {
    static final GetReminderTapTypeUseCase_Factory INSTANCE = new GetReminderTapTypeUseCase_Factory();
  }
}
