/*
 * Wires GetFlowableMonthSettingUseCase for Dagger from three providers: the SettingRepository, a
 * GetDayOfWeekSettingsUseCase, and a CoroutineDispatcher marked as the IO dispatcher. create only
 * stores the providers. get resolves all three and passes them to newInstance in constructor
 * order.
 */
package com.nhn.android.calendar.domain.setting;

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
public final class GetFlowableMonthSettingUseCase_Factory implements Factory<GetFlowableMonthSettingUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Supplies the day-of-week use case. Building that use case in turn needs Settings and a
   * dispatcher, so both must be resolvable whenever this factory's get runs.
   */
  private final Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFlowableMonthSettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.dayOfWeekSettingsUseCaseProvider = dayOfWeekSettingsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFlowableMonthSettingUseCase get() {
    // Argument order must match the constructor: repository, then day-of-week use case, then
    // dispatcher. All three providers are queried afresh on every call.
    return newInstance(settingRepositoryProvider.get(), dayOfWeekSettingsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetFlowableMonthSettingUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetDayOfWeekSettingsUseCase> dayOfWeekSettingsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFlowableMonthSettingUseCase_Factory(settingRepositoryProvider, dayOfWeekSettingsUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the use case straight from ready instances, skipping the providers entirely.
   */
  public static GetFlowableMonthSettingUseCase newInstance(SettingRepository settingRepository,
      GetDayOfWeekSettingsUseCase dayOfWeekSettingsUseCase, CoroutineDispatcher dispatcher) {
    return new GetFlowableMonthSettingUseCase(settingRepository, dayOfWeekSettingsUseCase, dispatcher);
  }
}
