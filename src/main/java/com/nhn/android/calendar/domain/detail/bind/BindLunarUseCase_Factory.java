/*
 * Builds BindLunarUseCase objects from two providers: one of BindScheduleTypeUseCase, another use
 * case in this package, and one of GetModifiedRepetitionWithNewStartDatetimeUseCase. Each get()
 * asks both providers for a value and forwards them, schedule type first, through newInstance to
 * the constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.domain.repeat.GetModifiedRepetitionWithNewStartDatetimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindLunarUseCase_Factory implements Factory<BindLunarUseCase> {
  /**
   * BindLunarUseCase depends on BindScheduleTypeUseCase, so that use case must be obtainable from
   * this provider before a BindLunarUseCase can be built.
   */
  private final Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider;

  private final Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider;

  public BindLunarUseCase_Factory(Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider) {
    this.scheduleTypeUseCaseProvider = scheduleTypeUseCaseProvider;
    this.modifiedRepetitionUseCaseProvider = modifiedRepetitionUseCaseProvider;
  }

  @Override
  public BindLunarUseCase get() {
    // Pulling from the providers at each call means the dependencies are resolved when the use
    // case is requested, not when the factory is made.
    return newInstance(scheduleTypeUseCaseProvider.get(), modifiedRepetitionUseCaseProvider.get());
  }

  public static BindLunarUseCase_Factory create(
      Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider) {
    return new BindLunarUseCase_Factory(scheduleTypeUseCaseProvider, modifiedRepetitionUseCaseProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before calling the shared
   * constructor.
   */
  public static BindLunarUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      javax.inject.Provider<GetModifiedRepetitionWithNewStartDatetimeUseCase> modifiedRepetitionUseCaseProvider) {
    return new BindLunarUseCase_Factory(Providers.asDaggerProvider(scheduleTypeUseCaseProvider), Providers.asDaggerProvider(modifiedRepetitionUseCaseProvider));
  }

  public static BindLunarUseCase newInstance(BindScheduleTypeUseCase scheduleTypeUseCase,
      GetModifiedRepetitionWithNewStartDatetimeUseCase modifiedRepetitionUseCase) {
    return new BindLunarUseCase(scheduleTypeUseCase, modifiedRepetitionUseCase);
  }
}
