/*
 * Supplies GetCalendarReminderSetsUseCase objects for Dagger with no dependencies. create returns
 * one lazily built shared factory, and every get call constructs a new use case through
 * newInstance.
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
public final class GetCalendarReminderSetsUseCase_Factory implements Factory<GetCalendarReminderSetsUseCase> {
  @Override
  public GetCalendarReminderSetsUseCase get() {
    return newInstance();
  }

  public static GetCalendarReminderSetsUseCase_Factory create() {
    // The nested holder class is initialized only when INSTANCE is first read, and that
    // initialization runs once.
    return InstanceHolder.INSTANCE;
  }

  public static GetCalendarReminderSetsUseCase newInstance() {
    return new GetCalendarReminderSetsUseCase();
  }

  private static final class InstanceHolder {
    static final GetCalendarReminderSetsUseCase_Factory INSTANCE = new GetCalendarReminderSetsUseCase_Factory();
  }
}
