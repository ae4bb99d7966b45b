/*
 * Builds GetPepVisibilityFlowUseCase for Dagger from two providers: a calendar repository and the
 * AI recommendation setting repository. Both are kept as providers at construction and resolved on
 * each get(), which passes them to newInstance and so creates a new use case every time.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty: no scope and no qualifier applies, so the two repositories
 * are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPepVisibilityFlowUseCase_Factory implements Factory<GetPepVisibilityFlowUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<AiRecommendationSettingRepository> aiRecommendationSettingRepositoryProvider;

  public GetPepVisibilityFlowUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AiRecommendationSettingRepository> aiRecommendationSettingRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.aiRecommendationSettingRepositoryProvider = aiRecommendationSettingRepositoryProvider;
  }

  @Override
  public GetPepVisibilityFlowUseCase get() {
    // Passes the calendar repository first and the setting repository second, which matches the
    // use case constructor.
    return newInstance(calendarRepositoryProvider.get(), aiRecommendationSettingRepositoryProvider.get());
  }

  public static GetPepVisibilityFlowUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AiRecommendationSettingRepository> aiRecommendationSettingRepositoryProvider) {
    return new GetPepVisibilityFlowUseCase_Factory(calendarRepositoryProvider, aiRecommendationSettingRepositoryProvider);
  }

  public static GetPepVisibilityFlowUseCase_Factory create(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<AiRecommendationSettingRepository> aiRecommendationSettingRepositoryProvider) {
    // Overload for javax.inject providers. Each argument is adapted by Providers.asDaggerProvider,
    // so the stored fields keep a single type.
    return new GetPepVisibilityFlowUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(aiRecommendationSettingRepositoryProvider));
  }

  /**
   * Constructs the use case directly from the two resolved repositories; get() delegates here.
   */
  public static GetPepVisibilityFlowUseCase newInstance(CalendarRepository calendarRepository,
      AiRecommendationSettingRepository aiRecommendationSettingRepository) {
    return new GetPepVisibilityFlowUseCase(calendarRepository, aiRecommendationSettingRepository);
  }
}
