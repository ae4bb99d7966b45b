/*
 * Creates CheckScheduleUiDataUseCase instances for Dagger from a single AppEventNotification
 * provider, which get() reads on every call before passing the value to newInstance.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means the AppEventNotification dependency is requested without a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckScheduleUiDataUseCase_Factory implements Factory<CheckScheduleUiDataUseCase> {
  private final Provider<AppEventNotification> appEventNotificationProvider;

  public CheckScheduleUiDataUseCase_Factory(
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  @Override
  public CheckScheduleUiDataUseCase get() {
    // A new use case is returned on every call. Whether they share one AppEventNotification is
    // decided by that provider's own binding, not here.
    return newInstance(appEventNotificationProvider.get());
  }

  public static CheckScheduleUiDataUseCase_Factory create(
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new CheckScheduleUiDataUseCase_Factory(appEventNotificationProvider);
  }

  public static CheckScheduleUiDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider) {
    // Wrapping the argument with Providers.asDaggerProvider lets a javax.inject provider feed the
    // same factory.
    return new CheckScheduleUiDataUseCase_Factory(Providers.asDaggerProvider(appEventNotificationProvider));
  }

  public static CheckScheduleUiDataUseCase newInstance(
      AppEventNotification appEventNotification) {
    return new CheckScheduleUiDataUseCase(appEventNotification);
  }
}
