/*
 * Builds GetDayOfWeekSettingsUseCase objects for Dagger from a SettingRepository provider and a
 * coroutine dispatcher provider, the dispatcher bound under the IoDispatcher qualifier recorded in
 * QualifierMetadata. get asks both providers for values and passes them, repository first, to
 * newInstance. Nothing is cached, so every call yields a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDayOfWeekSettingsUseCase_Factory implements Factory<GetDayOfWeekSettingsUseCase> {
  private final Provider<SettingRepository> settingRepository;

  private final Provider<CoroutineDispatcher> ioDispatcher;

  // Stores the providers only; neither is dereferenced until get runs.
  public GetDayOfWeekSettingsUseCase_Factory(Provider<SettingRepository> settingRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.settingRepository = settingRepository;
    this.ioDispatcher = ioDispatcher;
  }

  @Override
  public GetDayOfWeekSettingsUseCase get() {
    return newInstance(settingRepository.get(), ioDispatcher.get());
  }

  // Overload for javax.inject providers, which are wrapped with Providers.asDaggerProvider before
  // use.
  public static GetDayOfWeekSettingsUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetDayOfWeekSettingsUseCase_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static GetDayOfWeekSettingsUseCase_Factory create(
      Provider<SettingRepository> settingRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetDayOfWeekSettingsUseCase_Factory(settingRepository, ioDispatcher);
  }

  // Builds the use case straight from ready dependencies, bypassing the providers.
  public static GetDayOfWeekSettingsUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetDayOfWeekSettingsUseCase(settingRepository, ioDispatcher);
  }
}
