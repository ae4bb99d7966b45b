/*
 * Supplies GetSortedReminderDataListUseCase objects for Dagger with no dependencies. create
 * returns a single shared factory built on first use, and each get call constructs a new use case
 * through newInstance.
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
public final class GetSortedReminderDataListUseCase_Factory implements Factory<GetSortedReminderDataListUseCase> {
  @Override
  public GetSortedReminderDataListUseCase get() {
    return newInstance();
  }

  public static GetSortedReminderDataListUseCase_Factory create() {
    // Class initialization of InstanceHolder runs once, on the first read of INSTANCE, so every
    // caller shares this factory.
    return InstanceHolder.INSTANCE;
  }

  public static GetSortedReminderDataListUseCase newInstance() {
    return new GetSortedReminderDataListUseCase();
  }

  private static final class InstanceHolder {
    static final GetSortedReminderDataListUseCase_Factory INSTANCE = new GetSortedReminderDataListUseCase_Factory();
  }
}
