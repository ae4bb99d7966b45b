/*
 * Supplies IsActiveRecommendUseCase objects to Dagger from one SettingRepository provider. The
 * graph obtains the factory through create, and each get builds a new use case through
 * newInstance. There is no qualifier on the single dependency, so any unqualified
 * SettingRepository binding feeds it.
 */
package com.nhn.android.calendar.domain.event.recommend;

import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsActiveRecommendUseCase_Factory implements Factory<IsActiveRecommendUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public IsActiveRecommendUseCase_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public IsActiveRecommendUseCase get() {
    // The repository is fetched from the provider at call time rather than at construction, so
    // bindings that are swapped or scoped are honoured on each get.
    return newInstance(settingRepositoryProvider.get());
  }

  public static IsActiveRecommendUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new IsActiveRecommendUseCase_Factory(settingRepositoryProvider);
  }

  public static IsActiveRecommendUseCase newInstance(SettingRepository settingRepository) {
    return new IsActiveRecommendUseCase(settingRepository);
  }
}
