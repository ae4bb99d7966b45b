/*
 * Builds GetScheduleRecommendedPhotoUseCase from a RecommendationGate and a
 * GetRecommendedPhotosUseCase, each obtained from its own provider. The gate is itself produced by
 * RecommendationGate_Factory from three other use cases, so resolving this one pulls in that whole
 * chain when get() runs. Providers are only stored at construction, and get() resolves both and
 * passes them to newInstance in constructor order.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.GetRecommendedPhotosUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetScheduleRecommendedPhotoUseCase_Factory implements Factory<GetScheduleRecommendedPhotoUseCase> {
  /**
   * Provider for the gate, the first constructor argument.
   */
  private final Provider<RecommendationGate> gateProvider;

  /**
   * Provider for the recommended photos use case, the second constructor argument.
   */
  private final Provider<GetRecommendedPhotosUseCase> recommendedPhotosUseCaseProvider;

  public GetScheduleRecommendedPhotoUseCase_Factory(Provider<RecommendationGate> gateProvider,
      Provider<GetRecommendedPhotosUseCase> recommendedPhotosUseCaseProvider) {
    this.gateProvider = gateProvider;
    this.recommendedPhotosUseCaseProvider = recommendedPhotosUseCaseProvider;
  }

  @Override
  public GetScheduleRecommendedPhotoUseCase get() {
    // Arguments evaluate left to right, so the gate, and with it its own dependencies, is resolved
    // before the recommended photos use case; a new instance results each call.
    return newInstance(gateProvider.get(), recommendedPhotosUseCaseProvider.get());
  }

  public static GetScheduleRecommendedPhotoUseCase_Factory createFromJavax(
      javax.inject.Provider<RecommendationGate> gateProvider,
      javax.inject.Provider<GetRecommendedPhotosUseCase> recommendedPhotosUseCaseProvider) {
    // Each javax.inject provider is adapted on its own with Providers.asDaggerProvider, keeping
    // the gate first.
    return new GetScheduleRecommendedPhotoUseCase_Factory(Providers.asDaggerProvider(gateProvider), Providers.asDaggerProvider(recommendedPhotosUseCaseProvider));
  }

  public static GetScheduleRecommendedPhotoUseCase_Factory create(
      Provider<RecommendationGate> gateProvider,
      Provider<GetRecommendedPhotosUseCase> recommendedPhotosUseCaseProvider) {
    return new GetScheduleRecommendedPhotoUseCase_Factory(gateProvider, recommendedPhotosUseCaseProvider);
  }

  public static GetScheduleRecommendedPhotoUseCase newInstance(RecommendationGate gate,
      GetRecommendedPhotosUseCase recommendedPhotosUseCase) {
    // Gate first, recommended photos use case second, matching the constructor.
    return new GetScheduleRecommendedPhotoUseCase(gate, recommendedPhotosUseCase);
  }
}
