/*
 * Supplies GetSortedReminderDataListUseCase objects, which need no dependencies, through one
 * shared factory instance.
 */
package com.nhn.android.calendar.domain.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSortedReminderDataListUseCase_Factory implements Factory<GetSortedReminderDataListUseCase> {
  @Override
  public GetSortedReminderDataListUseCase get() {
    // A new use case is built on every get, so nothing is cached across injections.
    return newInstance();
  }

  public static GetSortedReminderDataListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSortedReminderDataListUseCase newInstance() {
    return new GetSortedReminderDataListUseCase();
  }

  /**
   * This holder defers building the factory until create first reads INSTANCE, and JVM class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetSortedReminderDataListUseCase_Factory INSTANCE = new GetSortedReminderDataListUseCase_Factory();
  }
}
