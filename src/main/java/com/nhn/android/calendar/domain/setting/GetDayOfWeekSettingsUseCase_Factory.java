/*
 * Assembles GetDayOfWeekSettingsUseCase for Dagger from two providers: the legacy Settings object
 * and a CoroutineDispatcher that the QualifierMetadata marks as the IO dispatcher. create stores
 * both providers. get resolves them in constructor order and passes the results to newInstance.
 */
package com.nhn.android.calendar.domain.setting;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetDayOfWeekSettingsUseCase_Factory implements Factory<GetDayOfWeekSettingsUseCase> {
  private final Provider<Settings> settingsProvider;

  /**
   * Must resolve to the IO-qualified dispatcher, which goes in as the second constructor argument
   * after Settings.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDayOfWeekSettingsUseCase_Factory(Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDayOfWeekSettingsUseCase get() {
    // Both providers are read on every call, so each new use case gets whatever instances their
    // bindings hand out at that moment.
    return newInstance(settingsProvider.get(), dispatcherProvider.get());
  }

  public static GetDayOfWeekSettingsUseCase_Factory create(Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDayOfWeekSettingsUseCase_Factory(settingsProvider, dispatcherProvider);
  }

  public static GetDayOfWeekSettingsUseCase newInstance(Settings settings,
      CoroutineDispatcher dispatcher) {
    return new GetDayOfWeekSettingsUseCase(settings, dispatcher);
  }
}
