/*
 * Builds DiaryCalendareDetailViewModel instances for Dagger from a DiarySettingRepository
 * provider. get reads the provider on every call and passes the result to newInstance, so each
 * call yields a new view model. Whether the repository itself is shared depends on how the
 * provider is bound.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiarySettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryCalendareDetailViewModel_Factory implements Factory<DiaryCalendareDetailViewModel> {
  private final Provider<DiarySettingRepository> settingRepositoryProvider;

  public DiaryCalendareDetailViewModel_Factory(Provider<DiarySettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public DiaryCalendareDetailViewModel get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static DiaryCalendareDetailViewModel_Factory create(
      Provider<DiarySettingRepository> settingRepositoryProvider) {
    return new DiaryCalendareDetailViewModel_Factory(settingRepositoryProvider);
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so both
   * provider types end up in the same field.
   */
  public static DiaryCalendareDetailViewModel_Factory create(
      javax.inject.Provider<DiarySettingRepository> settingRepositoryProvider) {
    return new DiaryCalendareDetailViewModel_Factory(Providers.asDaggerProvider(settingRepositoryProvider));
  }

  /**
   * Static, so the view model can be built from a repository already in hand, without going
   * through a provider.
   */
  public static DiaryCalendareDetailViewModel newInstance(DiarySettingRepository settingRepository) {
    return new DiaryCalendareDetailViewModel(settingRepository);
  }
}
