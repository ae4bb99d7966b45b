/*
 * Creates SetLatestScheduleTypeUseCase for Dagger around one SettingRepository provider; get
 * resolves that provider and passes the repository to newInstance, which invokes the constructor.
 */
package com.nhn.android.calendar.domain.date;

import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetLatestScheduleTypeUseCase_Factory implements Factory<SetLatestScheduleTypeUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public SetLatestScheduleTypeUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * No instance is cached here, so every call yields a new use case over whatever repository the
   * provider returns.
   */
  @Override
  public SetLatestScheduleTypeUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static SetLatestScheduleTypeUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SetLatestScheduleTypeUseCase_Factory(settingRepositoryProvider);
  }

  /**
   * Takes a repository that is already resolved, the same path get follows after calling the
   * provider.
   */
  public static SetLatestScheduleTypeUseCase newInstance(SettingRepository settingRepository) {
    return new SetLatestScheduleTypeUseCase(settingRepository);
  }
}
