/*
 * Builds DiaryHomeViewModel instances for Dagger: each get() pulls a GetDayOfWeekSettingsUseCase
 * from the stored provider and hands it to newInstance, so every call creates a new view model.
 * The create overloads accept either a Dagger provider or a javax.inject provider, and the javax
 * one is wrapped with Providers.asDaggerProvider, so both end up in the same field.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic;

import com.nhn.android.calendar.core.mobile.domain.setting.GetDayOfWeekSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
    // The provider is queried on every call, so the use case keeps whatever scope its own binding
    // has.
    return newInstance(dayOfWeekSettingsUseCaseProvider.get());
  }

  public static DiaryHomeViewModel_Factory create(
      Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider) {
    return new DiaryHomeViewModel_Factory(dayOfWeekSettingsUseCaseProvider);
  }

  public static DiaryHomeViewModel_Factory create(
      javax.inject.Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider) {
    return new DiaryHomeViewModel_Factory(Providers.asDaggerProvider(dayOfWeekSettingsUseCaseProvider));
  }

  public static DiaryHomeViewModel newInstance(
      GetDayOfWeekSettingsUseCase dayOfWeekSettingsUseCase) {
    return new DiaryHomeViewModel(dayOfWeekSettingsUseCase);
  }
}
