/*
 * Builds UpdateReadStatusUseCase instances for Dagger from four providers: schedules, invitees,
 * settings and app event notification. The factory stores only the providers; each get() asks
 * every provider for its current value in constructor order and passes them to newInstance, which
 * calls the use case constructor. create and createFromJavax are the static entry points, the
 * second converting javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateReadStatusUseCase_Factory implements Factory<UpdateReadStatusUseCase> {
  /**
   * Each provider field is final and set once in the constructor, so one factory always draws from
   * the same four sources.
   */
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<InviteeRepository> inviteeRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  public UpdateReadStatusUseCase_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.inviteeRepositoryProvider = inviteeRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
  }

  /**
   * Builds a new use case on every call; whether the dependencies are shared between calls depends
   * on each provider's own scope, not on this factory.
   */
  @Override
  public UpdateReadStatusUseCase get() {
    // Arguments are pulled in the same order as the use case constructor parameters; reordering
    // them here would pass the wrong repository into the wrong slot only if the types matched,
    // otherwise it fails to compile.
    return newInstance(scheduleRepositoryProvider.get(), inviteeRepositoryProvider.get(), settingRepositoryProvider.get(), appEventNotificationProvider.get());
  }

  public static UpdateReadStatusUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<InviteeRepository> inviteeRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider) {
    return new UpdateReadStatusUseCase_Factory(scheduleRepositoryProvider, inviteeRepositoryProvider, settingRepositoryProvider, appEventNotificationProvider);
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider, giving the same result as
   * create once wrapped.
   */
  public static UpdateReadStatusUseCase_Factory createFromJavax(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<InviteeRepository> inviteeRepositoryProvider,
      javax.inject.Provider<SettingRepository> settingRepositoryProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider) {
    return new UpdateReadStatusUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(inviteeRepositoryProvider), Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(appEventNotificationProvider));
  }

  /**
   * Can be called with ready-made dependencies, which is how get() builds each instance.
   */
  public static UpdateReadStatusUseCase newInstance(ScheduleRepository scheduleRepository,
      InviteeRepository inviteeRepository, SettingRepository settingRepository,
      AppEventNotification appEventNotification) {
    return new UpdateReadStatusUseCase(scheduleRepository, inviteeRepository, settingRepository, appEventNotification);
  }
}
