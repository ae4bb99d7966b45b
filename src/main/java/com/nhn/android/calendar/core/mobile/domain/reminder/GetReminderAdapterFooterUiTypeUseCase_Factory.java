/*
 * Supplies GetReminderAdapterFooterUiTypeUseCase objects for Dagger; the use case constructor
 * takes no arguments. create always returns the same factory object, and each get call builds a
 * new use case through newInstance.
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
public final class GetReminderAdapterFooterUiTypeUseCase_Factory implements Factory<GetReminderAdapterFooterUiTypeUseCase> {
  @Override
  public GetReminderAdapterFooterUiTypeUseCase get() {
    return newInstance();
  }

  public static GetReminderAdapterFooterUiTypeUseCase_Factory create() {
    // InstanceHolder is initialized on the first read of INSTANCE, so the shared factory exists
    // only after the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static GetReminderAdapterFooterUiTypeUseCase newInstance() {
    return new GetReminderAdapterFooterUiTypeUseCase();
  }

  private static final class InstanceHolder {
    static final GetReminderAdapterFooterUiTypeUseCase_Factory INSTANCE = new GetReminderAdapterFooterUiTypeUseCase_Factory();
  }
}
