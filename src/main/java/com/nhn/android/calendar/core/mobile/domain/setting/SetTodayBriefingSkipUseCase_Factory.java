/*
 * Builds SetTodayBriefingSkipUseCase instances for Dagger from a SettingRepository provider and a
 * coroutine dispatcher provider. The dispatcher is the one bound under the IoDispatcher qualifier
 * named in QualifierMetadata. get reads both providers, repository first, and hands the values to
 * newInstance, so each call yields a separate use case.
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
public final class SetTodayBriefingSkipUseCase_Factory implements Factory<SetTodayBriefingSkipUseCase> {
  private final Provider<SettingRepository> settingRepository;

  // Qualified dispatcher provider, resolved each time a use case is built.
  private final Provider<CoroutineDispatcher> ioDispatcher;

  public SetTodayBriefingSkipUseCase_Factory(Provider<SettingRepository> settingRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.settingRepository = settingRepository;
    this.ioDispatcher = ioDispatcher;
  }

  // Argument order mirrors the constructor: repository, then dispatcher.
  @Override
  public SetTodayBriefingSkipUseCase get() {
    return newInstance(settingRepository.get(), ioDispatcher.get());
  }

  // Overload accepting javax.inject providers, each wrapped with Providers.asDaggerProvider.
  public static SetTodayBriefingSkipUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new SetTodayBriefingSkipUseCase_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static SetTodayBriefingSkipUseCase_Factory create(
      Provider<SettingRepository> settingRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new SetTodayBriefingSkipUseCase_Factory(settingRepository, ioDispatcher);
  }

  // Bypasses providers for callers that already hold both dependencies.
  public static SetTodayBriefingSkipUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SetTodayBriefingSkipUseCase(settingRepository, ioDispatcher);
  }
}
