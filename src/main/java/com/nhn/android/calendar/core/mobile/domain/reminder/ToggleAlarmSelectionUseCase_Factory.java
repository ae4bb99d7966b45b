/*
 * Supplies ToggleAlarmSelectionUseCase objects for Dagger; the use case takes no constructor
 * arguments. create always returns the same factory, and each get call makes a new use case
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
public final class ToggleAlarmSelectionUseCase_Factory implements Factory<ToggleAlarmSelectionUseCase> {
  @Override
  public ToggleAlarmSelectionUseCase get() {
    return newInstance();
  }

  public static ToggleAlarmSelectionUseCase_Factory create() {
    // The factory is created lazily, when InstanceHolder is first initialized on the first read of
    // INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static ToggleAlarmSelectionUseCase newInstance() {
    return new ToggleAlarmSelectionUseCase();
  }

  private static final class InstanceHolder {
    static final ToggleAlarmSelectionUseCase_Factory INSTANCE = new ToggleAlarmSelectionUseCase_Factory();
  }
}
