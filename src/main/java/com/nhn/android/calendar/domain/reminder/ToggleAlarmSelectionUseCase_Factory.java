/*
 * Supplies ToggleAlarmSelectionUseCase objects, which need no dependencies, through one shared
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
public final class ToggleAlarmSelectionUseCase_Factory implements Factory<ToggleAlarmSelectionUseCase> {
  @Override
  public ToggleAlarmSelectionUseCase get() {
    // Each call builds a new use case, while the factory object itself is shared.
    return newInstance();
  }

  public static ToggleAlarmSelectionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToggleAlarmSelectionUseCase newInstance() {
    return new ToggleAlarmSelectionUseCase();
  }

  /**
   * The JVM initialises this holder only on first access to INSTANCE, giving lazy creation without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ToggleAlarmSelectionUseCase_Factory INSTANCE = new ToggleAlarmSelectionUseCase_Factory();
  }
}
