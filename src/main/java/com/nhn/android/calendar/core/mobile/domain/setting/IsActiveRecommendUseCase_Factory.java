/*
 * Builds IsActiveRecommendUseCase objects for Dagger from a single SettingRepository provider. No
 * qualifier is recorded and no dispatcher is injected, so the use case gets only the repository,
 * taken from the provider on each get.
 */
package com.nhn.android.calendar.core.mobile.domain.setting;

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
public final class IsActiveRecommendUseCase_Factory implements Factory<IsActiveRecommendUseCase> {
  // Not read at construction; queried only inside get.
  private final Provider<SettingRepository> settingRepository;

  public IsActiveRecommendUseCase_Factory(Provider<SettingRepository> settingRepository) {
    this.settingRepository = settingRepository;
  }

  @Override
  public IsActiveRecommendUseCase get() {
    return newInstance(settingRepository.get());
  }

  // Wraps a javax.inject provider into Dagger's Provider type.
  public static IsActiveRecommendUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository) {
    return new IsActiveRecommendUseCase_Factory(Providers.asDaggerProvider(settingRepository));
  }

  public static IsActiveRecommendUseCase_Factory create(
      Provider<SettingRepository> settingRepository) {
    return new IsActiveRecommendUseCase_Factory(settingRepository);
  }

  // Direct construction when a repository is already available.
  public static IsActiveRecommendUseCase newInstance(SettingRepository settingRepository) {
    return new IsActiveRecommendUseCase(settingRepository);
  }
}
