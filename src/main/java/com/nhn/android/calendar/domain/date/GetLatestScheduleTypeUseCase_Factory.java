/*
 * Supplies GetLatestScheduleTypeUseCase instances to the Dagger graph. The graph calls create once
 * with two providers, then calls get whenever a use case is needed. get resolves both providers
 * and hands the results to newInstance, which calls the constructor.
 */
package com.nhn.android.calendar.domain.date;

import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetLatestScheduleTypeUseCase_Factory implements Factory<GetLatestScheduleTypeUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Resolves to the dispatcher bound under the IoDispatcher qualifier listed in the
   * QualifierMetadata annotation, not to an unqualified CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetLatestScheduleTypeUseCase_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Queries both providers on every call and keeps nothing, so repeated calls build separate use
   * cases; the argument order must match newInstance.
   */
  @Override
  public GetLatestScheduleTypeUseCase get() {
    return newInstance(settingRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetLatestScheduleTypeUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetLatestScheduleTypeUseCase_Factory(settingRepositoryProvider, coroutineDispatcherProvider);
  }

  public static GetLatestScheduleTypeUseCase newInstance(SettingRepository settingRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetLatestScheduleTypeUseCase(settingRepository, coroutineDispatcher);
  }
}
