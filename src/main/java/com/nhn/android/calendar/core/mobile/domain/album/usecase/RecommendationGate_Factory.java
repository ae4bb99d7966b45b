/*
 * Builds RecommendationGate from three dependencies: an IsAlbumEnabledUseCase, a
 * GetDevicePhotoLinkEnabledFlowUseCase and a GetDismissedAlbumNudgeIdsUseCase, each taken from its
 * own stored provider. Nothing is resolved at construction; get() calls the three providers in
 * declaration order and passes the results to newInstance. The gate it produces is the first
 * dependency of GetScheduleRecommendedPhotoUseCase_Factory, so building that use case triggers
 * this factory too. create accepts Dagger providers, and createFromJavax adapts javax.inject
 * providers with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationGate_Factory implements Factory<RecommendationGate> {
  /**
   * Provider for the boolean check, the first constructor argument.
   */
  private final Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider;

  /**
   * Provider for the second constructor argument, itself built from a
   * DevicePhotoLinkSettingRepository by its own factory.
   */
  private final Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider;

  /**
   * Provider for the third constructor argument, itself built from an AlbumNudgeDismissRepository
   * by its own factory.
   */
  private final Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedAlbumNudgeIdsUseCaseProvider;

  /**
   * The parameter order here must match the order used in create, createFromJavax and get(),
   * because all three providers are positional.
   */
  public RecommendationGate_Factory(Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedAlbumNudgeIdsUseCaseProvider) {
    this.isAlbumEnabledUseCaseProvider = isAlbumEnabledUseCaseProvider;
    this.devicePhotoLinkEnabledFlowUseCaseProvider = devicePhotoLinkEnabledFlowUseCaseProvider;
    this.dismissedAlbumNudgeIdsUseCaseProvider = dismissedAlbumNudgeIdsUseCaseProvider;
  }

  @Override
  public RecommendationGate get() {
    // Resolution order is enabled check, then device photo link use case, then dismissed nudge ids
    // use case, left to right; a new gate is built on every call.
    return newInstance(isAlbumEnabledUseCaseProvider.get(), devicePhotoLinkEnabledFlowUseCaseProvider.get(), dismissedAlbumNudgeIdsUseCaseProvider.get());
  }

  public static RecommendationGate_Factory createFromJavax(
      javax.inject.Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      javax.inject.Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      javax.inject.Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedAlbumNudgeIdsUseCaseProvider) {
    // Each of the three javax.inject providers is adapted individually, keeping the same
    // positional order as the constructor.
    return new RecommendationGate_Factory(Providers.asDaggerProvider(isAlbumEnabledUseCaseProvider), Providers.asDaggerProvider(devicePhotoLinkEnabledFlowUseCaseProvider), Providers.asDaggerProvider(dismissedAlbumNudgeIdsUseCaseProvider));
  }

  public static RecommendationGate_Factory create(
      Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedAlbumNudgeIdsUseCaseProvider) {
    return new RecommendationGate_Factory(isAlbumEnabledUseCaseProvider, devicePhotoLinkEnabledFlowUseCaseProvider, dismissedAlbumNudgeIdsUseCaseProvider);
  }

  public static RecommendationGate newInstance(IsAlbumEnabledUseCase isAlbumEnabledUseCase,
      GetDevicePhotoLinkEnabledFlowUseCase devicePhotoLinkEnabledFlowUseCase,
      GetDismissedAlbumNudgeIdsUseCase dismissedAlbumNudgeIdsUseCase) {
    // Arguments line up with the constructor: enabled check, device photo link use case, dismissed
    // nudge ids use case.
    return new RecommendationGate(isAlbumEnabledUseCase, devicePhotoLinkEnabledFlowUseCase, dismissedAlbumNudgeIdsUseCase);
  }
}
