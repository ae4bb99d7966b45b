/*
 * Builds DayMainViewModel instances from a settings repository provider and an app date handler
 * provider. get pulls a value from each provider on every call and passes both to newInstance, the
 * one place where the constructor runs. create keeps the providers as given, while createFromJavax
 * first adapts javax providers through Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.feature.main.day;

import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayMainViewModel_Factory implements Factory<DayMainViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AppDateHandler> appDateHandlerProvider;

  public DayMainViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppDateHandler> appDateHandlerProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appDateHandlerProvider = appDateHandlerProvider;
  }

  /**
   * Nothing is cached, so each get call builds a new view model.
   */
  @Override
  public DayMainViewModel get() {
    return newInstance(settingRepositoryProvider.get(), appDateHandlerProvider.get());
  }

  public static DayMainViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppDateHandler> appDateHandlerProvider) {
    return new DayMainViewModel_Factory(settingRepositoryProvider, appDateHandlerProvider);
  }

  public static DayMainViewModel_Factory createFromJavax(
      javax.inject.Provider<SettingRepository> settingRepositoryProvider,
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider) {
    return new DayMainViewModel_Factory(Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(appDateHandlerProvider));
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without any provider.
   */
  public static DayMainViewModel newInstance(SettingRepository settingRepository,
      AppDateHandler appDateHandler) {
    return new DayMainViewModel(settingRepository, appDateHandler);
  }
}
