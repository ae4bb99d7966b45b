/*
 * Builds MakeArgumentUseCase objects for Dagger from two providers, one for SettingRepository and
 * one for CalendarAIRepository. The providers are stored at construction, and each get() call asks
 * both for a value and passes them to newInstance, which calls the use case constructor.
 */
package com.nhn.android.calendar.domain.detail;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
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
public final class MakeArgumentUseCase_Factory implements Factory<MakeArgumentUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CalendarAIRepository> calendarAIRepositoryProvider;

  public MakeArgumentUseCase_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.calendarAIRepositoryProvider = calendarAIRepositoryProvider;
  }

  @Override
  public MakeArgumentUseCase get() {
    // Every call builds a new MakeArgumentUseCase. Whether the two repositories are shared between
    // calls is decided by the providers, not here.
    return newInstance(settingRepositoryProvider.get(), calendarAIRepositoryProvider.get());
  }

  public static MakeArgumentUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider) {
    return new MakeArgumentUseCase_Factory(settingRepositoryProvider, calendarAIRepositoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both entry points end up
   * with the same field types.
   */
  public static MakeArgumentUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<SettingRepository> settingRepositoryProvider,
      javax.inject.Provider<CalendarAIRepository> calendarAIRepositoryProvider) {
    return new MakeArgumentUseCase_Factory(Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(calendarAIRepositoryProvider));
  }

  /**
   * Argument order must match the MakeArgumentUseCase constructor: the settings repository first,
   * then the AI repository.
   */
  public static MakeArgumentUseCase newInstance(SettingRepository settingRepository,
      CalendarAIRepository calendarAIRepository) {
    return new MakeArgumentUseCase(settingRepository, calendarAIRepository);
  }
}
