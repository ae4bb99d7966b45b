/*
 * Builds SetLatestScheduleTypeUseCase objects for Dagger, feeding each one the SettingRepository
 * taken from a single provider. No qualifier is recorded and no dispatcher is injected, so the use
 * case receives only the repository.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetLatestScheduleTypeUseCase_Factory implements Factory<SetLatestScheduleTypeUseCase> {
  // Queried on each get call, never at construction.
  private final Provider<SettingRepository> settingRepository;

  public SetLatestScheduleTypeUseCase_Factory(Provider<SettingRepository> settingRepository) {
    this.settingRepository = settingRepository;
  }

  @Override
  public SetLatestScheduleTypeUseCase get() {
    return newInstance(settingRepository.get());
  }

  // Converts a javax.inject provider into Dagger's Provider before delegating to the constructor.
  public static SetLatestScheduleTypeUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository) {
    return new SetLatestScheduleTypeUseCase_Factory(Providers.asDaggerProvider(settingRepository));
  }

  public static SetLatestScheduleTypeUseCase_Factory create(
      Provider<SettingRepository> settingRepository) {
    return new SetLatestScheduleTypeUseCase_Factory(settingRepository);
  }

  // Constructor path for callers that already hold a repository.
  public static SetLatestScheduleTypeUseCase newInstance(SettingRepository settingRepository) {
    return new SetLatestScheduleTypeUseCase(settingRepository);
  }
}
