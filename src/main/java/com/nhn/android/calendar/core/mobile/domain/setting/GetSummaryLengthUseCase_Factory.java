/*
 * Builds GetSummaryLengthUseCase instances for Dagger from a SettingRepository provider and a
 * coroutine dispatcher provider, the latter bound under the IoDispatcher qualifier listed in
 * QualifierMetadata. get pulls both values, repository first, and passes them to newInstance,
 * which calls the constructor.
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
public final class GetSummaryLengthUseCase_Factory implements Factory<GetSummaryLengthUseCase> {
  private final Provider<SettingRepository> settingRepository;

  // Qualified dispatcher provider; the factory never calls it outside get.
  private final Provider<CoroutineDispatcher> ioDispatcher;

  public GetSummaryLengthUseCase_Factory(Provider<SettingRepository> settingRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.settingRepository = settingRepository;
    this.ioDispatcher = ioDispatcher;
  }

  // Creates a new use case per call; nothing is cached here.
  @Override
  public GetSummaryLengthUseCase get() {
    return newInstance(settingRepository.get(), ioDispatcher.get());
  }

  // Converts javax.inject providers to Dagger's Provider type before construction.
  public static GetSummaryLengthUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetSummaryLengthUseCase_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static GetSummaryLengthUseCase_Factory create(
      Provider<SettingRepository> settingRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetSummaryLengthUseCase_Factory(settingRepository, ioDispatcher);
  }

  // Constructor path for callers holding ready dependencies.
  public static GetSummaryLengthUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSummaryLengthUseCase(settingRepository, ioDispatcher);
  }
}
