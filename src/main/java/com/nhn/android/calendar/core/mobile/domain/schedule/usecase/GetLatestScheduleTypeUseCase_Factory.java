/*
 * Builds GetLatestScheduleTypeUseCase instances for Dagger from a SettingRepository provider and
 * an IoDispatcher-qualified CoroutineDispatcher provider. get() reads both providers on each call
 * and passes the values to newInstance; the static create methods only wrap providers into a new
 * factory.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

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
public final class GetLatestScheduleTypeUseCase_Factory implements Factory<GetLatestScheduleTypeUseCase> {
  /**
   * Supplies settings rather than schedules; this use case does not depend on ScheduleRepository.
   */
  private final Provider<SettingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLatestScheduleTypeUseCase_Factory(Provider<SettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new use case on every call; the factory stores no instance.
   */
  @Override
  public GetLatestScheduleTypeUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetLatestScheduleTypeUseCase_Factory create(
      Provider<SettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetLatestScheduleTypeUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Converts both javax.inject providers with Providers.asDaggerProvider, so the result matches
   * create.
   */
  public static GetLatestScheduleTypeUseCase_Factory createFromJavax(
      javax.inject.Provider<SettingRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetLatestScheduleTypeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction path that get() delegates to.
   */
  public static GetLatestScheduleTypeUseCase newInstance(SettingRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetLatestScheduleTypeUseCase(repository, dispatcher);
  }
}
