/*
 * Builds GetHabitExDateListUseCase for Dagger from two repository providers, HabitRepository and
 * SettingRepository. No dispatcher is injected, and no qualifier is recorded. The providers are
 * stored at construction and queried only in get(), which passes the habit repository then the
 * setting repository to newInstance(), the sole caller of the constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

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
public final class GetHabitExDateListUseCase_Factory implements Factory<GetHabitExDateListUseCase> {
  /**
   * Supplies the habit repository, the first constructor argument.
   */
  private final Provider<HabitRepository> habitRepositoryProvider;

  /**
   * Supplies the setting repository, the second constructor argument.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public GetHabitExDateListUseCase_Factory(Provider<HabitRepository> habitRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Fetches both repositories at call time and builds a new use case each time. Reuse of either
   * repository depends on its provider.
   */
  @Override
  public GetHabitExDateListUseCase get() {
    return newInstance(habitRepositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static GetHabitExDateListUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new GetHabitExDateListUseCase_Factory(habitRepositoryProvider, settingRepositoryProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider before handing them to the
   * regular constructor.
   */
  public static GetHabitExDateListUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<SettingRepository> settingRepositoryProvider) {
    return new GetHabitExDateListUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(settingRepositoryProvider));
  }

  public static GetHabitExDateListUseCase newInstance(HabitRepository habitRepository,
      SettingRepository settingRepository) {
    return new GetHabitExDateListUseCase(habitRepository, settingRepository);
  }
}
