/*
 * Builds GetFileMaxCountUseCase objects for Dagger from a SettingRepository provider and a
 * coroutine dispatcher provider qualified as IoDispatcher, as QualifierMetadata records. get
 * resolves both providers in constructor order and passes the values to newInstance, giving a
 * fresh use case each time.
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
public final class GetFileMaxCountUseCase_Factory implements Factory<GetFileMaxCountUseCase> {
  private final Provider<SettingRepository> settingRepository;

  // Read only when get runs, so a binding problem surfaces at use-case creation rather than
  // factory creation.
  private final Provider<CoroutineDispatcher> ioDispatcher;

  public GetFileMaxCountUseCase_Factory(Provider<SettingRepository> settingRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.settingRepository = settingRepository;
    this.ioDispatcher = ioDispatcher;
  }

  // Repository first, then dispatcher, matching the constructor's parameter order.
  @Override
  public GetFileMaxCountUseCase get() {
    return newInstance(settingRepository.get(), ioDispatcher.get());
  }

  // Wraps each javax.inject provider before storing it.
  public static GetFileMaxCountUseCase_Factory create(
      javax.inject.Provider<SettingRepository> settingRepository,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetFileMaxCountUseCase_Factory(Providers.asDaggerProvider(settingRepository), Providers.asDaggerProvider(ioDispatcher));
  }

  public static GetFileMaxCountUseCase_Factory create(
      Provider<SettingRepository> settingRepository, Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetFileMaxCountUseCase_Factory(settingRepository, ioDispatcher);
  }

  // Skips providers when both dependencies are already at hand.
  public static GetFileMaxCountUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetFileMaxCountUseCase(settingRepository, ioDispatcher);
  }
}
