/*
 * Supplies GetReminderAdapterFooterUiTypeUseCase objects, which need no dependencies, through one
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
public final class GetReminderAdapterFooterUiTypeUseCase_Factory implements Factory<GetReminderAdapterFooterUiTypeUseCase> {
  @Override
  public GetReminderAdapterFooterUiTypeUseCase get() {
    // Each call builds a new use case, even though the factory itself is shared.
    return newInstance();
  }

  public static GetReminderAdapterFooterUiTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetReminderAdapterFooterUiTypeUseCase newInstance() {
    return new GetReminderAdapterFooterUiTypeUseCase();
  }

  /**
   * INSTANCE is created only when create first touches this holder class, and the JVM's
   * class-initialisation guarantees keep that creation safe across threads.
   */
  private static final class InstanceHolder {
    private static final GetReminderAdapterFooterUiTypeUseCase_Factory INSTANCE = new GetReminderAdapterFooterUiTypeUseCase_Factory();
  }
}
