/*
 * Supplies GetReminderTapTypeUseCase objects, which have an empty injectable constructor, through
 * one shared factory instance.
 */
package com.nhn.android.calendar.domain.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetReminderTapTypeUseCase_Factory implements Factory<GetReminderTapTypeUseCase> {
  @Override
  public GetReminderTapTypeUseCase get() {
    return newInstance();
  }

  public static GetReminderTapTypeUseCase_Factory create() {
    // The same factory is returned each time, since it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static GetReminderTapTypeUseCase newInstance() {
    return new GetReminderTapTypeUseCase();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first accessed, which gives lazy
   * creation that is thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetReminderTapTypeUseCase_Factory INSTANCE = new GetReminderTapTypeUseCase_Factory();
  }
}
