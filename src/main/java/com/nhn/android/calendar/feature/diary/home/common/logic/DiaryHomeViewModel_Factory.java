/*
 * Produces DiaryHomeViewModel for Dagger, which needs only a GetDayOfWeekSettingsUseCase. This is
 * the creating side of the bindings in DiaryHomeViewModel_HiltModules, whose BindsModule puts the
 * view model into Hilt's ViewModel map.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic;

import com.nhn.android.calendar.domain.setting.GetDayOfWeekSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryHomeViewModel_Factory implements Factory<DiaryHomeViewModel> {
  private final Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider;

  public DiaryHomeViewModel_Factory(
      Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider) {
    this.dayOfWeekSettingsUseCaseProvider = dayOfWeekSettingsUseCaseProvider;
  }

  @Override
  public DiaryHomeViewModel get() {
    // Each call builds a new view model. Keeping one alive across configuration changes is the
    // ViewModel framework's job, not this factory's.
    return newInstance(dayOfWeekSettingsUseCaseProvider.get());
  }

  public static DiaryHomeViewModel_Factory create(
      Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider) {
    return new DiaryHomeViewModel_Factory(dayOfWeekSettingsUseCaseProvider);
  }

  /**
   * Takes an existing use case directly, bypassing the provider.
   */
  public static DiaryHomeViewModel newInstance(GetDayOfWeekSettingsUseCase dayOfWeekSettingsUseCase) {
    return new DiaryHomeViewModel(dayOfWeekSettingsUseCase);
  }
}
