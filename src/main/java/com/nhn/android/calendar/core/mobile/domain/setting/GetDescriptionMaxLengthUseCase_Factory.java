/*
 * Builds GetDescriptionMaxLengthUseCase instances for Dagger from a SettingRepository provider and
 * a coroutine dispatcher provider. The dispatcher is the binding tagged with the IoDispatcher
 * qualifier named in QualifierMetadata. Each get reads both providers, repository first, and
 * returns a new use case through newInstance.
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
public final class GetDescriptionMaxLengthUseCase_Factory implements Factory<GetDescriptionMaxLengthUseCase> {
  private final Provider<SettingRepository> settingRepository;

  // Qualified dispatcher provider; resolved anew on every get call.
  private final Provider<CoroutineDispatcher> ioDispatcher;

  public GetDescriptionMaxLengthUseCase_Factory(Provider<SettingRepository> settingRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.settingRepository = settingRepository;
    this.ioDispatcher = ioDispatcher;
  }

  // No instance is kept between calls, so two calls return two distinct use cases.
  @Override
  public GetDescriptionMaxLengthUseCase get() {
    return newInstance(settingRepository.get(), ioDispatcher.get());
  }

  // Adapts javax.inject providers so both create overloads share one constructor.
  public static GetDescriptionMaxLengthUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetDescriptionMaxLengthUseCase_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static GetDescriptionMaxLengthUseCase_Factory create(
      Provider<SettingRepository> settingRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetDescriptionMaxLengthUseCase_Factory(settingRepository, ioDispatcher);
  }

  // Direct construction for callers that already hold the repository and dispatcher.
  public static GetDescriptionMaxLengthUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetDescriptionMaxLengthUseCase(settingRepository, ioDispatcher);
  }
}
