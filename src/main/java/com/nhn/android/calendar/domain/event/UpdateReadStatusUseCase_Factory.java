/*
 * Supplies UpdateReadStatusUseCase to Dagger from three dependencies: a ScheduleRepository, a
 * SettingRepository and an AppEventNotification. create stores one provider for each, get resolves
 * all three and passes them to newInstance, and newInstance calls the constructor. It takes no
 * coroutine dispatcher. Its QualifierMetadata names no qualifier, so each dependency is matched by
 * type alone.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateReadStatusUseCase_Factory implements Factory<UpdateReadStatusUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public UpdateReadStatusUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  /**
   * Each call resolves the three providers in constructor order and builds a new use case; if a
   * provider throws, the call ends before construction.
   */
  @Override
  public UpdateReadStatusUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), settingRepositoryProvider.get(), appEventNotificationProvider.get());
  }

  public static UpdateReadStatusUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new UpdateReadStatusUseCase_Factory(scheduleRepositoryProvider, settingRepositoryProvider, appEventNotificationProvider);
  }

  /**
   * The argument order (schedule repository, setting repository, then notification) must match the
   * constructor.
   */
  public static UpdateReadStatusUseCase newInstance(ScheduleRepository scheduleRepository,
      SettingRepository settingRepository, AppEventNotification appEventNotification) {
    return new UpdateReadStatusUseCase(scheduleRepository, settingRepository, appEventNotification);
  }
}
