/*
 * Builds SettingPepViewModel instances for the dependency graph from two providers, one for
 * IsAiRecommendationEnabledUseCase and one for SetPepEnabledUseCase. The providers are stored at
 * construction and are only queried when get() runs. Each get() asks both providers again and
 * passes their results, in that order, to newInstance, which calls the view model constructor.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.logic;

import com.nhn.android.calendar.core.mobile.domain.pep.usecase.IsAiRecommendationEnabledUseCase;
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.SetPepEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingPepViewModel_Factory implements Factory<SettingPepViewModel> {
  private final Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider;

  private final Provider<SetPepEnabledUseCase> setPepEnabledUseCaseProvider;

  public SettingPepViewModel_Factory(
      Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      Provider<SetPepEnabledUseCase> setPepEnabledUseCaseProvider) {
    this.isAiRecommendationEnabledUseCaseProvider = isAiRecommendationEnabledUseCaseProvider;
    this.setPepEnabledUseCaseProvider = setPepEnabledUseCaseProvider;
  }

  @Override
  public SettingPepViewModel get() {
    // Each call builds a new view model; whether the two use cases are shared between view models
    // depends on how the supplied providers scope them.
    return newInstance(isAiRecommendationEnabledUseCaseProvider.get(), setPepEnabledUseCaseProvider.get());
  }

  public static SettingPepViewModel_Factory create(
      Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      Provider<SetPepEnabledUseCase> setPepEnabledUseCaseProvider) {
    return new SettingPepViewModel_Factory(isAiRecommendationEnabledUseCaseProvider, setPepEnabledUseCaseProvider);
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider so both creation paths end in
  // the same constructor.
  public static SettingPepViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      javax.inject.Provider<SetPepEnabledUseCase> setPepEnabledUseCaseProvider) {
    return new SettingPepViewModel_Factory(Providers.asDaggerProvider(isAiRecommendationEnabledUseCaseProvider), Providers.asDaggerProvider(setPepEnabledUseCaseProvider));
  }

  // Static so callers that already hold both use cases can build the view model without a factory
  // instance.
  public static SettingPepViewModel newInstance(IsAiRecommendationEnabledUseCase isAiRecommendationEnabledUseCase,
      SetPepEnabledUseCase setPepEnabledUseCase) {
    return new SettingPepViewModel(isAiRecommendationEnabledUseCase, setPepEnabledUseCase);
  }
}
